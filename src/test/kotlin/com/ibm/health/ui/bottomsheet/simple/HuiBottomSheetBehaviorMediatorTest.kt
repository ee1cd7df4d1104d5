/*
 * Each drag test builds a fresh activity with a CoordinatorLayout holding one full-size sheet
 * whose BottomSheetBehavior is passed to HuiBottomSheetBehaviorMediator, then calls the mediator
 * with a slide offset and a state change, as the behavior's callbacks would. Close and confirm
 * callbacks append to events, so each test asserts both the sheet's resulting state and which
 * callback ran. The last test inflates the base sheet and content layouts into nested fragments
 * and checks where focus moves from the nested scroll view.
 */
package com.ibm.health.ui.bottomsheet.simple

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ibm.health.ui.HuiRecyclerAwareNestedScrollView
import com.ibm.health.ui.R
import com.ibm.health.ui.bottomsheet.BottomSheet
import com.ibm.health.ui.bottomsheet.BottomSheetDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sheet's drag-to-close as HuiBaseBottomSheetFragment wires it: a drag past halfway closes, unless the content asks to confirm. */
@RunWith(RobolectricTestRunner::class)
class HuiBottomSheetBehaviorMediatorTest {
    /**
     * Records close and confirm callbacks in the order they ran.
     */
    private val events = mutableListOf<String>()
    /**
     * Set by attachedSheet and passed as the view to the mediator's callbacks.
     */
    private lateinit var sheet: FrameLayout

    private fun attachedSheet(needsConfirmation: Boolean): Pair<HuiBottomSheetBehaviorMediator, BottomSheetBehavior<View>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        sheet = FrameLayout(activity)
        activity.setContentView(CoordinatorLayout(activity).apply {
            // Both -1 values are MATCH_PARENT; the behavior must sit in the layout params, since
            // BottomSheetBehavior.from throws otherwise.
            addView(sheet, CoordinatorLayout.LayoutParams(-1, -1).apply { behavior = BottomSheetBehavior<View>() })
        })
        val delegate = object : HuiBottomSheetDelegate {
            override fun onActionButtonClicked() = false
            override fun shouldShowConfirmationAlertBeforeCancelling() = needsConfirmation
        }
        // The delegate is supplied through a lambda; both callbacks record their names.
        val mediator = HuiBottomSheetBehaviorMediator({ delegate }, { events += "close" }, { events += "confirm" }, topOffset = 0)
        val behavior = BottomSheetBehavior.from<View>(sheet)
        mediator.attachTo(behavior)
        return mediator to behavior
    }

    @Test
    fun dragPastHalfwayHidesTheSheetAndCloses() {
        val (mediator, behavior) = attachedSheet(needsConfirmation = false)
        // An offset of 1 is fully open, so 0.4 means the sheet was dragged more than halfway down.
        mediator.onSlide(sheet, 0.4f)
        // The decision is taken when the sheet starts settling, from the last offset seen.
        mediator.onStateChanged(sheet, BottomSheetBehavior.STATE_SETTLING)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state)
        // Close is only recorded once the hidden state is reported.
        mediator.onStateChanged(sheet, BottomSheetBehavior.STATE_HIDDEN)
        assertEquals(listOf("close"), events)
    }

    @Test
    fun dragWithPendingChangesAsksForConfirmationAndStaysOpen() {
        val (mediator, behavior) = attachedSheet(needsConfirmation = true)
        mediator.onSlide(sheet, 0.4f)
        mediator.onStateChanged(sheet, BottomSheetBehavior.STATE_SETTLING)
        // With confirmation needed the sheet returns to expanded and only confirm is recorded,
        // never close.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertEquals(listOf("confirm"), events)
    }

    @Test
    fun shortDragSnapsBack() {
        val (mediator, behavior) = attachedSheet(needsConfirmation = false)
        // At 0.8 the sheet is still more than half open, so it settles back expanded and neither
        // callback runs.
        mediator.onSlide(sheet, 0.8f)
        mediator.onStateChanged(sheet, BottomSheetBehavior.STATE_SETTLING)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun oldSheetWithHiddenFabMovesFocusPastTheScrollViewToTheHeaderTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment(R.layout.ega_common_base_bottomsheet)
        // commitNow adds the fragment at once, so its view exists for the next transaction.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val content = Fragment(R.layout.ega_hui_bottom_sheet)
        // The content fragment goes into the host's content container, as a real sheet would nest
        // it.
        host.childFragmentManager.beginTransaction().add(R.id.ega_roundedsheet_content, content).commitNow()
        val delegate = object : BottomSheetDelegate { override fun onBottomSheetFabClicked(bottomSheet: BottomSheet) = false }
        // The focus setup is an extension in the delegate's scope, hence the with block.
        with(delegate) { content.setConditionalFocusWithNestedScrollView() }
        // Hides the FAB and gives it bounds so it has a laid-out position.
        host.requireView().findViewById<View>(R.id.ega_bottomsheet_fab)!!.apply { visibility = View.GONE; layout(0, 0, 7, 7) }
        val scroll = content.requireView().findViewById<HuiRecyclerAwareNestedScrollView>(R.id.ega_hui_bottom_sheet_nested_scroll)!!
        // Searching down from the scroll view with no focused view must land on the header title
        // instead of the hidden FAB.
        assertSame(host.requireView().findViewById<View>(R.id.ega_bottomsheet_header_title), scroll.overwriteFocusSearch(View.FOCUS_DOWN, null))
    }
}
