package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import com.ibm.health.common.android.utils.toLocalTimeOrNull
import com.ibm.health.ui.listeners.MaskTextProcessor
import com.ibm.health.ui.listeners.MaskTextWatcher
import com.ibm.health.ui.util.TimeInputValidation
import java.time.LocalTime

/**
 *  A time input that uses the [HuiTextInputLayout] with a time mask.
 *  It has an automatic logic for working with a format of "hh:mm" and works in conjunction with [TimeInputValidation].
 *  Its content can be also accessed by [HuiFsTimeInput.data] property returning a [LocalTime?] object.
 */
class HuiFsTimeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HuiTextInputLayout<LocalTime>(context, attrs, defStyleAttr) {

    /**
     * Sets and gets the data of the input.
     * The [LocalTime?] objects is converted from the text of the EditText using the formatter of
     * [inputValidation]
     */
    var data: LocalTime?
        get() = text.toLocalTimeOrNull(inputValidation.formatter)
        set(value) {
            // Only rewrites the text when the time differs from the parsed current text, so an
            // equal value leaves the typed text as it is. Null becomes an empty string.
            if (value != text.toLocalTimeOrNull(inputValidation.formatter))
                text = value?.format(inputValidation.formatter) ?: ""
        }

    override val inputValidation: TimeInputValidation = TimeInputValidation()

    override fun onFinishInflate() {
        super.onFinishInflate()
        disableActionMode()
        editText?.let {
            // The mask watcher is attached only when an EditText exists. Its ':' separator must
            // match getPlaceholderDivider.
            addTextChangedListener(
                MaskTextWatcher(
                    editText = it,
                    processor = MaskTextProcessor(
                        mask = "hh:mm",
                        divider = ':',
                        textColorSpan = getTextColor(),
                        placeHolderColorSpan = getMaskTextColor()
                    )
                )
            )
        }
    }

    /**
     * Same separator as the "hh:mm" mask in onFinishInflate.
     */
    override val placeholderDivider: String? = ":"
}
