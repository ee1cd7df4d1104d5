package com.ibm.health.ui

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ibm.health.ui.util.setMovementMethodIfNeeded
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Text view whose links can be clicked. It counts the links of its text, and a custom click
 * listener gets the clicked link's URL instead of the link opening itself.
 */
open class HuiLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var linkMovementMethod: BetterLinkMovementMethod = BetterLinkMovementMethod.newInstance()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.HuiLinkTextView, defStyleAttr, 0).apply {
            if (hasValue(R.styleable.HuiLinkTextView_ega_link_color)) {
                setLinkTextColor(getColorStateList(R.styleable.HuiLinkTextView_ega_link_color))
            }
            recycle()
        }
        setMovementMethodIfNeeded(linkMovementMethod)
    }

    /** Number of clickable links in the current text. */
    val linkCount: Int
        get() = (text as? Spanned)?.getSpans(0, text.length, ClickableSpan::class.java)?.size ?: 0

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Called from the super constructor before the field is set.
        @Suppress("SENSELESS_COMPARISON")
        if (linkMovementMethod != null) setMovementMethodIfNeeded(linkMovementMethod)
    }

    /** Clicked links go to [listener] with their URL and are not opened. */
    fun setCustomClickListener(listener: (String) -> Unit) {
        linkMovementMethod = BetterLinkMovementMethod.newInstance().setOnLinkClickListener { _, url ->
            listener(url)
            true
        }
        setMovementMethodIfNeeded(linkMovementMethod)
    }
}
