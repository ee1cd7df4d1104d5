package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text for digit input that passes key events to [internalKeyListener] first.
 */
class HuiDigitEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var internalKeyListener: View.OnKeyListener? = null

    /**
     * Captures key-down events and gives precedence to the internal listener.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Digit keys 0 to 9 record this view's id; any other key clears the record to null.
        pendingKey = KeyHandler(keyCode, id).takeIf { keyCode in (KeyEvent.KEYCODE_0)..(KeyEvent.KEYCODE_9) }
        return internalKeyListener?.onKey(this, keyCode, event) == true
                || super.onKeyDown(keyCode, event)
    }

    /**
     * Captures key-up events and gives precedence to the internal listener.
     * Events are consumed when the last digit key was pressed on another view.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallows the key-up when the last digit key-down came from a view with a different id;
        // with no pending digit, this view's own id passes the check.
        if ((pendingKey?.viewId ?: id) != id) return true
        return internalKeyListener?.onKey(this, keyCode, event) == true
                || super.onKeyUp(keyCode, event)
    }

    /**
     * Takes in a key-code value and a unique viewId assigned by the android framework.
     */
    private data class KeyHandler(
        val code: Int,
        val viewId: Int
    )

    /**
     * pendingKey lives in the companion, so one value is shared by every instance.
     */
    companion object {
        /**
         * The last pressed digit key (0 to 9), or null if the last pressed key was not a digit.
         */
        private var pendingKey: KeyHandler? = null
    }
}
