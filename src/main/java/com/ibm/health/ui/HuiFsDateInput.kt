/*
 * A date text input built on HuiTextInputLayout. It converts between the typed text and a
 * LocalDate with the formatter from DateInputValidation, and attaches a mask watcher built on the
 * placeholder TT.MM.JJJJ with '.' as divider. The invalid-data message embeds the current minimum
 * and maximum dates, so it is rebuilt in init and whenever either bound changes. The mask watcher
 * is created in onFinishInflate, and clear detaches it while the base class clears the text, so
 * the watcher does not see the changes that clearing makes.
 */
package com.ibm.health.ui

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import com.ibm.health.common.android.utils.toLocalDateOrNull
import com.ibm.health.ui.listeners.MaskTextProcessor
import com.ibm.health.ui.listeners.MaskTextWatcher
import com.ibm.health.ui.util.DateInputValidation
import com.ibm.health.ui.util.formatted
import java.time.LocalDate

class HuiFsDateInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : HuiTextInputLayout<LocalDate>(context, attrs, defStyleAttr) {

    /**
     * Returns null whenever the current text does not parse with the formatter.
     */
    var data: LocalDate?
        get() = text.toLocalDateOrNull(inputValidation.formatter)
        set(value) {
            val currentDate = text.toLocalDateOrNull(inputValidation.formatter)
            // Text is written only when the date actually changes; a null value writes an empty
            // string.
            if (value != currentDate) {
                text = value?.format(inputValidation.formatter) ?: ""
            }
        }

    override val inputValidation = DateInputValidation()

    private lateinit var textWatcher: TextWatcher
    override val placeholderDivider: String
        get() = "."

    private var invalidDataTextResId: Int = 0
    private var invalidDataContentDescriptionText: String? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HuiTextInputLayout).apply {
            // Stays -1 when unset, and setupDateValidationText then leaves the invalid-data
            // message null.
            invalidDataTextResId =
                getResourceId(R.styleable.HuiTextInputLayout_invalidDataText, -1)
            invalidDataContentDescriptionText =
                getString(R.styleable.HuiTextInputLayout_invalidDataContentDescription)

            setupDateValidationText()
            recycle()
        }
    }

    override fun textIsEmpty() = !dateIsNotEmpty()

    /**
     * Text that shows only the mask placeholder counts as empty, just like an empty string.
     */
    fun dateIsNotEmpty() = text.isNotEmpty() && text != DATE_INPUT_FORMAT

    // Builds the invalid-data message from the current min/max dates, if a message resource is set.
    private fun setupDateValidationText() {
        // For example, with minDate and maxDate set, the resource string receives both dates
        // formatted, in that order.
        val inputValidationText =
            if (invalidDataTextResId >= 0) {
                resources.getString(invalidDataTextResId,
                    inputValidation.minDate.formatted(),
                    inputValidation.maxDate.formatted())
            } else null

        // Only invalidData is replaced; the other attributes keep their values.
        attributes = attributes.copy(
            invalidData = AccessibilityText(inputValidationText,
                invalidDataContentDescriptionText)
        )
    }

    var maxValidDate: LocalDate
        get() = inputValidation.maxDate
        set(maxDate) {
            inputValidation.maxDate = maxDate
            setupDateValidationText()
        }

    var minValidDate: LocalDate
        get() = inputValidation.minDate
        set(minDate) {
            inputValidation.minDate = minDate
            setupDateValidationText()
        }

    override fun clear(withFocus: Boolean) {
        // Requires onFinishInflate to have run with an edit text present, because textWatcher is
        // only assigned there.
        editText?.removeTextChangedListener(textWatcher)
        super.clear(withFocus)
        editText?.addTextChangedListener(textWatcher)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        disableActionMode()
        val editText = editText
        if (editText != null) {
            // The mask processor gets the normal text color and the mask color, so typed digits
            // and the remaining placeholder characters can be colored differently.
            textWatcher = MaskTextWatcher(
                editText,
                MaskTextProcessor(DATE_INPUT_FORMAT,
                    '.',
                    getTextColor(),
                    getMaskTextColor()))
            addTextChangedListener(textWatcher)
            editText.isFocusable = true
        }
    }

    companion object {
        const val DATE_INPUT_FORMAT = "TT.MM.JJJJ"
    }
}
