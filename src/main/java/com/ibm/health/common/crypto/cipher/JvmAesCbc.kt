/*
 * Adapts the JVM AES/CBC cipher to the raw-cipher wrappers. Encryption starts with a set or fresh
 * IV and emits it, while decryption takes the IV from the prefix.
 */
package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.toJvm
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

private class JvmAesCbc(private val key: AesSecretKey) : JvmRawCipher(getAesCbcCipherName(key), 0) {
    override fun init(): ByteArray {
        // With no IV encryptor, the JVM cipher picks its own IV. Either way, the returned bytes
        // are the IV actually used.
        val iv = ivEncryptor?.generateNextIv()
        if (iv != null) {
            cipher.init(Cipher.ENCRYPT_MODE, key.toJvm(), IvParameterSpec(iv))
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, key.toJvm())
        }
        return cipher.parameters.getParameterSpec(IvParameterSpec::class.java).iv
    }

    override fun init(prefix: ByteArray) {
        cipher.init(Cipher.DECRYPT_MODE, key.toJvm(), IvParameterSpec(prefix))
    }
}

internal fun getAesCbcCipherName(key: AesSecretKey): String = "AES/CBC/PKCS5Padding"

/**
 * AES in CBC mode with PKCS#7 padding; the 16-byte IV precedes the ciphertext.
 */
public class AesCbcSpec(private val key: AesSecretKey) : IvCipherSpec {
    /**
     * Each call builds a new JvmAesCbc, so encryptors and decryptors share no cipher state.
     */
    override fun encryptor(): IvEncryptor = JvmRawCipherEncryptor(JvmAesCbc(key), AES_BLOCK_SIZE)

    override fun decryptor(): IvDecryptor = JvmRawCipherDecryptor(JvmAesCbc(key), AES_BLOCK_SIZE)
}

private const val AES_BLOCK_SIZE = 16
