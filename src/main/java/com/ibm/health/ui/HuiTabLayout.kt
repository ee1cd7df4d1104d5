/*
 * Builds a horizontal bar with a previous arrow, a TabLayout and a next arrow, kept in step with a
 * ViewPager2 once setViewPager is called. Arrow clicks move the pager one page, clamped to its
 * range; the mediator then selects the matching tab, and the selection listener updates which
 * arrows show and sets the spoken position on the accessibility container. The tabs are hidden
 * from focus and accessibility, so that container is what screen readers announce. Until a pager
 * is set, the arrows do nothing.
 */
package com.ibm.health.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ibm.health.ui.databinding.EgaHuiTabLayoutBinding
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint
import com.ibm.ibmhealth_ui_common.R as comIbmBxUiR

class HuiTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: EgaHuiTabLayoutBinding = EgaHuiTabLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until setViewPager; while null the arrows ignore clicks and the current index is read
     * as 0.
     */
    private var viewPager: ViewPager2? = null

    init {
        // Turn off the default tab ripple on API 33 and above
        if (Build.VERSION.SDK_INT > 32) {
            binding.engineTabLayout.setTabRippleColor(null)
        }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setArrowListeners()
        setAccessibility()
    }

    fun setViewPager(pager: ViewPager2) {
        // Set before attaching, since attaching selects the current tab and the selection listener
        // reads the pager for the arrows and the spoken position.
        viewPager = pager
        TabLayoutMediator(binding.engineTabLayout, pager) { _, _ -> /* no titles needed */ }.attach()
        // This flag leaves out only the pager view itself; its pages are not affected by it.
        pager.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        setTabAccessibility()
    }

    fun setTabsEnabled(isEnabled: Boolean) {
        // Only the first tab is checked, so the loop runs only when that tab's state differs; with
        // no tabs the check sees null, which never equals a Boolean, and the loop has nothing to
        // visit.
        if (binding.engineTabLayout.getTabAt(0)?.view?.isEnabled == isEnabled) {
            return
        }

        for (i in 0 until binding.engineTabLayout.tabCount) {
            binding.engineTabLayout.getTabAt(i)?.view?.isEnabled = isEnabled
        }
    }

    private fun setArrowListeners() {
        binding.tabIndicatorLeftArrow.setOnClickListener {
            viewPager?.let {
                var newTabIndex = it.currentItem - 1
                // Clamped so the first page stays selected: from index 0 the target -1 becomes 0.
                newTabIndex = newTabIndex.coerceAtLeast(0)
                it.currentItem = newTabIndex
            }
        }
        binding.tabIndicatorRightArrow.setOnClickListener {
            viewPager?.let {
                val numberOfTabs = it.adapter?.itemCount ?: 0
                var newTabIndex = it.currentItem + 1
                // Clamped to the last page: with 3 pages at index 2, the target 3 becomes 2.
                newTabIndex = newTabIndex.coerceAtMost(numberOfTabs - 1)
                it.currentItem = newTabIndex
            }
        }
        binding.engineTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                toggleArrowVisibility()
                val currentTabIndex = viewPager?.currentItem ?: 0
                val numberOfTabs = viewPager?.adapter?.itemCount ?: 0

                // The position is 1-based: index 0 of 4 pages passes "1" and "4" into the format
                // string.
                val a11yText = resources.getString(comIbmBxUiR.string.hui_screen_context_a11y, (currentTabIndex + 1).toString(), numberOfTabs.toString())
                binding.tabLayoutA11yContainer.contentDescription = a11yText
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setAccessibility() {
        binding.tabIndicatorLeftArrow.apply {
            setRoleDescriptionAndActionHint(
                comIbmBxUiR.string.hui_button_element_a11y,
                comIbmBxUiR.string.hui_select_action_a11y
            )
            contentDescription = resources.getString(comIbmBxUiR.string.hui_back_button_a11y)
        }
        binding.tabIndicatorRightArrow.apply {
            setRoleDescriptionAndActionHint(
                comIbmBxUiR.string.hui_button_element_a11y,
                comIbmBxUiR.string.hui_select_action_a11y
            )
            contentDescription = resources.getString(comIbmBxUiR.string.hui_carry_on_button_a11y)
        }
    }

    // Toggle the visibility of tab next/previous arrow
    private fun toggleArrowVisibility() {
        val currentTabIndex = viewPager?.currentItem ?: 0
        // Without a pager or adapter the count is treated as unbounded, so the next arrow stays
        // visible.
        val numberOfTabs = if (viewPager == null || viewPager?.adapter == null) {
            Int.MAX_VALUE
        } else {
            viewPager?.adapter?.itemCount ?: 0
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the tabs do not shift when an end
        // is reached.
        binding.tabIndicatorLeftArrow.visibility = if (currentTabIndex == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // With 3 pages at index 2, 3 < 3 is false and the next arrow hides; at index 1 it shows.
        binding.tabIndicatorRightArrow.visibility = if (currentTabIndex + 1 < numberOfTabs) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    // Keeps the tabs out of focus and accessibility; the container announces the current position instead
    private fun setTabAccessibility() {
        binding.engineTabLayout.isFocusable = false
        binding.engineTabLayout.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.tabLayoutA11yContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
