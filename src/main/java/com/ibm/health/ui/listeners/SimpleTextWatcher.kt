package com.ibm.health.ui.listeners

import android.text.TextWatcher

/**
 * A [TextWatcher] that only needs [afterTextChanged]; the two other callbacks do nothing.
 */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
