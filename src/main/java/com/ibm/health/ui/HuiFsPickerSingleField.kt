package com.ibm.health.ui

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.google.android.material.textfield.TextInputLayout
import com.ibm.health.ui.util.accessibilityConvertToBtn
import com.ibm.health.ui.util.disableTyping
import com.ibm.health.ui.util.getString
import com.ibm.health.ui.util.removeActionLabel
import com.ibm.health.ui.util.setActionLabel
import com.ibm.health.ui.util.setEndIconBasedOnEmptyState
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * Common Picker Compound that will open a list dialog (either a Spinner or custom implementation)
 * for the user to select an item from the list. After the dialog is closed the value for this component will be shown.
 * The usage of this component is recommended for displaying and selecting short values (e.g. "Yes" / "No") and should
 * not be used for longer texts, use [HuiFsPickerLabelAndField] instead.
 *
 * @param context       the base context
 * @param attrs         the attribute values assigned to this component when used with a reference in a xml file
 * @param defStyleAttr  the default style (in a theme resource) for this component to use
 * @param styleRes      the default style resource for this component
 *
 *
 * @see HuiFsPickerLabelAndField
 *
 */
public class HuiFsPickerSingleField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    styleRes: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    styleRes
) {

    /**
     * This [TextInputLayout] holds the actual content of this selection component.
     */
    public var inputLayout: TextInputLayout
        private set

    /**
     * The [EditText] this is hosted by the [inputLayout]. The actual content of the component.
     */
    public var editText: EditText
        private set

    /**
     * The hint on this field.
     */
    public var hint: CharSequence? = null
        set(value) {
            field = value
            // Clearing the cached empty-state tag makes the next update rebuild hint and content
            // description, even when the emptiness did not change.
            setTag(R.id.ega_hui_fs_picker_single_field_empty_tag, null)
            updateHintAndContentDescription()
        }

    /**
     * The placeholder that is shown if the field is empty.
     */
    public var placeholder: CharSequence? = null
        set(value) {
            field = value
            setTag(R.id.ega_hui_fs_picker_single_field_empty_tag, null)
            updateHintAndContentDescription()
        }

    /**
     * Sets the text for this field
     */
    public var text: String
        get() = editText.text.toString()
        set(value) {
            // This fires the text watcher while the tag still holds the old state, so that pass
            // may return early. Clearing the tag and updating again below always applies the new
            // value.
            editText.setText(value)
            setTag(R.id.ega_hui_fs_picker_single_field_empty_tag, null)
            updateHintAndContentDescription()
        }

    /**
     * The text that will be used for this field for a11y purposes.
     * Setting this property will cause HuiFsPickerSingleField to use this text for accessibility purposes.
     * In case you haven't set any a11y text, the current value of the `text`
     * field will be used/read.
     * In order to remove this a11y text, just set it to null again.
     */
    public var textA11Y: String? = null
        set(value) {
            // Only the non-empty description reads this, so a change while the field is empty has
            // no visible effect until text is set.
            field = value
            setTag(R.id.ega_hui_fs_picker_single_field_empty_tag, null)
            updateHintAndContentDescription()
        }

    /**
     * Stays empty unless ega_isMandatory is set. It is appended after a ": " in every content
     * description.
     */
    private var mandatoryHint: String = ""

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.HuiFsPickerSingleField
        )
        // Without ega_input_style, the Select style is used, which maps to the generic layout
        // below.
        val style =
            styledAttributes.getResourceId(
                R.styleable.HuiFsPickerSingleField_ega_input_style,
                R.style.EgaTextInputLayout_Select
            )

        val view = inflate(context, getLayoutForStyle(style), this)
        // Because inflate attaches to this frame, the layout's root is child 0. It must be a
        // TextInputLayout or this cast throws.
        inputLayout = (view as ViewGroup).getChildAt(0) as TextInputLayout
        // Throws IllegalArgumentException if the inflated TextInputLayout holds no EditText.
        editText = requireNotNull(inputLayout.editText)

        if (styledAttributes.getBoolean(R.styleable.HuiFsPickerSingleField_ega_isMandatory, false)
        ) {
            // Must run before text, hint and placeholder are applied, because their setters
            // already build the content description from it.
            mandatoryHint = context.getString(CommonR.string.hui_mandatory_info_a11y)
        }

        styledAttributes.getString(R.styleable.HuiFsPickerSingleField_ega_text)?.let {
            // The text watcher is not registered yet, so only this setter's own update runs here.
            text = it
        }
        styledAttributes.getString(R.styleable.HuiFsPickerSingleField_ega_hint)?.let {
            hint = it
        }
        styledAttributes.getString(R.styleable.HuiFsPickerSingleField_ega_placeholder)?.let {
            placeholder = it
        }
        styledAttributes.recycle()

        configureAccessibility()
        // The frame reports the inner field's drawable states, such as pressed and focused, as its
        // own.
        setAddStatesFromChildren(true)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Because of the empty-state tag, this only refreshes when the text switches between
            // empty and non-empty. Text changed directly on editText from one value to another
            // keeps the older description.
            override fun afterTextChanged(s: Editable?) {
                updateHintAndContentDescription()
            }
        })
        inputLayout.endIconContentDescription = getString(CommonR.string.hui_delete_input_button_a11y)
        inputLayout.isEndIconCheckable = false
    }

    private fun configureAccessibility() {
        isFocusable = true
        isFocusableInTouchMode = false
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        inputLayout.isFocusable = false
        inputLayout.isFocusableInTouchMode = false

        // TYPE_NULL keeps the soft keyboard from opening. The value is only set through code after
        // a selection.
        editText.inputType = InputType.TYPE_NULL
        editText.isFocusableInTouchMode = false
        editText.disableTyping()
        editText.accessibilityConvertToBtn(
            roleDescription = getString(CommonR.string.hui_button_element_a11y),
            actionHint = getString(CommonR.string.hui_open_optionlist_hint_a11y_android)
        )
    }

    override fun setNextFocusForwardId(nextFocusForwardId: Int) {
        // Focus and clicks land on the inner field, so these calls are forwarded to it rather than
        // applied to the frame.
        editText.nextFocusForwardId = nextFocusForwardId
    }

    override fun setOnClickListener(l: OnClickListener?) {
        editText.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner field is toggled here. The frame takes its visible state from its
        // children.
        editText.isEnabled = enabled
    }

    /**
     * Sets the text for this field
     */
    public fun setText(@StringRes text: Int, vararg params: Any?) {
        this.text = getString(text, *params)
    }

    /**
     * Sets the hint for this field
     */
    public fun setHint(@StringRes hint: Int, vararg params: Any?) {
        this.hint = getString(hint, *params)
    }

    /**
     * Sets the a11y hint for this component.
     */
    public fun setActionLabel(@StringRes label: Int, vararg params: Any?) {
        setActionLabel(getString(label, *params))
    }

    /**
     * Sets the a11y hint for this component.
     * If the action label is null or empty the action label is removed.
     */
    public fun setActionLabel(label: String?) {
        // Both null and "" remove the label instead of setting an empty one.
        if (label.isNullOrEmpty()) {
            editText.removeActionLabel()
        } else {
            editText.setActionLabel(label)
        }
    }

    /**
     * Configure the 'end icon' of this picker, which is by default set to show a 'x' icon to
     * clear the field but can be changed if needed. This should be only shown if this field is not empty.
     *
     * For accessibility reasons this does not really work and logically there will be a dedicated "clear" button used.
     *
     * @param drawable          the optional resource for the end icon. By default it will
     *                          show a known 'x' drawable
     * @param onClearClicked    the optional click listener. By default it will reset the value
     *                          of the field by default
     */
    @Deprecated("Do not use this pattern anymore. The clearing of the value should be done in the item selection popup for accessibility reasons.")
    public fun setOnClearAction(
        @DrawableRes drawable: Int? = null,
        onClearClicked: ((view: View) -> Unit)? = null
    ) {
        inputLayout.setEndIconBasedOnEmptyState(
            contentIconRes = drawable,
            contentAction = onClearClicked
        )
    }

    private fun updateHintAndContentDescription() {
        if (text.isEmpty()) {
            // already set
            if (getTag(R.id.ega_hui_fs_picker_single_field_empty_tag) == true) {
                return
            }

            setTag(R.id.ega_hui_fs_picker_single_field_empty_tag, true)
            // With no placeholder, the hint fills both roles. For example, hint "Country" gives
            // the description "Country: " plus mandatoryHint.
            inputLayout.hint = placeholder ?: hint
            inputLayout.placeholderText = placeholder ?: hint
            editText.contentDescription = "${inputLayout.hint}: $mandatoryHint"
        } else {
            // already set
            if (getTag(R.id.ega_hui_fs_picker_single_field_empty_tag) == false) {
                return
            }

            setTag(R.id.ega_hui_fs_picker_single_field_empty_tag, false)
            // placeholderText is left as set; only the hint changes here. Example: hint "Country",
            // text "Germany", no textA11Y gives "Country: Germany: " plus mandatoryHint.
            inputLayout.hint = hint
            editText.contentDescription = "$hint: ${textA11Y ?: text}: $mandatoryHint"
        }
    }

    @LayoutRes
    private fun getLayoutForStyle(@StyleRes style: Int): Int {
        // Matched by exact style resource id. Any other style, Select included, gets the generic
        // layout.
        return when (style) {
            R.style.EgaTextInputLayout_Date -> R.layout.ega_hui_fs_select_text_date
            R.style.EgaTextInputLayout_Time -> R.layout.ega_hui_fs_select_text_time
            else -> R.layout.ega_hui_fs_select_text
        }
    }
}
