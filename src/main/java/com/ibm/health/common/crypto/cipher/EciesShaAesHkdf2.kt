package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.PublicKey

/**
 * Implements ECIES with SHA256, AES and HKDF2.
 *
 * Key derivation uses HKDF2 with SHA256 and MAC computation uses HMAC with the configured hash.
 *
 * An IV is provided to use with block ciphers.
 *
 * See [EciesShaAesHkdf2Encryptor] and [EciesShaAesHkdf2Decryptor] for encryption and decryption implementation details.
 */
public class EciesShaAesHkdf2(
    private val cipherKeySpec: AesKeySpec,
    private val macHashSpec: ShaSpec,
    private val cipher: (AesSecretKey) -> IvCipherSpec,
    private val privateKey: PrivateKey,
    private val publicKey: PublicKey,
    private val iv: ByteArray,
    private val derivation: ByteArray?,
    private val encoding: ByteArray?
) : CipherSpec {
    /**
     * Encrypts to the recipient's public key; the private key is never used on this path.
     */
    override fun encryptor(): Encryptor = EciesShaAesHkdf2Encryptor(
        cipherKeySpec = cipherKeySpec,
        macHashSpec = macHashSpec,
        cipher = cipher,
        publicKey = publicKey,
        iv = iv,
        derivation = derivation,
        encoding = encoding
    )

    /**
     * Decrypts with the private key; the public key is never used on this path.
     */
    override fun decryptor(): Decryptor = EciesShaAesHkdf2Decryptor(
        cipherKeySpec = cipherKeySpec,
        macHashSpec = macHashSpec,
        cipher = cipher,
        privateKey = privateKey,
        iv = iv,
        derivation = derivation,
        encoding = encoding
    )

    public companion object {
        // AES-256 in CBC mode with an HMAC-SHA256 tag. Key derivation also uses SHA-256, which
        // gives 32 key bytes plus 32 MAC bytes. Both sides must pass the same iv, derivation and
        // encoding, or the tag check fails.
        public fun sha256AesCbc(
            privateKey: PrivateKey,
            publicKey: PublicKey,
            iv: ByteArray,
            derivation: ByteArray? = null,
            encoding: ByteArray? = null
        ): CipherSpec = EciesShaAesHkdf2(
            cipherKeySpec = AesKeySpec.Aes256,
            macHashSpec = ShaSpec.Sha256,
            cipher = ::AesCbcSpec,
            privateKey = privateKey,
            publicKey = publicKey,
            iv = iv,
            derivation = derivation,
            encoding = encoding
        )
    }
}
