package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import com.ibm.health.ui.util.InputValidation

/**
 * Input component for general text. This text field does not apply any format mask or validation.
 * @param context       the base context
 * @param attrs         the attribute values assigned to this component when used with a reference in a xml file
 * @param defStyleAttr  the default style (in a theme resource) for this component to use
 */
public class HuiFsSimpleTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HuiTextInputLayout<String>(context, attrs, defStyleAttr) {

    /**
     * Returns the input unchanged and accepts every string, including an empty one, so this field
     * never reports a validation error.
     */
    override val inputValidation: InputValidation<String> =
        object : InputValidation<String>() {
            override fun getValue(input: String?): String? = input

            override fun isValid(value: String): Boolean = true
        }
}
