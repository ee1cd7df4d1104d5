/*
 * Collects a code typed into six single-character fields and publishes it. Each field's text
 * watcher moves focus to the next field once a character is entered, or hides the keyboard on the
 * last field, then calls updateState. updateState joins all field texts into one string, stores it
 * together with a validity flag in the state flow and notifies onInputUpdate. A key listener on
 * each field handles delete by clearing that field, or, when it is already empty, by moving focus
 * back one field. Validity only compares the string's length with the number of fields.
 */
package com.ibm.health.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.common.android.utils.hideKeyboard
import com.ibm.health.ui.databinding.EgaHuiCanCodeInputBinding
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint
import com.ibm.ibmhealth_ui_common.R as CommonR
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Generic CAN input component.
 */
class HuiCanCodeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init by inflating the layout directly into this view.
     */
    private val binding: EgaHuiCanCodeInputBinding

    var onInfoButtonClick: (() -> Unit)? = null
    var onInputUpdate: ((String, Boolean) -> Unit)? = null

    /**
     * Starts empty and invalid; the updateState call in init then replaces it with the joined
     * field texts.
     */
    val state = MutableStateFlow(HuiCanCodeState(can = "", isValid = false))

    init {
        binding = EgaHuiCanCodeInputBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        // Runs before any listener is attached; onInputUpdate is still null here, so only the
        // state flow gets this first value.
        updateState()

        infoButton.setOnClickListener {
            onInfoButtonClick?.invoke()
        }

        // getOrElse falls back to the field itself at both ends, so the first field has no
        // previous one and the last has no next one; for index 5, next is itself, so entering a
        // character there hides the keyboard.
        inputFields.forEachIndexed { index, editText ->
            val nextFocusEditText =
                inputFields.getOrElse(index + 1) { editText }
            val previousFocusEditText =
                inputFields.getOrElse(index - 1) { editText }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only non-empty text moves focus; clearing a field leaves focus in place but
                    // still updates the state.
                    if (s.isNullOrEmpty().not()) {
                        if (nextFocusEditText != editText) {
                            nextFocusEditText.requestFocus()
                        } else {
                            editText.context.hideKeyboard(editText.windowToken)
                        }
                    }
                    updateState()
                }
            })

            // On a delete key-down, returns true to consume the event; every other key or action
            // returns false and is handled normally.
            editText.internalKeyListener = View.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    if (editText.text.isNullOrEmpty()) {
                        previousFocusEditText.requestFocus()
                    } else {
                        // Clearing the text fires the watcher above, which updates the state
                        // without moving focus.
                        editText.text = null
                    }

                    true
                } else {
                    false
                }
            }

            // The hint is given the 1-based field position and the total count as format
            // arguments, e.g. index 0 gives "1" and "6".
            editText.setRoleDescriptionAndActionHint(
                roleDescription = resources.getString(CommonR.string.hui_input_field_a11y),
                hint = resources.getString(
                    CommonR.string.hui_can_screen_field_digit_accessibility_common,
                    index.inc().toString(),
                    "6"
                ),
            )
        }

        codeLabel.setAccessibilityHeading()
    }

    /**
     * A new array is built on each access; its order sets both the focus chain and the order in
     * which characters are joined.
     */
    internal val inputFields: Array<HuiDigitEditText>
        get() = arrayOf(
            binding.codeInput1,
            binding.codeInput2,
            binding.codeInput3,
            binding.codeInput4,
            binding.codeInput5,
            binding.codeInput6
        )

    private val infoButton: ImageView
        get() = binding.codeInfo

    private val codeLabel: View
        get() = binding.codeLabel

    /**
     * Only the length is checked; e.g. five filled fields give a 5-character string, which is
     * invalid.
     */
    fun isValid(can: String): Boolean = can.length == inputFields.size

    /**
     * @return [Array] of [View]s that are supposed to get the focus on keyboard navigation
     * ([KeyEvent.KEYCODE_TAB]).
     * Only use after the [binding] is set and the content is present.
     */
    fun getKeyboardFocusViews(): Array<View> {
        // The info button comes first, followed by the fields in input order.
        val result = mutableListOf<View>()

        result += infoButton
        result += inputFields

        return result.toTypedArray()
    }

    fun updateState() {
        val can = CAN

        state.value = HuiCanCodeState(can, isValid(can))

        onInputUpdate?.invoke(can, isValid(can))
    }

    /**
     * Empty fields add nothing, so a gap shortens the result; fields "1", "" and "3" with the rest
     * empty give "13".
     */
    private val CAN: String
        get() = inputFields.joinToString("") {
            it.text.toString()
        }
}
