/*
 * Writes a two-page TIFF with the ImageIO TIFF writer, then checks that TiffSDK counts two pages
 * and decodes the first page and the page at index 1 with their own size and color.
 */
package com.ibm.health.tiff

import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TiffSDKTest {

    @Test
    fun `two TIFF pages decode to two bitmaps`() {
        val file = File.createTempFile("pages", ".tif").apply { deleteOnExit() }
        // next throws when no TIFF writer is registered with ImageIO.
        val writer = ImageIO.getImageWritersByFormatName("tiff").next()
        ImageIO.createImageOutputStream(file).use { out ->
            writer.output = out
            // A write sequence puts each writeToSequence call on its own page.
            writer.prepareWriteSequence(null)
            writer.writeToSequence(IIOImage(page(30, 20, 0xFF0000), null, null), null)
            writer.writeToSequence(IIOImage(page(12, 40, 0x0000FF), null, null), null)
            writer.endWriteSequence()
        }

        assertEquals(2, TiffSDK.getDirCount(file))
        val first = TiffSDK.decodeFile(file)!!
        val second = TiffSDK.decodeFileWithIndex(file, 1)!!
        // The RGB 0xFF0000 reads back as ARGB with a full alpha byte, 0xFFFF0000; toInt is needed
        // because that literal is outside the Int range.
        assertEquals(listOf(30, 20, 0xFFFF0000.toInt()), listOf(first.width, first.height, first.getPixel(5, 5)))
        assertEquals(listOf(12, 40, 0xFF0000FF.toInt()), listOf(second.width, second.height, second.getPixel(5, 5)))
    }

    /**
     * Every pixel gets the same color, so sampling at 5, 5 lies inside both pages (30 by 20 and 12
     * by 40).
     */
    private fun page(width: Int, height: Int, rgb: Int) = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
        for (x in 0 until width) for (y in 0 until height) setRGB(x, y, rgb)
    }
}
