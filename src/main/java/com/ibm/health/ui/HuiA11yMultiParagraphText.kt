/*
 * Shows a string as a vertical series of text views, one per non-empty line. When there is more
 * than one line, each view is marked focusable for screen readers. Setting text clears the child
 * views of multiParagraphTextView and rebuilds them from scratch. TextViewFactory creates each
 * child, choosing a link-capable view when a paragraph's markup contains clickable spans. In XML,
 * init reads the style and then the text.
 */
package com.ibm.health.ui

import android.content.Context
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.ibm.health.ui.databinding.EgaCommonA11yMultiParagraphTextBinding
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.setPaddings
import com.ibm.health.ui.util.updateMargins

class HuiA11yMultiParagraphText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = EgaCommonA11yMultiParagraphTextBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var textValue: String? = ""

    /**
     * Style applied to plain paragraphs only; changing it has no effect until text is assigned
     * again.
     */
    var textStyle = 0

    private val multiParagraphTextView
        get() = binding.multiParagraphTextView

    /**
     * Sets the text by splitting it into paragraphs.
     * Displays each paragraph as separate [TextView].
     */
    var text: String?
        get() = textValue ?: ""
        set(value) {
            textValue = value

            with(multiParagraphTextView) {
                removeAllViews()
                updateMargins(0, 0, 0, 0)

                val textViewFactory = TextViewFactory(context, textStyle)

                // Null, empty or whitespace-only text hides the whole view instead of showing
                // empty children.
                if (value?.isNotBlank() == true) {
                    visibility = VISIBLE
                    // Example: "A\n\nB" splits to ["A", "", "B"], and the filter keeps ["A", "B"],
                    // giving two views; a line holding only spaces is not empty and is kept.
                    val children = value.split(PARAGRAPH_SEPARATOR).filter { it.isNotEmpty() }
                    val screenReaderFocusable = children.size > 1

                    children.forEachIndexed { index, view ->
                        val child = textViewFactory.create(view, screenReaderFocusable)

                        // Only paragraphs before the last get bottom padding, so space appears
                        // between paragraphs but not after the final one.
                        if (index != children.size - 1) {
                            child.setPaddings(
                                bottom = com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one_half
                            )
                        }

                        addView(child)
                    }
                } else {
                    visibility = GONE
                }
            }
        }

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HuiA11yMultiParagraphText,
            0,
            0
        )

        // Read before text is assigned below, because the text setter builds its views with
        // textStyle.
        textStyle = array.getResourceId(
            R.styleable.HuiA11yMultiParagraphText_ega_text_style,
            R.style.EgaLabelContainerValue
        )
        text = array.getString(
            R.styleable.HuiA11yMultiParagraphText_ega_text
        ) ?: ""
    }

    private class TextViewFactory constructor(
        private val context: Context,
        private val textStyle: Int
    ) {
        fun create(text: String, screenReaderFocusable: Boolean): TextView {
            val spannedText = text.getSpanned()
            val clickableSpans =
                spannedText.getSpans(0, spannedText.length, ClickableSpan::class.java)

            // Plain paragraphs get textStyle through the four-argument TextView constructor; link
            // paragraphs use HuiLinkTextView without that style.
            val textView = if (clickableSpans.isNotEmpty()) {
                HuiLinkTextView(context, null, 0)
            } else {
                TextView(context, null, 0, textStyle)
            }

            textView.text = text.getSpanned()

            ViewCompat.setScreenReaderFocusable(
                textView,
                screenReaderFocusable
            )
            return textView
        }
    }

    private companion object {
        @Deprecated("This constant is only to support backward compatibility")
        const val PARAGRAPH_SEPARATOR = "\n"
    }
}
