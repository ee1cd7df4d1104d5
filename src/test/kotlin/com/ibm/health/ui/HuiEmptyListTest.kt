package com.ibm.health.ui

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HuiEmptyListTest {
    private val view = HuiEmptyList(ApplicationProvider.getApplicationContext())

    @Test
    fun titleMarkupBecomesSpansInTheBoundTitleView() {
        view.setTitleOrHide("<b>hui_ok_common</b>")
        val title = view.findViewById<TextView>(R.id.empty_list_title)!!
        assertEquals("hui_ok_common", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        val bold = (title.text as Spanned).getSpans(0, title.text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
    }

    @Test
    fun blankSubtitleIsHidden() {
        view.setSubtitleOrHide(" ")
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.empty_list_subtitle)!!.visibility)
    }
}
