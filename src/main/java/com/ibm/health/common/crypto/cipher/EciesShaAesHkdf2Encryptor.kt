/*
 * Encrypts data ECIES-style. init generates an ephemeral P-256 key pair, derives an AES key and an
 * HMAC key from it and the recipient key, and returns the ephemeral raw public key, which the
 * decryptor reads as its 65-byte prefix. update encrypts each chunk and MACs the ciphertext it
 * produced. finish MACs the last block, then the encoding and its bit length, and getSuffix
 * returns the tag. Calls must follow that order, because the lateinit fields are set only in init
 * and the tag depends on finish's input.
 */
package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.hash.HMac
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.kdf.Hkdf2ExtractConfig
import com.ibm.health.common.crypto.kdf.hkdf2
import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.PublicKey
import com.ibm.health.common.crypto.key.PublicKeyFormat
import com.ibm.health.common.crypto.key.getSharedSecret
import com.ibm.health.common.utils.copyFromIndex
import com.ibm.health.common.utils.emptyByteArray
import com.ibm.health.common.utils.writeBigEndian

public class EciesShaAesHkdf2Encryptor(
    private val cipherKeySpec: AesKeySpec,
    private val macHashSpec: ShaSpec,
    private val cipher: (AesSecretKey) -> IvCipherSpec,
    private val publicKey: PublicKey,
    private val iv: ByteArray,
    private val derivation: ByteArray?,
    private val encoding: ByteArray?
) : BaseEncryptor(macHashSpec.byteLength) {
    private lateinit var encryptor: IvEncryptor
    private lateinit var hmac: HMac

    override fun init(): ByteArray {
        val (ephemeralPublicKeyBytes, encryptKey, cryptMacKey) = deriveSharedKeys()
        hmac = macHashSpec.create(cryptMacKey)

        // setNextIv must come before the first transform. That empty first transform starts the
        // cipher, and its output is dropped, so the IV never reaches the message; the decryptor
        // supplies the same iv itself.
        encryptor = cipher(encryptKey).encryptor().apply {
            setNextIv(iv)
            transform(emptyByteArray, false)
        }

        return ephemeralPublicKeyBytes
    }

    override fun updateRawAad(aad: ByteArray) {
        hmac.update(aad)
    }

    override fun update(data: ByteArray): ByteArray = encryptor.transform(data, false).also {
        hmac.update(it)
    }

    override fun finish(): ByteArray {
        val encrypted = encryptor.transform(emptyByteArray, true)

        val encodingBits = (encoding?.size?.toLong() ?: 0L) * 8
        hmac.update(encrypted)
        hmac.update(encoding ?: emptyByteArray)
        hmac.update(encodingBits.writeBigEndian())

        return encrypted
    }

    override fun getSuffix(): ByteArray = hmac.finish()

    private fun deriveSharedKeys(): Triple<ByteArray, AesSecretKey, ByteArray> {
        val ephPrivateKey = EcKeySpec.NistP256secp256r1.generate()
        val ephPublicKeyBytes = ephPrivateKey.publicKey.toByteArray(PublicKeyFormat.RAW)
        // This uses the same ordering as the decryptor: the ephemeral raw key comes before the
        // ECDH secret, and the HKDF output is split with the AES key first and the MAC key after.
        var ikm = ephPublicKeyBytes
        ikm += getSharedSecret(publicKey, ephPrivateKey).first

        val keys = ShaSpec.Sha256.hkdf2(
            Hkdf2ExtractConfig(ikm, derivation),
            cipherKeySpec.byteLength + macHashSpec.byteLength
        )

        val secretKey = AesSecretKey(keys.copyOf(cipherKeySpec.byteLength))
        val macKey = keys.copyFromIndex(cipherKeySpec.byteLength)

        return Triple(ephPublicKeyBytes, secretKey, macKey)
    }
}
