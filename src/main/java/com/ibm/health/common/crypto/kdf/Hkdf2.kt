/*
 * Derives key material by hashing shared, a big-endian counter starting at 1 and the optional iv
 * for each block. The outputs are joined and cut to keyLength, and there is no salt or extract
 * step.
 */
package com.ibm.health.common.crypto.kdf

import com.ibm.health.common.crypto.hash.HMacSpec
import com.ibm.health.common.crypto.hash.Hash
import com.ibm.health.common.crypto.key.InvalidKeyLengthException
import com.ibm.health.common.utils.join
import com.ibm.health.common.utils.writeBigEndian

internal class Hkdf2(val spec: HMacSpec) {
    private val hashLen = spec.byteLength

    private fun expandNext(shared: ByteArray, counter: ByteArray, info: ByteArray?): ByteArray {
        val hash = spec.create()
        hash.update(shared)
        hash.update(counter)
        // A null iv is simply left out of each block's input.
        info?.let { hash.update(it) }
        return hash.finish()
    }

    fun transform(extractConfig: Hkdf2ExtractConfig, keyLength: Int): ByteArray {
        if (keyLength > 255 * hashLen) throw InvalidKeyLengthException("The maximum key length is 255 * hashLen bytes for HKDF.")
        val counter = 0x1.writeBigEndian()
        val chunks = mutableListOf<ByteArray>()
        var byteAmount = 0
        var length = 0
        while (length < keyLength) {
            chunks.add(expandNext(extractConfig.shared, counter, extractConfig.iv))
            // Only the low byte is bumped. When it wraps to 0 after 255, byteAmount grows by 256
            // and the whole counter is rewritten, so the next block uses 256.
            counter[3]++
            if (counter[3] == (0x00).toByte()) {
                byteAmount += 256
                counter.writeBigEndian(byteAmount)
            }
            length += chunks.last().size
        }
        return chunks.join().copyOf(keyLength)
    }
}
