package com.ibm.health.common.crypto.key

import com.ibm.health.common.utils.copyFromIndex
import com.ibm.health.common.utils.splitAt

/**
 * An empty rawCoordinates throws on construction.
 */
internal class EcAsn1PublicKey(override val spec: EcKeySpec, val rawCoordinates: ByteArray) :
    Asn1PublicKey {
    // Only set if the point is uncompressed (leading byte 0x04)
    // Usually this is a point consisting of x and y
    internal val uncompressedCoordinates: ByteArray? =
        if (rawCoordinates[0] == 4.toByte()) {
            // Get the X and Y components of the key
            rawCoordinates.copyFromIndex(1)
        } else {
            null
        }
    /**
     * Halves are X and Y, e.g. P-256 leaves 64 bytes, split into two 32-byte coordinates.
     */
    internal val coordinates: Pair<ByteArray, ByteArray>? =
        uncompressedCoordinates?.splitAt(uncompressedCoordinates.size / 2)
}
