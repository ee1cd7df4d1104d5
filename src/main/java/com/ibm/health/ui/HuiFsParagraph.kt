/*
 * Shows a title above either a text view or an action button, filling both from properties or from
 * XML attributes. Setting the title, text or text-with-listener runs an observer that updates the
 * child views: the title observer refreshes the accessibility heading, and the text observers
 * choose between text and button, then recompute accessibility grouping. Grouping reads the result
 * of the text update, so it always runs second. In the default mode the paragraph is read as one
 * node unless it holds links or a visible button.
 */
package com.ibm.health.ui

import android.content.Context
import android.text.Spanned
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.ibm.health.ui.databinding.EgaCommonComponentFsParagraphBinding
import com.ibm.health.ui.links.LinkType
import com.ibm.health.ui.util.clearAccessibilityHeading
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.removeTwineTags
import com.ibm.health.ui.util.setAccessibilityHeading
import kotlin.properties.Delegates

/**
 * A paragraph component of the HUI.
 *
 * The UI consist out of a header text on top and content below. The content consists out of a text
 * view or a button.
 */
class HuiFsParagraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent puts the layout's views directly inside this
     * ConstraintLayout, so they are the children that updateGrouping walks.
     */
    private val binding: EgaCommonComponentFsParagraphBinding =
        EgaCommonComponentFsParagraphBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Header text. A null or blank value hides the title.
     */
    var title: String? by Delegates.observable<String?>(null) { _, _, newValue ->
        paragraphTitle.text = newValue

        // Null, empty and whitespace-only titles all hide the view, though the text is still
        // assigned.
        paragraphTitle.visibility = if (newValue?.isNotBlank() == true) View.VISIBLE else View.GONE
        // Runs after the text is set because the heading flag is derived from the title view's
        // current text.
        updateHeading()
    }

    /**
     * Paragraph text, supports HTML.
     * Assumes default link action for any LinkType (call, open switch, open in browser) and/or click listener
     */
    var text: Spanned? by Delegates.observable<Spanned?>(null) { _, _, newValue ->
        updateTextAndButtonState(newValue)
        // Must follow updateTextAndButtonState, because grouping reads the button visibility and
        // link count it has just set.
        updateGrouping()
    }

    /**
     * Paragraph text, supports HTML.
     *
     * @param Spanned The text to be formatted. An empty or null String will hide the UI element.
     * @param (String) -> Unit? A callback listener to handle a {@link LinkType.Default} link text click.
     */
    var textAndCustomLinkClickListener: Pair<Spanned?, ((String) -> Unit)?> by
        Delegates.observable<Pair<Spanned?, ((String) -> Unit)?>>(Pair(null, null)) { _, _, newValue ->
            updateTextAndButtonState(newValue.first, newValue.second)
            updateGrouping()
        }

    internal val paragraphTitle get() = binding.egaComponentFsParagraphTitle
    internal val paragraphText get() = binding.egaComponentFsParagraphText
    internal val paragraphButton get() = binding.egaComponentFsParagraphButton
    /**
     * Changing the mode re-applies grouping at once, as happens when it is read from XML in init.
     */
    private var grouping: Grouping by Delegates.observable(Grouping.AUTO) { _, _, _ ->
        updateGrouping()
    }

    init {
        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.HuiFsParagraph, 0, 0
                )

            // Assigning through the properties fires their observers, so XML values get the same
            // visibility and accessibility handling as code.
            attributes.getString(R.styleable.HuiFsParagraph_ega_title)?.let { title = it }
            attributes.getString(R.styleable.HuiFsParagraph_ega_text)?.let { text = it.getSpanned() }
            if (attributes.getBoolean(R.styleable.HuiFsParagraph_ega_center_text, false)) {
                paragraphText.gravity = Gravity.CENTER
            }

            // The current size is the fallback, so a missing size attribute leaves the title size
            // unchanged; a given dimension is rounded to whole pixels and applied as px.
            val titleSize = paragraphTitle.textSize
            val textSize =
                attributes.getDimensionPixelSize(R.styleable.HuiFsParagraph_ega_title_size, titleSize.toInt())
            paragraphTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            // A missing attribute yields -1, which fromValue maps to AUTO.
            grouping = Grouping.fromValue(attributes.getInt(R.styleable.HuiFsParagraph_ega_grouping, -1))

            attributes.recycle()
        }
    }

    private fun updateTextAndButtonState(text: Spanned?, customLinkClickListener: ((String) -> Unit)? = null) {
        // Null text becomes "", so the blank checks below hide both the text and the button.
        val textString = text?.toString()?.removeTwineTags() ?: ""
        // Only the first URLSpan is used; later links in the same text are ignored for the button.
        val href = text?.let { spanned ->
            spanned.getSpans(0, spanned.length, URLSpan::class.java).firstOrNull()?.url
        }

        val linkType = text?.let { LinkType.guessLinkType(it) }
        // Null and Default count as no link; every other type shows the button instead of the
        // text.
        val hasLink = linkType != null && linkType != LinkType.Default
        // For non-blank text exactly one of button and text is visible; for blank text both are
        // gone.
        paragraphButton.visibility = if (textString.isNotBlank() && hasLink) View.VISIBLE else View.GONE
        paragraphText.visibility = if (textString.isNotBlank() && !hasLink) View.VISIBLE else View.GONE
        when (linkType) {
            // Throws IllegalArgumentException if the text carries no URLSpan.
            LinkType.LinkBrowser -> paragraphButton.setUrlAction(textString, requireNotNull(href))
            LinkType.LinkApp -> paragraphButton.setCustomAction(text = textString, linkType = linkType)
            // Without a span, the tag-stripped text itself is used as the address, for example a
            // bare number for Call.
            LinkType.Mail -> paragraphButton.setEmailAction(href ?: textString)
            LinkType.Call -> paragraphButton.setCallAction(href ?: textString)
            LinkType.Sms -> paragraphButton.setSmsAction(href ?: textString)
            // Here the original Spanned is shown, keeping its HTML styling and links, rather than
            // the stripped string.
            null, LinkType.Default, LinkType.Document -> {
                paragraphText.text = text
                if (customLinkClickListener != null) {
                    paragraphText.setCustomClickListener(customLinkClickListener)
                }
            }
        }
    }

    private fun updateHeading() {
        if (!paragraphTitle.text.isNullOrEmpty()) {
            paragraphTitle.setAccessibilityHeading()
        } else {
            paragraphTitle.clearAccessibilityHeading()
        }
    }

    private fun updateGrouping() {
        // Links or a button mean the children are interactive and must each be reachable by a
        // screen reader.
        val hideSelfAndExposeDescendants = paragraphText.linkCount > 0 ||
            paragraphButton.visibility == View.VISIBLE

        // For example, AUTO with plain text and no links takes the else branch, so title and text
        // are read together as one node.
        if (grouping == Grouping.NO || hideSelfAndExposeDescendants) {
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            ViewCompat.setScreenReaderFocusable(binding.root, false)
            ViewCompat.setImportantForAccessibility(binding.root, View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            children.forEach {
                ViewCompat.setScreenReaderFocusable(it, true)
                ViewCompat.setImportantForAccessibility(it, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
        } else {
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            ViewCompat.setScreenReaderFocusable(binding.root, true)
            ViewCompat.setImportantForAccessibility(binding.root, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            children.forEach {
                ViewCompat.setScreenReaderFocusable(it, false)
                ViewCompat.setImportantForAccessibility(it, View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            }
        }
    }

    private enum class Grouping {
        AUTO,
        NO;

        companion object {
            /**
             * Only 0 selects NO; null, -1 and any other value give AUTO.
             */
            fun fromValue(value: Int?): Grouping {
                return when (value) {
                    0 -> NO
                    else -> AUTO
                }
            }
        }
    }
}
