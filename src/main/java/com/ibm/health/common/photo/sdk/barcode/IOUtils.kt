/*
 * Copies the first count bytes of an array into a new direct, native-order buffer rewound to
 * position 0, ready for wrapping in a Mat.
 */
package com.ibm.health.common.photo.sdk.barcode

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

object IOUtils {

    fun makeByteBuffer(byteArray: ByteArray, count: Int): ByteBuffer = ByteBuffer
        .allocateDirect(count)
        .apply {
            order(ByteOrder.nativeOrder())
            put(byteArray, 0, count)
            (this as Buffer).position(0)
        }
}
