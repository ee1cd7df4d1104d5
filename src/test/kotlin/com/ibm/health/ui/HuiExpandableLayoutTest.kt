/*
 * Checks that HuiExpandableLayout and EgaDetailViewFrame put children passed to addView into an
 * inner content container instead of holding them directly, that a title click expands the layout,
 * and that EgaDetailViewFrame reads its bottom padding and back-button visibility from attributes
 * built with Robolectric.
 */
package com.ibm.health.ui

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ibm.health.ui.detailview.EgaDetailViewFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HuiExpandableLayoutTest {
    @Test
    fun aTitleClickShowsTheContentAddedToTheLayout() {
        val layout = HuiExpandableLayout(ApplicationProvider.getApplicationContext())
        val child = TextView(layout.context)
        // Added before any click, so the child must already have been moved into the content
        // layout.
        layout.addView(child)

        // A click on the title alone expands the layout and shows the content.
        layout.titleTextView.performClick()

        assertTrue(layout.isExpanded)
        assertSame(layout.contentLayout, child.parent)
        assertEquals(View.VISIBLE, layout.contentLayout.visibility)
    }

    @Test
    fun aDetailViewFrameAddsViewsToItsContentPanel() {
        val frame = EgaDetailViewFrame(ApplicationProvider.getApplicationContext())
        val child = TextView(frame.context)
        frame.addView(child)
        // The child's parent is the inner content panel, not the frame itself.
        assertSame(frame.findViewById<View>(R.id.ega_detail_view_content), child.parent)
    }

    @Test
    fun aDetailViewFrameTakesItsBottomPaddingAsADimension() {
        // The attribute points at a dimension resource; it must resolve to 16 pixels as the
        // panel's bottom padding here.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ega_dv_paddingBottom, "@dimen/ega_grid_two").build()
        val frame = EgaDetailViewFrame(ApplicationProvider.getApplicationContext(), attrs)
        assertEquals(16, frame.findViewById<View>(R.id.ega_detail_view_content)!!.paddingBottom)
    }

    @Test
    fun aDetailViewFrameHidesTheBackButtonWhenAskedInXml() {
        // The text false hides the back button with GONE.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ega_dv_back_shown, "false").build()
        val frame = EgaDetailViewFrame(ApplicationProvider.getApplicationContext(), attrs)
        assertEquals(View.GONE, frame.findViewById<View>(R.id.ega_dvh_back)!!.visibility)
    }
}
