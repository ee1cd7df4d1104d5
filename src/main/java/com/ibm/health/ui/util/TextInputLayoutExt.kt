package com.ibm.health.ui.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textfield.TextInputLayout
import com.ibm.health.ui.R

/**
 * Sets an endIcon that changes on the basis of input. Default [endIconOnClickListener] is null,
 * in which case provide the listener externally in the fragment/activity/view
 * @param[emptyIconRes] drawable to show when field is empty. If null, [TextInputLayout.getEndIconDrawable] is used.
 * @param[contentIconRes] drawable to show when field has content. If null, ega_field_delete is used.
 * @param[emptyAction] method to call when in empty content state + binds it to the [endIconOnClickListener] to the empty icon (optional)
 * @param[contentAction] method to call when in has content state + binds it to the [endIconOnClickListener] to the content icon (optional)
 *
 * If [contentAction] is null, default behaviour is to clear the edit text field.
 */
fun TextInputLayout.setEndIconBasedOnEmptyState(
    @DrawableRes emptyIconRes: Int? = null,
    @DrawableRes contentIconRes: Int? = null,
    emptyAction: ((View.() -> Unit)?) = null,
    contentAction: ((View.() -> Unit)?) = null,
) {
    // Falls back to the layout's current end icon, so a drawable set in XML serves as the
    // empty-state icon.
    val emptyEndIconDrawable =
        emptyIconRes?.let { ContextCompat.getDrawable(context, it) } ?: endIconDrawable

    // Resolved once here, so every text change reuses the same drawable instance.
    val contentEndIconDrawable =
        ContextCompat.getDrawable(context, contentIconRes ?: R.drawable.ega_field_delete)
    // The icon only switches after an edit; text already in the field does not set the icon until
    // it changes.
    editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val empty = s.isNullOrEmpty()
            // Skips the update when the current empty state equals the value stored under this
            // tag.
            if (empty == getTag(R.id.ega_text_input_layout_empty_tag)) return

            when {
                // Show empty action icon, if available
                empty ->
                    if (emptyEndIconDrawable != null) {
                        // The mode is set before the drawable so the mode change cannot replace
                        // the custom drawable.
                        endIconMode = TextInputLayout.END_ICON_CUSTOM
                        endIconDrawable = emptyEndIconDrawable
                        // A null emptyAction clears any previous listener, leaving the empty icon
                        // without a click action.
                        setEndIconOnClickListener(emptyAction?.let {
                            View.OnClickListener { view -> it(view) }
                        })
                        // Syncs the new drawable's state with the layout's current state.
                        refreshEndIconDrawableState()
                    } else {
                        // Without an empty drawable the end icon is hidden entirely.
                        endIconMode = TextInputLayout.END_ICON_NONE
                    }

                // Show content action icon, if available
                contentEndIconDrawable == null -> endIconMode =
                    TextInputLayout.END_ICON_NONE

                // Default content action: clearing the field fires this watcher again, which
                // switches to the empty icon.
                contentAction == null -> {
                    endIconMode = TextInputLayout.END_ICON_CUSTOM
                    endIconDrawable = contentEndIconDrawable
                    setEndIconOnClickListener(View.OnClickListener {
                        editText?.setText("")
                    })
                    refreshEndIconDrawableState()
                }

                else -> {
                    endIconMode = TextInputLayout.END_ICON_CUSTOM
                    endIconDrawable = contentEndIconDrawable
                    setEndIconOnClickListener(View.OnClickListener { view -> contentAction(view) })
                    refreshEndIconDrawableState()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Set's up the input helper text to be accessible through talkback.
 */
fun TextInputLayout.setHelperTextForAccessibility(
    helperLabel: String? = null,
    helperDescription: String? = null
) {
    // Only a non-empty label enables helper text; a description alone does not.
    isHelperTextEnabled = !helperLabel.isNullOrEmpty()
    val formatA11y =
        resources.getString(com.ibm.ibmhealth_ui_common.R.string.hui_input_format_a11y)
    // If the helper view is not found, neither the description nor helperText is applied.
    val textView: AppCompatTextView? = findViewById(
        com.google.android.material.R.id.textinput_helper_text
    )
    if (textView != null) {
        // Reads as "<format> <description>", falling back to the label when no description is
        // given.
        textView.contentDescription = "$formatA11y ${helperDescription ?: helperLabel}"
        helperText = helperLabel
    }
}

fun TextInputLayout.setErrorForAccessibility(
    errorLabel: String? = null,
    contentDescription: String? = null
) {
    // Stays enabled when only a content description is given, so it can still be announced.
    isErrorEnabled = !(errorLabel.isNullOrBlank() && contentDescription.isNullOrBlank())
    error = errorLabel
    errorContentDescription = contentDescription
}

/**
 * Moves the error text into the hint or text of [info] when the input is focused, so it is read out.
 */
fun TextInputLayout.accessibilityReadErrorOnFocus(info: AccessibilityNodeInfoCompat, errorToSpeak: String? = null) {
    val error = errorToSpeak ?: info.error
    // Unless focused and the node already has an error, info is left unchanged; errorToSpeak only
    // replaces the wording.
    if (!hasFocus() || info.error.isNullOrBlank()) return

    if (!info.hintText.isNullOrBlank()) {
        // Appends the error so it is read after the hint, e.g. "Email, Invalid address".
        info.hintText = "${info.hintText}, $error"
    } else {
        info.text = if (!info.text.isNullOrBlank()) "${info.text}, $error" else error
    }

    // Cleared so the error is not read again from the node's error field.
    info.error = null
}

/**
 * Hides the placeholder view from accessibility services.
 */
fun TextInputLayout.setPlaceholderNotAccessible() {
    // The placeholder stays visible and is only excluded from accessibility and focus.
    findViewById<View>(com.google.android.material.R.id.textinput_placeholder)?.apply {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        isFocusable = false
    }
}

/**
 * Manually passes the helper text to the AccessibilityNodeInfo when the text field is focused.
 */
fun TextInputLayout.accessibilityReadHelperOnFocus(info: AccessibilityNodeInfoCompat) {
    if (!hasFocus()) return

    // Labelling the field with the helper view makes screen readers read the helper with the
    // field.
    findViewById<View>(com.google.android.material.R.id.textinput_helper_text)?.let { helperTextView ->
        info.setLabeledBy(helperTextView)
    }
}
