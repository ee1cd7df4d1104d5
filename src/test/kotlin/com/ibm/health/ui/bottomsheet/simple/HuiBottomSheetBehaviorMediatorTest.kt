package com.ibm.health.ui.bottomsheet.simple

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sheet's drag-to-close as HuiBaseBottomSheetFragment wires it: a drag past halfway closes, unless the content asks to confirm. */
@RunWith(RobolectricTestRunner::class)
class HuiBottomSheetBehaviorMediatorTest {
    private val events = mutableListOf<String>()
    private lateinit var sheet: FrameLayout

    private fun attachedSheet(needsConfirmation: Boolean): Pair<HuiBottomSheetBehaviorMediator, BottomSheetBehavior<View>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        sheet = FrameLayout(activity)
        activity.setContentView(CoordinatorLayout(activity).apply {
            addView(sheet, CoordinatorLayout.LayoutParams(-1, -1).apply { behavior = BottomSheetBehavior<View>() })
        })
        val delegate = object : HuiBottomSheetDelegate {
            override fun onActionButtonClicked() = false
            override fun shouldShowConfirmationAlertBeforeCancelling() = needsConfirmation
        }
        val mediator = HuiBottomSheetBehaviorMediator({ delegate }, { events += "close" }, { events += "confirm" }, topOffset = 0)
        val behavior = BottomSheetBehavior.from<View>(sheet)
        mediator.attachTo(behavior)
        return mediator to behavior
    }

    @Test
    fun dragPastHalfwayHidesTheSheetAndCloses() {
        val (mediator, behavior) = attachedSheet(needsConfirmation = false)
        mediator.onSlide(sheet, 0.4f)
        mediator.onStateChanged(sheet, BottomSheetBehavior.STATE_SETTLING)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state)
        mediator.onStateChanged(sheet, BottomSheetBehavior.STATE_HIDDEN)
        assertEquals(listOf("close"), events)
    }

    @Test
    fun dragWithPendingChangesAsksForConfirmationAndStaysOpen() {
        val (mediator, behavior) = attachedSheet(needsConfirmation = true)
        mediator.onSlide(sheet, 0.4f)
        mediator.onStateChanged(sheet, BottomSheetBehavior.STATE_SETTLING)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertEquals(listOf("confirm"), events)
    }

    @Test
    fun shortDragSnapsBack() {
        val (mediator, behavior) = attachedSheet(needsConfirmation = false)
        mediator.onSlide(sheet, 0.8f)
        mediator.onStateChanged(sheet, BottomSheetBehavior.STATE_SETTLING)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertEquals(emptyList<String>(), events)
    }
}
