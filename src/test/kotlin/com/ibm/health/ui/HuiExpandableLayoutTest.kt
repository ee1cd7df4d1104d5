package com.ibm.health.ui

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HuiExpandableLayoutTest {
    @Test
    fun aTitleClickShowsTheContentAddedToTheLayout() {
        val layout = HuiExpandableLayout(ApplicationProvider.getApplicationContext())
        val child = TextView(layout.context)
        layout.addView(child)

        layout.titleTextView.performClick()

        assertTrue(layout.isExpanded)
        assertSame(layout.contentLayout, child.parent)
        assertEquals(View.VISIBLE, layout.contentLayout.visibility)
    }
}
