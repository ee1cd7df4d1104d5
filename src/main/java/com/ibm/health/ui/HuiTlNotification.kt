/*
 * Shows a dismissible notification row whose text comes from the ega_text XML attribute or the
 * text property, while its image button runs whatever callback setOnDismissClickedListener last
 * installed.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ibm.health.ui.databinding.EgaCommonComponentTlNotificationBinding

class HuiTlNotification @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = EgaCommonComponentTlNotificationBinding.inflate(LayoutInflater.from(context), this)

    private var button: ImageButton = binding.egaComponentTlNotificationButton
    private var textView: TextView = binding.egaComponentTlNotificationText
    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HuiTlNotification,
            0, 0
        )
        // When the attribute is absent getString returns null and the text becomes empty; the
        // TypedArray is recycled only after this read, since it must not be used afterwards.
        text = attributes.getString(R.styleable.HuiTlNotification_ega_text) ?: ""
        attributes.recycle()
    }

    fun setOnDismissClickedListener(listener: (() -> Unit)?) {
        // Passing null removes the click listener, so an earlier callback no longer runs.
        if (listener != null) {
            button.setOnClickListener {
                listener.invoke()
            }
        } else {
            button.setOnClickListener(null)
        }
    }
}
