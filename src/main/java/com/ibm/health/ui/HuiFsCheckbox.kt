/*
 * A checkbox whose label can hold clickable link spans, with keyboard navigation between those
 * links, adjusted vertical alignment and custom accessibility text. A text watcher keeps
 * clickableSpans in step with the current text. performClick and onKeyDown use that array together
 * with the text selection to route clicks to a selected link or to leave the link sequence. Key
 * releases and focus changes recolor the links from two color state lists. The accessibility
 * state, the role built in init from numeration attributes, and the click action label are set by
 * a delegate and by createAccessibilityNodeInfo.
 */
package com.ibm.health.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ibm.health.ui.util.applyDefaultPaddingIfNeeded
import com.ibm.health.ui.util.getSelectedSpan
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.setMovementMethodIfNeeded
import com.ibm.health.ui.util.updateLinkSpans

/**
 * HuiFsCheckbox includes better support for format support.
 * It offers formatted text for links and more accurate padding for multiline checkboxes.
 */
class HuiFsCheckbox @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatCheckBox(context, attr, defStyleAttr) {

    /**
     * Holds the clickable spans of the current text in the order getSpans returns them. It is
     * empty when the text is not Spannable or has no links. onKeyDown compares the selected span
     * against the first and last entries.
     */
    private var clickableSpans = emptyArray<ClickableSpan>()
    /**
     * Read from ega_button_gravity. Only the value 1 lets onSizeChanged switch to top alignment.
     */
    private var buttonGravity = BUTTON_GRAVITY_TOP
    private val textColor: ColorStateList = requireNotNull(
        ContextCompat.getColorStateList(context,
            R.color.ega_text_link_forground)
    )
    private val backgroundColor: ColorStateList = requireNotNull(
        ContextCompat.getColorStateList(context,
            R.color.ega_text_link_background)
    )
    /**
     * Spoken role text, made of the checkbox label plus the context description built in init.
     */
    private var role: String
    /**
     * The minimum height from the layout attributes. onSizeChanged compares the new height against
     * it to detect multiline or enlarged text.
     */
    private var realMinHeight = 0

    init {
        applyDefaultPaddingIfNeeded(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one)

        setLinkTextColor(textColor)
        setAccessibilityDelegate()

        // Registered before ega_text is applied further down in init, so the watcher also sees the
        // initial text and fills clickableSpans for it.
        addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The whole text is rescanned on every change, not only the changed range, so
                    // spans removed elsewhere also drop out of the array.
                    clickableSpans = (s as? Spannable)?.getSpans(0, s.length,
                        ClickableSpan::class.java) ?: emptyArray()
                    setMovementMethodIfNeeded()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        val typedArray = context.theme.obtainStyledAttributes(attr,
            R.styleable.HuiFsCheckbox, 0, 0)

        // Position and size each default to 1 when unset, so the context string then receives "1"
        // and "1" as its arguments.
        val contextA11yDescription = resources.getString(com.ibm.ibmhealth_ui_common.R.string.hui_general_context_a11y,
            typedArray.getInt(R.styleable.HuiFsCheckbox_ega_numeration_position, 1).toString(),
            typedArray.getInt(R.styleable.HuiFsCheckbox_ega_numeration_size, 1).toString())

        role = resources.getString(com.ibm.ibmhealth_ui_common.R.string.hui_checkbox_button_a11y) + " " +
                contextA11yDescription

        typedArray.getString(R.styleable.HuiFsCheckbox_ega_text)?.let {
            text = it.getSpanned()
        }

        buttonGravity = typedArray.getInt(R.styleable.HuiFsCheckbox_ega_button_gravity,
            buttonGravity)

        // Reads android:minHeight from XML and falls back to the minHeight already in effect at
        // construction.
        realMinHeight = typedArray.getDimensionPixelSize(R.styleable.HuiFsCheckbox_android_minHeight,
            minHeight)

        typedArray.recycle()
    }

    /**
     * Android does not align this button properly when the text is multiline.
     * If the height has been changed, and the text is not multiline, then it is center aligned
     * to match the design.
     * Additionally if the set minimum height is increased, (e.g. Large Font Accessibility)
     * align text to top.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only height changes matter here; a change in width alone leaves gravity untouched.
        if (oldh == h) return
        // For example, with realMinHeight 48 px and buttonGravity 1, a height of 96 px gives TOP.
        // A height of 48 px, or any other buttonGravity value, gives CENTER_VERTICAL.
        gravity = if (h > realMinHeight && buttonGravity == BUTTON_GRAVITY_TOP) {
            Gravity.TOP
        } else {
            Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Delegates invocation of the [ClickableSpan.onClick] method if the span is part of a
     * selection.
     *
     * @return True if a selected span handled the click, otherwise the result of the default
     * click handling.
     */
    override fun performClick(): Boolean {
        // When a link is selected, the click goes to that link and is consumed, so the checked
        // state does not toggle.
        val span = getSelectedSpanFromText()
        return if (span != null) {
            span.onClick(this)
            true
        } else {
            super.performClick()
        }
    }

