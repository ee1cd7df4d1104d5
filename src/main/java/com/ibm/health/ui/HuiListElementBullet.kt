/*
 * Renders one list item as a text view with a bullet in front of it. The XML attributes can supply
 * the text, the bold or regular style, and the item's position and list size for accessibility.
 * setSpanned converts the string with getSpanned and hides the view when the result is empty. It
 * then adds a BulletSpan over the whole text, unless the formatted text already carries one.
 * setTextOrHide wraps setSpanned for nullable input.
 */
package com.ibm.health.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ibm.health.ui.util.getSpanned
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint

class HuiListElementBullet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Passed to BulletSpan as its gap width, which is in pixels, between the bullet and the
         * text.
         */
        private const val GAP_WIDTH = 16
    }

    init {
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // A view built in code skips all of this, so the caller must apply a style and the text
        // itself.
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HuiListElementBullet, 0, 0)

        val egaText = typedArray.getString(R.styleable.HuiListElementBullet_ega_text)
        // Text is applied only when the attribute is present.
        egaText?.let { setSpanned(egaText) }

        val bold = typedArray.getBoolean(R.styleable.HuiListElementBullet_ega_text_bold, false)
        if (bold)
            styleTextBold()
        else
            styleText()

        // With defaults of 1, an item with no numeration attributes is described as position 1 of
        // 1.
        val listPosition = typedArray.getInt(R.styleable.HuiListElementBullet_ega_numeration_position, 1)
        val listSize = typedArray.getInt(R.styleable.HuiListElementBullet_ega_numeration_size, 1)
        setAccessibilityDescription(listPosition, listSize)

        // Recycle only after every value has been read, because the array can't be used
        // afterwards.
        typedArray.recycle()
    }

    fun styleText() {
        setTextAppearance(R.style.EgaHuiText_Body1)
    }

    fun styleTextBold() {
        setTextAppearance(R.style.EgaHuiText_Body1_Bold)
    }

    fun setTextOrHide(text: String?) {
        // A null value hides the view. A non-null value can still end up hidden if setSpanned
        // formats it to nothing.
        if (text == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        setSpanned(text)
    }

    fun setSpanned(egaText: String) {
        val formatText = egaText.getSpanned()
        // Visibility follows the formatted result, not the raw string.
        visibility = if (formatText.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
        val text = SpannableString(formatText)
        val bullet = text.getSpans(0, formatText.length, BulletSpan::class.java)
        // Only add a bullet when the formatted text does not already contain one
        if (bullet.isEmpty()) {
            // The span covers the whole range with no flags, so the entire item is indented behind
            // one bullet.
            text.setSpan(BulletSpan(GAP_WIDTH), 0, formatText.length, 0)
        }
        super.setText(text)
    }

    fun setAccessibilityDescription(listPosition: Int, listSize: Int) {
        // Position and size go in as string arguments, e.g. position 2 and size 5 become "2" and
        // "5" in the formatted description.
        val description = resources.getString(
            com.ibm.ibmhealth_ui_common.R.string.hui_bulleted_list_a11y,
            listPosition.toString(),
            listSize.toString()
        )
        setRoleDescriptionAndActionHint(description)
    }
}
