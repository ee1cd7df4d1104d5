/*
 * An abstract Material text field that creates its own edit text at inflation, mirrors the typed
 * text into a state flow and maps the results of a subclass-supplied validator to error and helper
 * messages with separate spoken text. The init block reads styled attributes into an Attributes
 * snapshot, and every later step reads its icons, messages and flags from it. Each edit publishes
 * the text, hides any error, shows the helper text while focused and switches the end icon between
 * its configured drawable and a clear button. validate and setDataChangedListener both pass the
 * text through inputValidation, and saved state stores the text alongside the superclass state.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.ibm.health.ui.util.InputValidation
import com.ibm.health.ui.util.requestAccessibilityFocus
import com.ibm.health.ui.util.setErrorForAccessibility
import com.ibm.health.ui.util.setHelperTextForAccessibility
import com.ibm.health.ui.util.setPlaceholderNotAccessible

import kotlinx.coroutines.flow.MutableStateFlow

abstract class HuiTextInputLayout<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Updated only by the watcher added in onFinishInflate, so it stays empty until the first text
     * change after inflation.
     */
    val inputState: MutableStateFlow<String> = MutableStateFlow("")

    protected abstract val inputValidation: InputValidation<T>

    /**
     * Compared against each placeholder character as a string, so only a one-character value can
     * match; null or longer values leave the placeholder uncoloured.
     */
    protected open val placeholderDivider: String? = null

    lateinit var attributes: Attributes

    val endIcon: CheckableImageButton?
        get() = findViewById(com.google.android.material.R.id.text_input_end_icon)

    var text: String
        get() = editText?.text.toString()
        set(value) {
            editText?.setText(value)
        }

    init {
        // Both areas start hidden; the text watcher turns the error area off again on every edit.
        isHelperTextEnabled = false
        isErrorEnabled = false

        // All values are copied into Attributes before recycle, so nothing reads the typed array
        // afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.HuiTextInputLayout).apply {
            attributes = Attributes(
                inputStyle = getResourceId(R.styleable.HuiTextInputLayout_inputStyle, 0),
                imeOptions = getInteger(R.styleable.HuiTextInputLayout_android_imeOptions, 0),
                iconDrawable = endIconDrawable,
                clearIconDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ega_field_delete, null),
                clearIconContentDescription = resources.getString(com.ibm.ibmhealth_ui_common.R.string.hui_delete_value_button_a11y),
                placeHolderText = getString(R.styleable.HuiTextInputLayout_ega_placeholderText),
                helperText = AccessibilityText(
                    textToWrite = getString(R.styleable.HuiTextInputLayout_ega_helperText),
                    textToSpeak = getString(R.styleable.HuiTextInputLayout_ega_helperContentDescription)
                ),
                invalidFormat = AccessibilityText(
                    textToWrite = getString(R.styleable.HuiTextInputLayout_invalidFormatText),
                    textToSpeak = getString(R.styleable.HuiTextInputLayout_invalidFormatContentDescription)
                ),
                invalidData = AccessibilityText(
                    textToWrite = getString(R.styleable.HuiTextInputLayout_invalidDataText),
                    textToSpeak = getString(R.styleable.HuiTextInputLayout_invalidDataContentDescription)
                ),
                isOptional = getBoolean(R.styleable.HuiTextInputLayout_isOptional, false)
            )
            recycle()
        }
        // This runs during base-class construction, so an override of placeholderDivider backed by
        // a subclass field initializer is still null here; an override with a custom getter
        // returns its value.
        setPlaceHolder(
            placeHolderText = attributes.placeHolderText,
            divider = placeholderDivider
        )
        setPlaceholderNotAccessible()
        isSaveEnabled = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Themes the edit text with the inputStyle resource, which is 0 when the attribute is
        // absent.
        val wrappedContext = ContextThemeWrapper(context, attributes.inputStyle)
        val inputEditText = InputEditText(this, wrappedContext)
        // TextInputLayout adopts an added EditText as its editText; before this runs, every
        // editText?. call in this class does nothing.
        addView(
            inputEditText,
            0,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        )
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        setTextInputAccessibilityDelegate(InputLayoutAccessibilityDelegate(this))
        // Keeps the configured action and adds the no-fullscreen flag, so the keyboard never
        // switches to full-screen extract mode; for example IME_ACTION_NEXT stays NEXT.
        inputEditText.imeOptions = attributes.imeOptions.or(EditorInfo.IME_FLAG_NO_FULLSCREEN)
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                inputState.value = text?.toString().orEmpty()
                // Any keystroke hides an error shown by validate or setCustomError until it is
                // raised again.
                isErrorEnabled = false
                if (inputEditText.hasFocus()) {
                    showHelper()
                }
                updateEndIcon()
            }
        })
        // Refreshing on end-icon focus keeps the clear button visible when focus moves from the
        // text onto the icon, and restores the normal icon once focus leaves both.
        endIcon?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) requestAccessibilityFocus()
                updateEndIcon()
            }
            isCheckable = false
            // Drops the checkable background and draws the keyboard highlight selector on top
            // instead.
            background = null
            foreground = ContextCompat.getDrawable(context, R.drawable.ega_keyboard_highlight_selector)
        }
    }

    override fun clearFocus() {
        super.clearFocus()
        // Also drops focus from the child edit text, not just from the layout.
        editText?.clearFocus()
    }

    /**
     * Text is saved explicitly and restored through the text setter, which fires the watchers and
     * so refreshes inputState and the end icon.
     */
    override fun onSaveInstanceState(): Parcelable =
        SavedState(super.onSaveInstanceState(), text)

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.superState)
                this.text = state.text
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Each call adds another watcher without removing earlier ones, so every registered callback
     * fires. InvalidFormat reports null, while InvalidInput still passes its parsed data, so
     * callers receive a value that failed the data check.
     */
    fun setDataChangedListener(onDataChanged: (T?) -> Unit) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                when (val validationResult = inputValidation.validate(text?.toString())) {
                    is InputValidation.InvalidFormat -> onDataChanged(null)
                    is InputValidation.InvalidInput -> onDataChanged(validationResult.data)
                    is InputValidation.Valid -> onDataChanged(validationResult.data)
                }
            }
        })
    }

    fun validate(
        showError: Boolean = true,
        isOptional: Boolean = this.attributes.isOptional
    ): Boolean {
        // Empty and optional skips validation and returns true; an empty required field or any
        // non-empty field is validated.
        val shouldValidate = textIsEmpty().not() || isOptional.not()
        return if (shouldValidate) {
            val validationResult = inputValidation.validate(text)
            // InvalidFormat is matched by equality as a single object, InvalidInput by type
            // because it carries data.
            val hasError = validationResult == InputValidation.InvalidFormat ||
                validationResult is InputValidation.InvalidInput
            // With showError false only the result is returned and any error already shown is left
            // as it is.
            if (hasError && showError) {
                focusAndShowError(validationResult)
            }
            return hasError.not()
        } else {
            true
        }
    }

    fun setCustomError(
        errorMessage: String,
        textToSpeak: String? = null
    ) {
        // Shows a caller-supplied message without running the validator; the next keystroke hides
        // it.
        setErrorForAccessibility(errorMessage, textToSpeak)
        editText?.requestFocus()
    }

    /**
     * Drives the optional-field shortcut in validate; subclasses may redefine emptiness.
     */
    open fun textIsEmpty() = text.isEmpty()

    open fun clear(withFocus: Boolean = false) {
        // Clearing fires the text watchers, so inputState becomes empty and the end icon switches
        // back before the error is reset.
        editText?.text?.clear()
        setErrorForAccessibility()
        if (withFocus) {
            editText?.requestFocus()
        }
    }

    protected fun setInputLength(length: Int) {
        // A positive length replaces the whole filter array with one length filter; zero or
        // negative removes every filter, including any set elsewhere.
        if (length > 0) {
            editText?.filters = arrayOf(InputFilter.LengthFilter(length))
        } else {
            editText?.filters = arrayOf()
        }
    }

    protected fun addTextChangedListener(textWatcher: TextWatcher) {
        editText?.addTextChangedListener(textWatcher)
    }

    protected fun getTextColor(): Int {
        return ResourcesCompat.getColor(resources, com.ibm.ibmhealth_ui_common.R.color.ega_hui_onBackground100, null)
    }

    protected fun getMaskTextColor(): Int {
        return ResourcesCompat.getColor(resources, R.color.ega_text_input_hint, null)
    }

    protected fun disableActionMode(): EditText? {
        val editText = editText
        editText?.apply {
            // One no-op callback serves both selection and insertion action modes; the edit text
            // is returned, or null before inflation.
            val actionModeCallback = NoOpActionModeCallback()
            customSelectionActionModeCallback = actionModeCallback
            customInsertionActionModeCallback = actionModeCallback
        }
        return editText
    }

    private fun setPlaceHolder(
        placeHolderText: String?,
        divider: String?
    ) {
        val text = placeHolderText?.let { SpannableString.valueOf(it) }
        // Example: placeholder "DD.MM.YYYY" with divider "." gives spans at indices 2 and 5, each
        // one character wide, coloured like normal text while the rest keeps the hint colour.
        text?.forEachIndexed { index, c ->
            if (c.toString() == divider) {
                val colorSpan = ForegroundColorSpan(getTextColor())
                text.setSpan(colorSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        placeholderText = text
    }

    internal fun updateEndIcon() {
        val inputEditText = editText
        // The clear button appears only while the edit text or the icon itself has focus and some
        // text is present.
        if ((inputEditText?.hasFocus() == true || endIcon?.hasFocus() == true) && text.isNotEmpty()) {
            endIcon?.apply {
                setImageDrawable(attributes.clearIconDrawable)
                contentDescription = "${hint} ${attributes.clearIconContentDescription}"
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            // Clicking clears and refocuses; the resulting empty text makes the watcher call this
            // method again and restore the normal icon.
            setEndIconOnClickListener {
                clear(withFocus = true)
            }
        } else {
            endIcon?.apply {
                setImageDrawable(attributes.iconDrawable)
                contentDescription = null
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
            // Replaces the clear listener so the configured icon does not clear the text.
            setEndIconOnClickListener(null)
        }
    }

    internal fun showHelper() = setHelperTextForAccessibility(
        attributes.helperText.textToWrite,
        attributes.helperText.textToSpeak
    )

    /**
     * Invalid results also move focus to the edit text; Valid only removes any shown error.
     */
    private fun focusAndShowError(validationResult: InputValidation.ValidationResult<out T>) {
        when (validationResult) {
            InputValidation.InvalidFormat -> {
                setErrorForAccessibility(
                    attributes.invalidFormat.textToWrite,
                    attributes.invalidFormat.textToSpeak
                )
                editText?.requestFocus()
            }
            is InputValidation.InvalidInput -> {
                setErrorForAccessibility(
                    attributes.invalidData.textToWrite,
                    attributes.invalidData.textToSpeak
                )
                editText?.requestFocus()
            }
            is InputValidation.Valid -> {
                setErrorForAccessibility()
            }
        }.run { /* ignore result */ }
    }

    /**
     * Visible text and an alternative spoken text; either may be null.
     */
    data class AccessibilityText(
        val textToWrite: String? = null,
        val textToSpeak: String? = null
    )

    /**
     * Snapshot taken once in init and never replaced.
     */
    data class Attributes(
        val inputStyle: Int,
        val imeOptions: Int,
        val iconDrawable: Drawable?,
        val clearIconDrawable: Drawable?,
        val clearIconContentDescription: String?,
        val placeHolderText: String?,
        val helperText: AccessibilityText = AccessibilityText(),
        val invalidFormat: AccessibilityText = AccessibilityText(),
        val invalidData: AccessibilityText = AccessibilityText(),
        val isOptional: Boolean
    )

    /**
     * The text is written after the superclass state, and createFromParcel must read in that same
     * order.
     */
    private class SavedState(
        val state: Parcelable?,
        val text: String
    ) : BaseSavedState(state) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState =
                    SavedState(
                        state = parcel.readParcelable(SavedState::class.java.classLoader),
                        text = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(state, flags)
            dest.writeString(text)
        }
    }
}
