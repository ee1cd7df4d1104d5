/*
 * Checks the SDK's barcode round trip. A QR code generated as a bitmap is copied pixel by pixel
 * into a gray frame that has one byte per pixel. The frame is then handed to both the QR reader
 * and the Data Matrix reader, and only the QR reader may report the text.
 */
package com.ibm.health.common.photo.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarcodeProcessingTest {

    @Test
    fun `a generated QR code reads back from a camera frame, and only as QR`() {
        val sdk = ImageProcessingProvider.provideImageProcessing()
        val code = sdk.generateQRCode("EHEALTH-4711", 120, 120)
        // A gray landscape frame with the code in its middle: the reader skips 15 % at both sides.
        val (w, h) = 320 to 200
        // A byte of -1 is 0xFF, so the frame starts fully white around the code.
        val frame = ByteArray(w * h) { -1 }
        for (y in 0 until code.height) for (x in 0 until code.width) {
            // toByte keeps the lowest 8 bits of the ARGB pixel, giving 0xFF for white and 0x00 for
            // black. The offsets place the 120 px code at x 100..219 and y 40..159, clear of the
            // 48 px margins (15 % of 320).
            frame[(y + 40) * w + x + 100] = code.getPixel(x, y).toByte()
        }

        // Each reader reports only through its callback, so a reader that never calls back leaves
        // its variable null.
        var qr: String? = null
        var dataMatrix: String? = null
        sdk.readQRCode(w, h, 0, w, frame) { qr = it }
        sdk.readDataMatrix(w, h, 0, w, frame) { dataMatrix = it }

        assertEquals("EHEALTH-4711", qr)
        assertNull(dataMatrix)
    }
}
