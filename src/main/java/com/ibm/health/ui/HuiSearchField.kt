/*
 * Wraps a text input and a clear button in a search field whose text, hint and clear-button
 * behaviour can come from layout attributes. The init block reads those attributes and writes the
 * text and hint straight into the inflated input. onFinishInflate then wires the clear button,
 * sets its first visibility and attaches the editor and text listeners. After that, each text
 * change passes through afterTextChanged, which updates the clear button in "not empty" mode and
 * forwards the new text to the action set with setOnTextChangedAction.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.common.android.utils.hideKeyboard
import com.ibm.health.common.android.utils.showKeyboard
import com.ibm.health.ui.databinding.EgaCommonComponentSearchFieldBinding
import com.ibm.health.ui.listeners.SimpleTextWatcher

class HuiSearchField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Extra pixels added below the input's own height in the rectangle requested on screen, so
         * a field 48 px tall asks for an area 0 to 68 px high.
         */
        const val VIRTUAL_EDIT_TEXT_HEIGHT = 20
        /**
         * Values of the ega_clear_visibility attribute: 0 keeps the clear button shown, and 1
         * hides it while the text is empty; 0 is also used when the attribute is absent.
         */
        private const val CLEAR_VISIBILITY_ALWAYS = 0
        private const val CLEAR_VISIBILITY_NOT_EMPTY = 1
        const val KEYBOARD_ANIMATION_DELAY = 100L
    }

    private var onTextChangeAction: ((value: String) -> Unit)? = null
    private val binding = EgaCommonComponentSearchFieldBinding.inflate(LayoutInflater.from(context), this)

    private var clearVisibilityMode = CLEAR_VISIBILITY_ALWAYS

    init {
        // This block runs after binding and clearVisibilityMode are set, because Kotlin runs
        // initialisers and init blocks in declaration order; text set here comes before the
        // watcher is attached, so it never reaches onTextChangeAction.
        context.theme.obtainStyledAttributes(attrs, R.styleable.HuiSearchField, 0, 0).apply {
            clearVisibilityMode = getInt(R.styleable.HuiSearchField_ega_clear_visibility, CLEAR_VISIBILITY_ALWAYS)
            getString(R.styleable.HuiSearchField_ega_text)?.let {
                text = it
            }
            getString(R.styleable.HuiSearchField_ega_hint)?.let {
                hint = it
            }
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.egaSearchFieldClear.apply {
            setOnClickListener {
                // Clearing goes through the text setter, so the watcher then hides the button in
                // "not empty" mode and reports an empty string to the action.
                text = ""
            }

            // hidden only while the text is empty in "not empty" mode
            val hiddenWhenEmpty = clearVisibilityMode == CLEAR_VISIBILITY_NOT_EMPTY && text.isEmpty()

            visibility = if (!hiddenWhenEmpty) View.VISIBLE else View.GONE
        }

        initFieldValueEditTextListener()
    }

    fun focus() {
        focusWithKeyboard()
    }

    fun loseFocus() {
        binding.egaSearchFieldValue.clearFocus()
        hideKeyboard()
    }

    /**
     * Get or set the text on the search field.
     */
    var text: String
        get() = binding.egaSearchFieldValue.text.toString()
        set(value) {
            binding.egaSearchFieldValue.setText(value)
        }

    var hint: String
        get() = binding.egaSearchFieldValue.hint.toString()
        set(value) {
            binding.egaSearchFieldValue.hint = value
        }

    /**
     * Set an action to be triggered when the field's text changes.
     * Implementors should be conscious of validation triggers, since this action will be
     * called on every key stroke.
     */
    fun setOnTextChangedAction(action: (value: String) -> Unit) {
        onTextChangeAction = action
    }

    private fun focusWithKeyboard() {

        val searchEditText = binding.egaSearchFieldValue

        // set search field's focus
        searchEditText.requestFocus()

        // show the keyboard
        val theContext = searchEditText.context
        theContext.showKeyboard(searchEditText)

        // scroll the search text to perfect location on screen
        // delay scrolling for the duration of the keyboard animation
        searchEditText.postDelayed(
            {
                searchEditText.requestRectangleOnScreen(
                    Rect(
                        0,
                        0,
                        searchEditText.width,
                        searchEditText.height +
                            VIRTUAL_EDIT_TEXT_HEIGHT
                    )
                )
            },
            KEYBOARD_ANIMATION_DELAY
        )
    }

    private fun initFieldValueEditTextListener() {

        // Only the Done action is consumed, which drops focus and closes the keyboard; returning
        // false for any other action leaves it to the default handling.
        binding.egaSearchFieldValue.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {

                loseFocus()
                true
            } else {

                false
            }
        }

        binding.egaSearchFieldValue.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (clearVisibilityMode == CLEAR_VISIBILITY_NOT_EMPTY) {
                    binding.egaSearchFieldClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                }

                onTextChangeAction?.invoke(s.toString())
            }
        })
    }

    private fun hideKeyboard() {
        context.hideKeyboard(binding.egaSearchFieldValue.windowToken)
    }
}
