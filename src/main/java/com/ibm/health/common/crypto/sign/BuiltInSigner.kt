/*
 * Turns a SignatureSpec into a JCA Signature, wraps it as a streaming Signer or SignatureVerifier,
 * and converts ECDSA signatures between DER and fixed-length r ‖ s. createSignature picks the
 * algorithm name from the spec and the provider from the key spec, and sets PSS parameters before
 * callers initialise it with the key. Each signer or verifier holds one Signature that is
 * initialised once, fed by update and ended by finish.
 */
package com.ibm.health.common.crypto.sign

import com.ibm.health.common.crypto.asn1.Asn1Encoder
import com.ibm.health.common.crypto.asn1.Asn1Parser
import com.ibm.health.common.crypto.hash.HashSpec
import com.ibm.health.common.crypto.hash.getHashAlgorithmName
import com.ibm.health.common.crypto.key.AsymmetricKeySpec
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.provider
import com.ibm.health.common.crypto.key.toJvm
import com.ibm.health.common.parser.ParseError
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec

/**
 * A name such as SHA-256 becomes SHA256, which gives JCA names like SHA256withECDSA.
 */
private val HashSpec.jcaPrefix: String get() = getHashAlgorithmName().replace("-", "")

private fun SignatureSpec.createSignature(keySpec: AsymmetricKeySpec): Signature {
    val name = when (this) {
        is EcSignatureSpec.EcDsa -> "${hash.jcaPrefix}withECDSA"
        is RsaSignatureSpec.Pkcs1 -> "${hash.jcaPrefix}withRSA"
        is RsaSignatureSpec.Pss -> "RSASSA-PSS"
    }
    // Without a key provider, the default provider lookup is used. Both lookups throw if no
    // provider offers the name.
    val signature = keySpec.provider?.let { Signature.getInstance(name, it) } ?: Signature.getInstance(name)
    if (this is RsaSignatureSpec.Pss) {
        // Without saltLength, the salt has the hash's byte length, so a 32-byte hash gives a
        // 32-byte salt.
        signature.setParameter(
            PSSParameterSpec(
                hash.getHashAlgorithmName(),
                "MGF1",
                MGF1ParameterSpec(mgf1HashSpec.getHashAlgorithmName()),
                saltLength ?: hash.byteLength,
                PSSParameterSpec.TRAILER_FIELD_BC,
            ),
        )
    }
    return signature
}

/** Signs with the platform's JCA implementation of [spec]. */
internal fun builtInSigner(spec: SignatureSpec, privateKey: PrivateKey): Signer {
    // Initialising here means a key that doesn't fit the algorithm fails when the signer is
    // created, not at the first update.
    val signature = spec.createSignature(privateKey.spec).apply { initSign(privateKey.toJvm()) }
    return object : Signer {
        override fun update(data: ByteArray) {
            signature.update(data)
        }

        /**
         * JCA resets the Signature after sign(), so the same Signer can be fed again for a new
         * signature.
         */
        override fun finish(): ByteArray = signature.sign()
    }
}

/** Verifies with the platform's JCA implementation of [spec]; a wrong signature throws. */
internal fun builtInVerifier(spec: SignatureSpec, publicKey: PublicKey): SignatureVerifier {
    val jca = spec.createSignature(publicKey.spec).apply { initVerify(publicKey.toJvm()) }
    return object : SignatureVerifier {
        override fun update(data: ByteArray) {
            jca.update(data)
        }

        override fun finish(signature: ByteArray) {
            // A malformed signature makes verify throw its own SignatureException, and a
            // non-matching one returns false. Both reach the caller as SignatureException.
            if (!jca.verify(signature)) throw SignatureException("Invalid signature")
        }
    }
}

/**
 * Converts a DER ECDSA signature (SEQUENCE of r and s) to IEEE P1363 (r ‖ s, each as long as the
 * curve's order).
 */
@Throws(GeneralSecurityException::class)
fun ByteArray.convertEcDsaDerToP1363(spec: AsymmetricKeySpec): ByteArray = try {
    // With a byteLength of 32, r and s are each padded or trimmed to 32 bytes, giving 64 bytes in
    // total.
    Asn1Parser(this).run { sequence { integer().toFixed(spec.byteLength) + integer().toFixed(spec.byteLength) } }
} catch (e: ParseError) {
    throw GeneralSecurityException("Invalid ECDSA signature", e)
}

/**
 * Converts an IEEE P1363 ECDSA signature (r ‖ s) to DER.
 */
fun ByteArray.convertEcDsaP1363ToDer(): ByteArray {
    // The input is split at size / 2. BigInteger(1, …) reads each half as unsigned, and
    // toByteArray adds a 0x00 byte when the top bit is set, so a half starting with 0x80 becomes
    // 33 bytes and stays a positive DER INTEGER.
    val r = BigInteger(1, copyOf(size / 2)).toByteArray()
    val s = BigInteger(1, copyOfRange(size / 2, size)).toByteArray()
    return Asn1Encoder().apply {
        writeSequence {
            writeInt(r)
            writeInt(s)
        }
    }.result
}

private fun ByteArray.toFixed(length: Int): ByteArray {
    // Leading zero bytes, such as a DER sign byte, are stripped, so 00 80 … (33 bytes) becomes 32
    // bytes. A zero value ends up empty and is then padded to all zeros.
    val value = BigInteger(this).toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
    if (value.size > length) throw GeneralSecurityException("Invalid ECDSA signature")
    // The value is left-padded with zeros, so a 31-byte r with length 32 gets one 0x00 in front.
    return ByteArray(length - value.size) + value
}
