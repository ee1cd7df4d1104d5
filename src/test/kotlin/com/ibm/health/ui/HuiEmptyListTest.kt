/*
 * Checks, under Robolectric at SDK 35, that HuiEmptyList turns title markup into styled text and
 * hides a blank subtitle, and that HuiTabLayout bound to a one-page ViewPager2 hides its right
 * arrow and describes itself for accessibility. Each test looks up the inner views by id and
 * asserts their text, spans or visibility.
 */
package com.ibm.health.ui

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HuiEmptyListTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own view.
     */
    private val view = HuiEmptyList(ApplicationProvider.getApplicationContext())

    @Test
    fun titleMarkupBecomesSpansInTheBoundTitleView() {
        // The b tag must vanish from the shown text and survive as a bold span.
        view.setTitleOrHide("<b>hui_ok_common</b>")
        val title = view.findViewById<TextView>(R.id.empty_list_title)!!
        assertEquals("hui_ok_common", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        // single fails if the title carries no StyleSpan or more than one.
        val bold = (title.text as Spanned).getSpans(0, title.text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
    }

    @Test
    fun blankSubtitleIsHidden() {
        // A whitespace-only subtitle counts as blank and is set to GONE, not INVISIBLE.
        view.setSubtitleOrHide(" ")
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.empty_list_subtitle)!!.visibility)
    }

    @Test
    fun aOnePagePagerHidesTheNextArrowAndCountsOneTab() {
        // The tab layout is built in a context wrapped in the AppCompat theme.
        val tabs = HuiTabLayout(ContextThemeWrapper(view.context, androidx.appcompat.R.style.Theme_AppCompat))
        val pager = ViewPager2(view.context).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // One page, so there is no next page to point to.
                override fun getItemCount() = 1
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        tabs.setViewPager(pager)
        // The arrow is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, tabs.findViewById<View>(R.id.tab_indicator_right_arrow)!!.visibility)
        // The description is the string followed by two numbers, each 1 for a pager with one page.
        assertEquals("hui_screen_context_a11y 1 1", tabs.findViewById<View>(R.id.tab_layout_a11y_container)!!.contentDescription)
    }
}
