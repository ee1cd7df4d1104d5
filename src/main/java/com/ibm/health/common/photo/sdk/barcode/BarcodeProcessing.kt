/*
 * Declares barcode reading for Code 39, QR and Data Matrix, and barcode generation for QR and Data
 * Matrix only. Each reader takes the frame's width, height, rotation and row stride, with pixels
 * as either a ByteArray or a ByteBuffer. Each generator turns text, width and height into a
 * Bitmap.
 */
package com.ibm.health.common.photo.sdk.barcode

import android.graphics.Bitmap
import java.nio.ByteBuffer

interface BarcodeProcessing {
    /**
     * Decoded text comes back only through action: nothing is returned, and there is no separate
     * signal for a frame without a code.
     */
    fun readCode39(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteArray,
        action: (String) -> Unit
    )

    fun readCode39(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteBuffer,
        action: (String) -> Unit
    )

    fun readQRCode(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteArray,
        action: (String) -> Unit
    )

    fun readQRCode(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteBuffer,
        action: (String) -> Unit
    )

    fun readDataMatrix(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteArray,
        action: (String) -> Unit
    )

    fun readDataMatrix(
        width: Int,
        height: Int,
        rotation: Int,
        rowStride: Int,
        image: ByteBuffer,
        action: (String) -> Unit
    )

    fun generateQRCode(text: String, width: Int, height: Int): Bitmap

    fun generateDataMatrix(text: String, width: Int, height: Int): Bitmap
}
