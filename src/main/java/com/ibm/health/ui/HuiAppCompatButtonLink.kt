/*
 * Shows its text as one underlined span and sends clicks to a browser, SMS, dial or e-mail action
 * through huiDeps.externalLinkNavigator(). Every public setter strips twine tags, records a
 * LinkType and goes through setAction. setAction wraps the whole text in a URLSpan whose click
 * calls performClick, so the button's own listener runs. The recorded LinkType later relabels the
 * click action in the accessibility node info. XML can supply the link type and initial text at
 * construction.
 */
package com.ibm.health.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.widget.AppCompatButton

import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.links.LinkType
import com.ibm.health.ui.util.getString
import com.ibm.health.ui.util.removeTwineTags
import com.ibm.health.ui.util.setRoleDescription

/**
 * A button that shows its text as an underlined link and runs a URL, phone, SMS or e-mail action.
 */
public class HuiAppCompatButtonLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Stays null until XML or a setter provides it; while it is null the click action label is
     * left unchanged.
     */
    private var linkType: LinkType? = null

    public companion object {
        /**
         * Each group is optional and anchored to the start, so only one leading prefix can be
         * removed. For example, "tel:+4930123" becomes "+4930123", while text without a prefix is
         * unchanged.
         */
        private val protocolPrefixRegex = "(^mailto:)?(^sms:)?(^tel:)?".toRegex()
    }

    init {
        // Attributes are read first so that setupView formats any XML text with the XML link type.
        setupAttributes(attrs)
        setupView()
        setRoleDescription(com.ibm.ibmhealth_ui_common.R.string.hui_link_element_a11y)
    }

    override fun createAccessibilityNodeInfo(): AccessibilityNodeInfo {
        val accessibilityNodeInfo = super.createAccessibilityNodeInfo()
        // The label is replaced every time a node is built, so it follows the latest link type.
        linkType?.let { updateActionLabel(accessibilityNodeInfo, it) }
        return accessibilityNodeInfo
    }

    /**
     * Sets the link text, its [LinkType] and an optional click action.
     */
    public fun setCustomAction(text: CharSequence, linkType: LinkType, onClick: ((View) -> Unit)? = null) {
        // Clears any phone-number description left by setSmsAction or setCallAction, so the
        // visible text is read instead.
        contentDescription = null
        setAction(text.toString().removeTwineTags(), linkType)
        // Without onClick, any listener set earlier stays in place.
        if (onClick != null) {
            setOnClickListener { onClick(it) }
        }
    }

    public fun setUrlAction(text: String, link: String) {
        contentDescription = null
        setAction(text.removeTwineTags(), LinkType.LinkBrowser)

        setOnClickListener {
            // Tags are stripped from the link when it is clicked, not when it is set.
            huiDeps.externalLinkNavigator().openExternalLink(link.removeTwineTags())
        }
    }

    public fun formatLinkText(text: String) {
        contentDescription = null
        setAction(text.removeTwineTags(), LinkType.LinkBrowser)
    }

    public fun setSmsAction(phoneNumber: String) {
        val number = clear(phoneNumber)
        // The number is announced through a formatted string, while the same cleaned number is
        // shown and dialed or texted.
        contentDescription = getString(com.ibm.ibmhealth_ui_common.R.string.hui_phone_number_a11y, number)
        setAction(number, LinkType.Sms)
        setOnClickListener { huiDeps.externalLinkNavigator().sendSms(number) }
    }

    public fun setCallAction(phoneNumber: String) {
        val number = clear(phoneNumber)
        contentDescription = getString(com.ibm.ibmhealth_ui_common.R.string.hui_phone_number_a11y, number)
        setAction(number, LinkType.Call)
        setOnClickListener { huiDeps.externalLinkNavigator().dial(number) }
    }

    public fun setEmailAction(emailAddress: String) {
        val number = clear(emailAddress)
        contentDescription = null
        setAction(number, LinkType.Mail)
        setOnClickListener { huiDeps.externalLinkNavigator().openEmail(number) }
    }

    private fun setAction(text: CharSequence, linkType: LinkType?) {
        this.linkType = linkType
        val span = SpannableString(text.toString().removeTwineTags())
        // The span's URL is empty and onClick is overridden, so no URL is opened; a tap on the
        // span triggers the button's click listener instead.
        span.setSpan(
            object : URLSpan("") {
                // Sets only underline and does not call super, so the link colour is not applied
                // and the text keeps the button's colour.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    performClick()
                }
            },
            0, span.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        super.setText(span)
    }

    private fun setupView() {
        // Text given in XML is already set by the superclass constructor; empty text skips
        // formatting.
        if (!text.isNullOrEmpty()) {
            setAction(clear(text), linkType)
        }
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.HuiAppCompatButtonLink,
                0,
                0
            )

            val linkTypePosition = typedArray.getInt(
                R.styleable.HuiAppCompatButtonLink_link_type,
                -1
            )

            // When LinkType.valueOf returns null for the position, LinkApp is used; -1 is the
            // position read when the attribute is absent.
            linkType = LinkType.valueOf(linkTypePosition) ?: LinkType.LinkApp

            typedArray.recycle()
        }
    }

    private fun updateActionLabel(accessibilityNodeInfo: AccessibilityNodeInfo, linkType: LinkType) {
        // The label is swapped only when a click action exists and the link type has a label
        // resource. The action id is kept, so a screen reader still performs a click but announces
        // the link-specific label.
        val clickAccessibilityAction =
            accessibilityNodeInfo.actionList.firstOrNull { it.id == AccessibilityNodeInfo.ACTION_CLICK }
        val actionLabelString = linkType.actionLabel
        if (clickAccessibilityAction != null && actionLabelString != null) {
            accessibilityNodeInfo.actionList.remove(clickAccessibilityAction)
            accessibilityNodeInfo.actionList.add(
                AccessibilityNodeInfo.AccessibilityAction(
                    clickAccessibilityAction.id,
                    context.getString(actionLabelString)
                )
            )
        }
    }
    /**
     * Removes twine tags first, then strips one leading mailto:, sms: or tel: prefix.
     */
    private fun clear(text: CharSequence): String {
        return text.toString()
            .removeTwineTags()
            .replace(protocolPrefixRegex, "")
    }
}
