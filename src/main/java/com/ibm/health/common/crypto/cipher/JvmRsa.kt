/*
 * RSA encryption and decryption through JCA, one block per message. The raw classes build an
 * initialized Cipher for a key, using the key spec's provider when one is set. The JvmRsa wrappers
 * buffer chunks, return empty arrays until the final call, and then run doFinal once over
 * everything collected.
 */
package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.key.RsaPrivateKey
import com.ibm.health.common.crypto.key.RsaPublicKey
import com.ibm.health.common.crypto.key.provider
import com.ibm.health.common.crypto.key.toJvm
import java.io.ByteArrayOutputStream
import javax.crypto.Cipher

internal class JvmRawRsaEncryptor(key: RsaPublicKey, spec: RsaCipherSpec) {
    /**
     * Initialized at construction, so a bad key or parameter fails when the raw object is created.
     */
    val cipher: Cipher = rsaCipher(spec, key.spec.provider).apply {
        init(Cipher.ENCRYPT_MODE, key.toJvm(), spec.toAlgorithmParameterSpec())
    }
}

internal class JvmRawRsaDecryptor(key: RsaPrivateKey, spec: RsaCipherSpec) {
    val cipher: Cipher = rsaCipher(spec, key.spec.provider).apply {
        init(Cipher.DECRYPT_MODE, key.toJvm(), spec.toAlgorithmParameterSpec())
    }
}

/**
 * With no provider, Cipher.getInstance picks one from the installed providers.
 */
private fun rsaCipher(spec: RsaCipherSpec, provider: java.security.Provider?): Cipher =
    provider?.let { Cipher.getInstance(spec.getAlgorithmName(), it) } ?: Cipher.getInstance(spec.getAlgorithmName())

/** Collects the message and encrypts it in one block at the final call. */
internal class JvmRsaEncryptor(private val raw: JvmRawRsaEncryptor) : RsaEncryptor {
    private val input = ByteArrayOutputStream()

    override fun transform(data: ByteArray, isFinal: Boolean): ByteArray {
        input.write(data)
        // Nothing is output until the final call.
        if (!isFinal) return ByteArray(0)
        return try {
            // doFinal leaves the JCA cipher in its initialized state, so the same Cipher serves
            // the next message.
            raw.cipher.doFinal(input.toByteArray())
        } finally {
            // Clears the buffer even when doFinal throws, so a failed message is not carried into
            // the next.
            input.reset()
        }
    }
}

/** Collects the message and decrypts it in one block at the final call. */
internal class JvmRsaDecryptor(private val raw: JvmRawRsaDecryptor) : RsaDecryptor {
    private val input = ByteArrayOutputStream()

    override fun transform(data: ByteArray, isFinal: Boolean): ByteArray {
        input.write(data)
        if (!isFinal) return ByteArray(0)
        return try {
            // Like the encryptor, the whole collected message is decrypted in one doFinal call.
            raw.cipher.doFinal(input.toByteArray())
        } finally {
            input.reset()
        }
    }
}
