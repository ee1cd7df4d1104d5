/*
 * Decrypts ECIES data that begins with a 65-byte ephemeral P-256 public key and ends with an HMAC
 * tag. init derives an AES key and a MAC key from that key prefix. update MACs each ciphertext
 * chunk before decrypting it, and handleSuffix completes the MAC and checks the tag. init must run
 * first, because the lateinit fields are set only there.
 */
package com.ibm.health.common.crypto.cipher

import com.ibm.health.common.crypto.hash.HMac
import com.ibm.health.common.crypto.hash.ShaSpec
import com.ibm.health.common.crypto.hash.verify
import com.ibm.health.common.crypto.kdf.Hkdf2ExtractConfig
import com.ibm.health.common.crypto.kdf.hkdf2
import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.key.AesSecretKey
import com.ibm.health.common.crypto.key.EcKeySpec
import com.ibm.health.common.crypto.key.EcPublicKey
import com.ibm.health.common.crypto.key.PrivateKey
import com.ibm.health.common.crypto.key.getSharedSecret
import com.ibm.health.common.utils.copyFromIndex
import com.ibm.health.common.utils.emptyByteArray
import com.ibm.health.common.utils.writeBigEndian

public class EciesShaAesHkdf2Decryptor(
    private val cipherKeySpec: AesKeySpec,
    private val macHashSpec: ShaSpec,
    private val cipher: (AesSecretKey) -> CipherSpec,
    private val privateKey: PrivateKey,
    private val iv: ByteArray,
    private val derivation: ByteArray?,
    private val encoding: ByteArray?
) : BaseDecryptor(
    prefixSize = PUBLIC_KEY_RAW_LENGTH,
    authTagLength = macHashSpec.byteLength
) {
    private lateinit var decryptor: Decryptor
    private lateinit var hmac: HMac

    override val suffixSize: Int = authTagLength

    override fun init(prefix: ByteArray) {
        val (key, macKey) = deriveSharedKeys(prefix)
        hmac = macHashSpec.create(macKey)

        // The fixed iv is passed as the first input, where the inner decryptor reads its prefix,
        // because the message itself carries no IV.
        decryptor = cipher(key).decryptor().apply {
            transform(iv, false)
        }
    }

    override fun updateRawAad(aad: ByteArray) {
        hmac.update(aad)
    }

    override fun update(data: ByteArray): ByteArray {
        hmac.update(data)
        return decryptor.transform(data, false)
    }

    override fun finish(): ByteArray = decryptor.transform(emptyByteArray, true)

    override fun handleSuffix(suffix: ByteArray) = verifyMac(suffix, encoding)

    private fun deriveSharedKeys(ephPublicKeyBytes: ByteArray): Pair<AesSecretKey, ByteArray> {
        // The input keying material is the raw ephemeral key followed by the ECDH secret, in the
        // same order as the encryptor. With Aes256 and Sha256, HKDF yields 64 bytes: 32 for AES
        // and 32 for HMAC.
        var ikm = ephPublicKeyBytes
        ikm += getSharedSecret(EcPublicKey(EcKeySpec.NistP256secp256r1, ephPublicKeyBytes), privateKey).first

        val keys = ShaSpec.Sha256.hkdf2(
            Hkdf2ExtractConfig(ikm, derivation),
            cipherKeySpec.byteLength + macHashSpec.byteLength
        )

        val secretKey = AesSecretKey(keys.copyOf(cipherKeySpec.byteLength))
        val macKey = keys.copyFromIndex(cipherKeySpec.byteLength)

        return secretKey to macKey
    }

    private fun verifyMac(expectedMac: ByteArray, encoding: ByteArray?) {
        // The MAC ends with the encoding and its bit length, so a 5-byte encoding adds a length of
        // 40. A null encoding adds no bytes and a length of zero.
        val encodingBits = (encoding?.size?.toLong() ?: 0L) * 8
        hmac.update(encoding ?: emptyByteArray)
        hmac.update(encodingBits.writeBigEndian())
        hmac.verify(expectedMac)
    }
}
