/*
 * Checks document detection and straightening on a synthetic photo. The photo is a white convex
 * quad drawn on a dark background. detectDocumentEdges must return the quad's corners in the same
 * order, within 2 px. processImage must warp that quad into an all-white upright page. A photo
 * with no page must yield the default inset corners.
 */
package com.ibm.health.common.photo.sdk

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class PhotoProcessingTest {

    @Test
    fun `a photographed page is found and straightened`() {
        val sdk = ImageProcessingProvider.provideImageProcessing()
        // The context is set before loadModel, which needs it to reach the SDK's assets.
        sdk.setAppContext(RuntimeEnvironment.getApplication())
        sdk.loadModel() // the model asset the SDK ships
        // A white page seen in perspective on a dark table.
        val quad = listOf(40 to 30, 160 to 20, 170 to 130, 30 to 120)
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
        for (y in 0 until 150) for (x in 0 until 200) {
            photo.setPixel(x, y, if (inside(quad, x, y)) Color.WHITE else Color.DKGRAY)
        }

        val corners = sdk.detectDocumentEdges(photo)
        // zip pairs each drawn corner with the detected one at the same index, so a rotated corner
        // order fails too.
        quad.zip(corners).forEach { (expected, found) ->
            assertTrue("$expected ~ $found", abs(expected.first - found.x) <= 2 && abs(expected.second - found.y) <= 2)
        }
        val page = sdk.processImage(photo, corners)

        // The quad's longest sides are about 110 px (from 160,20 to 170,130) and about 140 px
        // (from 170,130 to 30,120). The tolerances around 110 and 143 accept that.
        assertEquals(110.0, page.height.toDouble(), 2.0)
        assertEquals(143.0, page.width.toDouble(), 3.0)
        // Sampling every 4th pixel and skipping a 2 px border avoids edge pixels that resampling
        // may blend with the dark background.
        for (y in 2 until page.height - 2 step 4) for (x in 2 until page.width - 2 step 4) {
            assertEquals("($x, $y)", Color.WHITE, page.getPixel(x, y))
        }
        // no page on the table: the SDK's default corners, a tenth of each side in
        photo.eraseColor(Color.DKGRAY)
        // For 200x150 a tenth is 20 and 15, giving the corners 20/180 and 15/135.
        assertEquals(listOf(Point(20, 15), Point(180, 15), Point(180, 135), Point(20, 135)), sdk.detectDocumentEdges(photo))
    }

    /**
     * A point is inside when the cross product of every edge vector with the vector to the point
     * is non-negative. For example, for (100,75) and the first edge: 120*45 - (-10)*60 = 6000.
     * Points exactly on an edge count as inside.
     */
    private fun inside(quad: List<Pair<Int, Int>>, x: Int, y: Int) = quad.indices.all { i ->
        val (ax, ay) = quad[i]
        val (bx, by) = quad[(i + 1) % quad.size]
        (bx - ax) * (y - ay) - (by - ay) * (x - ax) >= 0
    }
}