    /**
     * If accessibility is on, (eg. TalkBack) a11y will focus on the main text by default.
     * To navigate through clickable spans, the selection is cleared when moving past the first
     * or last span or when escape is pressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Without links there is no selection to manage, so every key gets the default handling.
        if (clickableSpans.isEmpty()) return super.onKeyDown(keyCode, event)

        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                val span = getSelectedSpanFromText()
                // Left on the first link clears the selection and consumes the key. Left on a
                // later link falls through to the default handling, which moves between links.
                if (span != null && span == clickableSpans.firstOrNull()) {
                    (text as? Spannable)?.let {
                        Selection.removeSelection(it)
                        return true
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up and Down leave the checkbox for the neighbouring view instead of stepping
                // through links. If no view is found, or it refuses focus, the default handling
                // runs.
                val focusedView = focusSearch(FOCUS_UP)
                if (focusedView != null) {
                    val successfullyFocused: Boolean = focusedView.requestFocus()
                    if (successfullyFocused) return true
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val span = getSelectedSpanFromText()
                // Right on the last link clears the selection and consumes the key, which mirrors
                // the Left case for the first link.
                if (span != null && span == clickableSpans.lastOrNull()) {
                    (text as? Spannable)?.let {
                        Selection.removeSelection(it)
                        return true
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                val focusedView = focusSearch(FOCUS_DOWN)
                if (focusedView != null) {
                    val successfullyFocused: Boolean = focusedView.requestFocus()
                    if (successfullyFocused) return true
                }
            }
            KeyEvent.KEYCODE_ESCAPE -> {
                (text as? Spannable)?.let {
                    Selection.removeSelection(it)
                    return true
                }
            }
        }

        // This is reached by unhandled keys, by Left or Right on a middle link, and by failed
        // focus moves.
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Recolors the links after every key release, so the highlight follows any selection
        // change the key caused.
        updateLinkSpans(textColor, backgroundColor, true)
        return super.onKeyUp(keyCode, event)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        updateLinkSpans(textColor, backgroundColor, true)
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun createAccessibilityNodeInfo(): AccessibilityNodeInfo {
        val a11yNodeInfo = super.createAccessibilityNodeInfo()
        // The hint follows the current checked state and becomes the label of the click action.
        val hint = if (a11yNodeInfo.isChecked) {
            com.ibm.ibmhealth_ui_common.R.string.hui_checkbox_active_hint_a11y_android
        } else {
            com.ibm.ibmhealth_ui_common.R.string.hui_checkbox_inactive_hint_a11y_android
        }
        a11yNodeInfo.updateActionLabel(resources.getString(hint))
        return a11yNodeInfo
    }

    private fun setAccessibilityDelegate() {
        // Adds the checked or unchecked state description and the role text to the compat node
        // info each time the node is initialized.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val state = if (isChecked) {
                    com.ibm.ibmhealth_ui_common.R.string.hui_check_marked_a11y
                } else {
                    com.ibm.ibmhealth_ui_common.R.string.hui_not_check_marked_a11y
                }
                info.stateDescription = resources.getString(state)
                info.roleDescription = role
            }
        })
    }

    /**
     * When a button is active, the assistive technology will get correct information.
     * We ensure the correct action label is displayed.
     */
    private fun AccessibilityNodeInfo.updateActionLabel(hint: String) {
        // Swaps the click action for one with the same id and the given label. With no click
        // action or an empty hint, the action list stays unchanged.
        val clickAction =
            actionList?.firstOrNull { it.id == AccessibilityNodeInfo.ACTION_CLICK }

        if (clickAction != null && hint.isNotEmpty()) {
            actionList.remove(clickAction)
            actionList.add(AccessibilityNodeInfo.AccessibilityAction(clickAction.id, hint))
        }
    }

    /**
     * Returns null when the text is not Spanned or no link is selected.
     */
    private fun getSelectedSpanFromText() = (text as? Spanned)?.let(::getSelectedSpan)

    companion object {
        private const val BUTTON_GRAVITY_TOP = 1
    }
}
