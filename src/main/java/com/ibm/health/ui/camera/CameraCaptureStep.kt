/*
 * Describes the three camera steps (live capture, cropping a bitmap using edge points, and the
 * result), with each step fixing the floating button state that goes with it.
 */
package com.ibm.health.ui.camera

import android.graphics.Bitmap
import android.graphics.Point
import com.ibm.health.ui.fab.FabState

sealed class CameraCaptureStep(
    val fabState: FabState
) {
    data object Camera : CameraCaptureStep(FabState.PhotoCapture)
    class Crop(val bitmap: Bitmap, val edges: List<Point>) : CameraCaptureStep(FabState.Next)
    class Result(val bitmap: Bitmap) : CameraCaptureStep(FabState.Next)
}
