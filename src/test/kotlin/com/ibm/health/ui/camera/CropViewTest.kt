/*
 * Checks that CropView, laid out at half the bitmap's size, returns the four corners it was given
 * in corner order and in the bitmap's own pixel coordinates rather than the view's.
 */
package com.ibm.health.ui.camera

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropViewTest {

    @Test
    fun edgesComeBackOrderedByCornerInOriginalPixels() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = CropView(activity)
        // The view gets 200 by 150 pixels for a 400 by 300 bitmap, a factor of two, so any loss in
        // scaling back to the bitmap would show in the result.
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(200, 150)) })
        val original = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)

        view.initView(original, listOf(Point(360, 280), Point(40, 20), Point(380, 40), Point(20, 260)))
        // Runs the work queued on the main looper, including layout, before the area is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The expected order is top-left, top-right, bottom-left, bottom-right: (40, 20) has the
        // smallest coordinates and (360, 280) the largest.
        assertEquals(
            listOf(Point(40, 20), Point(380, 40), Point(20, 260), Point(360, 280)),
            view.getCroppedArea(),
        )
    }
}
