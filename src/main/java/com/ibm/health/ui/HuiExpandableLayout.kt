/*
 * A collapsible section in which a click on the title shows or hides the content container. The
 * isExpanded setter is the single place that updates visibility, the activated state and the
 * accessibility text, and then scrolls the nearest scrollable ancestor so the newly shown content
 * comes into view. Children added through addView go into the content container unless their id is
 * one of the layout's own ids, so children declared in XML become the collapsible part. The
 * expanded state is saved and restored through ViewActivationState, and registered title callbacks
 * run after each toggle.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ibm.health.ui.databinding.EgaHuiExpandableLayoutBinding
import com.ibm.health.ui.util.ViewActivationState
import com.ibm.health.ui.util.accessibilityConvertToBtn
import com.ibm.health.ui.util.clearAccessibilityHeading
import com.ibm.health.ui.util.readAttributes

class HuiExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Must be declared before binding: inflation calls the addView overrides, which read this list
     * to keep the title and content views at the root.
     */
    private val layoutIds = listOf(R.id.ega_title, R.id.ega_expandable_content)
    private val binding = EgaHuiExpandableLayoutBinding.inflate(LayoutInflater.from(context), this)
    internal val titleTextView: TextView get() = binding.egaTitle
    internal val contentLayout get() = binding.egaExpandableContent
    var isExpanded = false
        set(value) {
            // Returning early on an unchanged value means a restore or repeated set does not redo
            // the accessibility update or scroll.
            if (field == value) {
                return
            }
            field = value
            updateContentDescription()
            // GONE, so collapsed content takes no space in the layout.
            contentLayout.visibility = if (value) View.VISIBLE else View.GONE
            titleTextView.isActivated = value
            scrollParentIfNeeded()
        }
    /**
     * The getter reads the text view, so the backing field only records the last value set.
     */
    var title: String = ""
        get() = titleTextView.text.toString()
        set(value) {
            field = value
            titleTextView.text = value
            updateContentDescription()
        }
    /**
     * Resolved once, on first use inside the posted scroll check, and kept for the life of the
     * view.
     */
    private val scrollableParent: ViewGroup? by lazy { findScrollableParent() }
    private val titleClickCallbacks = mutableListOf<() -> Unit>()

    init {
        orientation = LinearLayout.VERTICAL

        // The container itself is skipped by accessibility services; the title acts as the button.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        attrs?.let { attributeSet ->
            attributeSet.readAttributes(R.styleable.HuiExpandableLayout, context) {
                getString(R.styleable.HuiExpandableLayout_ega_title)?.let { title = it }
            }
        }

        titleTextView.setOnClickListener {
            // Toggled first so the announcement and the callbacks both see the new state.
            isExpanded = !isExpanded
            announceForAccessibility(stateDescriptionText)
            titleClickCallbacks.forEach { it() }
        }

        isSaveEnabled = true
    }

    private fun scrollParentIfNeeded() {
        if (isExpanded) {
            // Posted so the check runs after layout has sized the content that just became
            // visible.
            post {
                val heightToBeChecked = height
                val rectToBeChecked = Rect()
                getGlobalVisibleRect(rectToBeChecked)
                // The hidden part of this view: with a height of 600 and a visible rect 400 high,
                // the parent scrolls by 200.
                val difference = heightToBeChecked - (rectToBeChecked.height())
                if (difference > 0) {
                    // A view shorter than its parent is scrolled just far enough to show its
                    // bottom; a taller one is scrolled to its top. A missing parent counts as
                    // height 0, so it takes the else branch, where the safe calls do nothing.
                    val isDifferentThanParent = height < (scrollableParent?.height ?: 0)
                    if (isDifferentThanParent) {
                        (scrollableParent as? ScrollView)?.smoothScrollBy(0, difference)
                        (scrollableParent as? NestedScrollView)?.smoothScrollBy(0, difference)
                        (scrollableParent as? RecyclerView)?.smoothScrollBy(0, difference)
                    } else {
                        val rect = Rect()
                        // An empty rect offset into the parent's coordinates gives this view's top
                        // edge there.
                        scrollableParent?.offsetDescendantRectToMyCoords(this@HuiExpandableLayout, rect)
                        (scrollableParent as? ScrollView)?.smoothScrollTo(0, rect.top)
                        (scrollableParent as? NestedScrollView)?.smoothScrollTo(0, rect.top)
                        (scrollableParent as? RecyclerView)?.smoothScrollBy(0, rect.top)
                    }
                }
            }
        }
    }

    private fun findScrollableParent(): ViewGroup? {
        // Walks up until the first ScrollView, NestedScrollView or RecyclerView; null if none is
        // found.
        var currentParent: ViewParent? = parent

        while (
            currentParent != null
            && currentParent !is ScrollView
            && currentParent !is NestedScrollView
            && currentParent !is RecyclerView
        ) {
            currentParent = currentParent.parent
        }

        return currentParent as ViewGroup?
    }

    fun addTitleClickCallback(callback: () -> Unit) {
        // Duplicates are found by equality, so the same lambda instance is registered only once.
        if (titleClickCallbacks.contains(callback).not()) {
            titleClickCallbacks.add(callback)
        }
    }

    fun removeTitleClickCallback(callback: () -> Unit) {
        titleClickCallbacks.remove(callback)
    }

    fun removeAllTitleClickCallbacks() {
        titleClickCallbacks.clear()
    }

    /**
     * Only the content is cleared, so the title stays.
     */
    override fun removeAllViews() {
        contentLayout.removeAllViews()
    }

    override fun addView(child: View?) {
        // A null child, or one whose id is not in layoutIds, goes into the content container.
        if (child?.id.isRootElement()) super.addView(child) else contentLayout.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        if (child?.id.isRootElement()) super.addView(child, index) else contentLayout.addView(child, index)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (child?.id.isRootElement()) super.addView(child, params) else contentLayout.addView(child, params)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child?.id.isRootElement()) super.addView(child, index, params) else contentLayout.addView(child, index, params)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (child?.id.isRootElement()) super.addView(child, width, height) else contentLayout.addView(child, width, height)
    }

    /**
     * By Android rules, the framework saves and restores this state only when the view has an id.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parentState = super.onSaveInstanceState()
        return ViewActivationState(parentState = parentState, isActivated = isExpanded)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is ViewActivationState) {
            // Set through the setter before the parent state is restored, so visibility and
            // accessibility text follow the saved value.
            isExpanded = state.isActivated
            super.onRestoreInstanceState(state.parentState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private fun Int?.isRootElement(): Boolean = this?.let { layoutIds.contains(it) } ?: false

    private val stateDescriptionText: String
        get() = if (isExpanded) {
            context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_expanded_a11y)
        } else {
            context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_collapsed_a11y)
        }

    private val actionLabelText: String
        get() = if (isExpanded) {
            context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_collapse_hint_a11y_android)
        } else {
            context.getString(com.ibm.ibmhealth_ui_common.R.string.hui_expand_hint_a11y_android)
        }

    /**
     * Runs on every toggle and title change, so the button's action label and state text match the
     * current state.
     */
    private fun updateContentDescription() {
        titleTextView.clearAccessibilityHeading()
        titleTextView.accessibilityConvertToBtn(actionLabel = actionLabelText, stateDescription = stateDescriptionText)
    }
}
