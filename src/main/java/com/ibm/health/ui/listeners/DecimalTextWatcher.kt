package com.ibm.health.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/**
 * A custom implementation of a text watcher, restricting to one fraction digit.
 */
internal class DecimalTextWatcher : TextWatcher {
    private var doubleValue = 0.0

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // Accepts digits with at most one dot and one digit after it; the empty string also
            // matches.
            val filter = Regex("^\\d*\\.?\\d?\$")
            // Comma is read as a dot, so "1,5" matches and the text is left as typed.
            val stripEuropean = s.toString().replace(',', '.')
            // An unparsable value keeps the last good value, which the text is then reset to.
            doubleValue = stripEuropean.toDoubleOrNull() ?: doubleValue

            //check if the current value matches our target regex filter
            if (filter.matchEntire(stripEuropean) == null) {
                //no match, replace the input with the value we have so far
                val targetValue = if (doubleValue == doubleValue.toLong().toDouble()) {
                    // Whole numbers are written without a fraction, e.g. 3.0 becomes "3".
                    String.format(Locale.getDefault(), "%d", doubleValue.toLong())
                } else {
                    //convert the value to float to have the `format` only keep a single digit
                    String.format(
                        Locale.getDefault(), "%.1f",
                        (doubleValue * POWER_MULTIPLIER).toLong().toFloat() / POWER_MULTIPLIER
                    )
                }

                //check against the current value, do nothing if it's the same
                if (targetValue != s.toString()) {
                    // Replacing fires this watcher again; skipping equal text stops the recursion.
                    s.replace(0, s.length, targetValue)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Required by TextWatcher, nothing to do here.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Required by TextWatcher, nothing to do here.
    }

    internal companion object {
        private const val POWER_MULTIPLIER = 10.0
    }
}
