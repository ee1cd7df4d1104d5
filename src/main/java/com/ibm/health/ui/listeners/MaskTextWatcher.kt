package com.ibm.health.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The [TextWatcher] for the [MaskTextProcessor], allowing to interact with the raw input of a given [editText].
 *
 * @param editText The target [EditText] affected by the [processor] upon
 * @param processor The processor handling the raw masking of the data
 */
internal class MaskTextWatcher(private val editText: EditText, private val processor: MaskTextProcessor) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Only records the change; the full new text is processed in afterTextChanged, which runs
        // after this.
        processor.prepare(start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        editText.update(this) {
            val (content, position) = processor.process(s.toString())

            setText(processor.createSpan(content))
            // The cursor is placed only after setText has replaced the text.
            setSelection(position)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not needed for masking
    }

    // Runs the change with the watcher detached so it does not trigger itself
    private fun EditText.update(watcher: TextWatcher, f: EditText.() -> Unit) {
        removeTextChangedListener(watcher)
        f()
        addTextChangedListener(watcher)
    }
}
