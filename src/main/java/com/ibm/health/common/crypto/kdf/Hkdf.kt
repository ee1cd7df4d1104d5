/*
 * Derives keys with HKDF over the HMAC from spec. The extract step, skipped for Skip configs,
 * turns input keying material into the HMAC key, and the expand step chains HMAC blocks until
 * keyLength bytes exist. transform runs the loop and truncates the result, and createHmac redoes
 * the extract step for every block.
 */
package com.ibm.health.common.crypto.kdf

import com.ibm.health.common.crypto.hash.HMac
import com.ibm.health.common.crypto.hash.HMacSpec
import com.ibm.health.common.crypto.key.InvalidKeyLengthException
import com.ibm.health.common.utils.emptyByteArray
import com.ibm.health.common.utils.join

internal class Hkdf(val spec: HMacSpec) {
    private val hashLen = spec.byteLength

    private fun createHmac(extractConfig: HkdfExtractConfig): HMac = spec.create(
        when (extractConfig) {
            is HkdfExtractConfig.Skip -> extractConfig.ikm
            is HkdfExtractConfig.WithSalt -> extractPrk(extractConfig.salt, extractConfig.ikm)
        }
    )

    private fun extractPrk(salt: ByteArray, ikm: ByteArray): ByteArray {
        // An empty salt falls back to hashLen zero bytes, the default salt HKDF defines.
        val mac = spec.create(salt.takeIf { it.isNotEmpty() } ?: ByteArray(hashLen))
        mac.update(ikm)
        return mac.finish()
    }

    private fun expandNext(
        extractConfig: HkdfExtractConfig, info: ByteArray, generatedBytesCount: Int, previousExpansion: ByteArray
    ): ByteArray = createHmac(extractConfig).apply {
        if (generatedBytesCount != 0) update(previousExpansion)
        update(info)
        // The counter is 1 + bytes so far / hashLen: it is 1 for the first block and 2 after 32
        // bytes when hashLen is 32. It is a single byte, hence the 255 * hashLen cap.
        update(byteArrayOf((1 + (generatedBytesCount / hashLen)).toByte()))
    }.finish()

    @Throws(InvalidKeyLengthException::class)
    fun transform(extractConfig: HkdfExtractConfig, info: ByteArray, keyLength: Int): ByteArray {
        if (keyLength > 255 * hashLen) throw InvalidKeyLengthException("The maximum key length is 255 * hashLen bytes for HKDF.")
        val chunks = mutableListOf(expandNext(extractConfig, info, 0, emptyByteArray))
        var length = chunks.last().size
        while (length < keyLength) {
            val t = expandNext(extractConfig, info, length, chunks.last())
            chunks.add(t)
            length += t.size
        }
        // For example, hashLen 32 and keyLength 40 give two blocks of 64 bytes in total, cut to
        // 40.
        return chunks.join().copyOf(keyLength)
    }
}
