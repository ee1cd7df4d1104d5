/*
 * Defines each version of the format by its version byte, block size, RSA-OAEP key wrapping,
 * RSA-PSS signature, secret key spec and a factory from that key to a symmetric cipher spec. The
 * decryptor reads the version byte, resolves it with find and uses cipherSpec to build the
 * symmetric decryptor.
 */
package com.ibm.health.common.crypto.ibm

import com.ibm.health.common.crypto.cipher.AesGcmSpec
import com.ibm.health.common.crypto.cipher.CipherSpec
import com.ibm.health.common.crypto.cipher.RsaCipherSpec
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.SecretKey
import com.ibm.health.common.crypto.key.SecretKeySpec
import com.ibm.health.common.crypto.sign.RsaSignatureSpec

import java.security.GeneralSecurityException

enum class IbmCipherVersion(
    val version: Int,
    val blockSize: UInt,
    val numPaddingSizeBytes: UInt,
    val asymmetricSpec: RsaCipherSpec,
    val signatureSpec: RsaSignatureSpec,
    val secretKeySpec: SecretKeySpec,
    val secretCipherSpec: (SecretKey) -> CipherSpec,
) {
    V1(
        version = 0x01,
        blockSize = 128u,
        numPaddingSizeBytes = 1u,
        asymmetricSpec = RsaCipherSpec.OaepMgf1(ShaSpec.Sha512),
        signatureSpec = RsaSignatureSpec.Pss(ShaSpec.Sha512),
        secretKeySpec = AesKeySpec.Aes256,
        secretCipherSpec = { AesGcmSpec(it as AesSecretKey) },
    );

    /**
     * Largest padding that still fits in one block beside its length bytes, e.g. V1: 128 - 1 =
     * 127.
     */
    val maxPaddingSize: UInt = blockSize - numPaddingSizeBytes

    /**
     * In V1, the factory casts the created key to AesSecretKey and throws ClassCastException if
     * create returns another type.
     */
    fun cipherSpec(key: ByteArray): CipherSpec = secretCipherSpec(secretKeySpec.create(key))
    
    companion object {
        // Sizes the decryptor's header buffer. With only V1 defined, it is 128.
        val maxBlockSize: UInt by lazy {
            entries.maxOf { it.blockSize }
        }

        // Chooses the entry with the highest version number, not the last one declared.
        val latest: IbmCipherVersion by lazy {
            entries.maxBy { it.version }
        }

        // An unknown version byte, e.g. 0x02, becomes a GeneralSecurityException.
        @Throws(GeneralSecurityException::class)
        fun find(version: Int): IbmCipherVersion =
            entries.find { it.version == version }
                ?: throw GeneralSecurityException("Version $version not supported")
    }
}
