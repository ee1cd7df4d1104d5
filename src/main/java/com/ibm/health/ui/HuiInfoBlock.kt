package com.ibm.health.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ibm.health.ui.databinding.EgaCommonComponentInfoBlockBinding
import com.ibm.health.ui.util.setAccessibilityHeading
import com.ibm.health.ui.util.setMargins
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.health.ui.util.setSafeOnClickListener
import com.ibm.health.ui.util.updateMargins

/**
 * The [HuiInfoBlock] is a card view that can display a [title] and a [text].
 * It can also show an icon which can be placed on the right or the left.
 * You can set:
 * - a [title] that is hidden if empty.
 * - a [text] shown by the [infoBlockText], a [HuiA11yMultiParagraphText].
 * - an icon with a click action.
 * - an action button with a click action.
 *
 * You can add the following xml tag to your layout to add a [HuiInfoBlock]:
 * ```
 *         <com.ibm.health.ui.HuiInfoBlock
 *             android:id="@+id/hui_info_block"
 *             android:layout_width="wrap_content"
 *             android:layout_height="wrap_content"
 *             app:ega_background="@drawable/ega_common_background_info_block"
 *             app:ega_title="@string/update_needed_title"
 *             app:ega_text="@string/update_needed_text"
 *             app:ega_title_style="@style/P1SemiBold"
 *             app:ega_text_style="@style/P2"
 *             app:ega_title_margin="8dp"
 *             app:ega_icon_margin="24dp"
 *             app:ega_button="@string/update_needed_button"
 *             app:ega_icon="@drawable/ega_cross_mark_red"
 *             app:ega_icon_position="right" />
 * ```
 * The default style is [R.style.EgaHuiCard_EgaHuiInfoBlock].
 */
class HuiInfoBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.EgaHuiCard_EgaHuiInfoBlock
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this as root attaches the children directly to this layout.
     */
    private val binding = EgaCommonComponentInfoBlockBinding.inflate(LayoutInflater.from(context), this)

    private val infoBlockTitle: TextView
        get() = binding.egaInfoBlockTitle

    private val actionButton: Button
        get() = binding.egaInfoBlockButton

    /** HuiA11yMultiParagraphText getter that returns the [HuiA11yMultiParagraphText] that is used
     * by this [HuiInfoBlock].
     */
    val infoBlockText: HuiA11yMultiParagraphText
        get() = binding.egaInfoBlockText

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val infoIconLeft: ImageView
        get() = binding.egaInfoBlockIconLeft

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val infoIconRight: ImageView
        get() = binding.egaInfoBlockIconRight

    /**
     * Title getter and setter.
     *
     * The title is hidden if it is null or empty.
     */
    var title: String?
        get() = infoBlockTitle.text.toString()
        set(value) {
            storedTitle = value ?: ""

            // Null or empty hides the title view. The getter then returns "" rather than null.
            infoBlockTitle.setOrHideIfEmpty(value)
        }

    private var storedTitle: String = ""

    /**
     * Text getter and setter.
     */
    var text: String?
        get() = infoBlockText.text
        set(value) {
            storedText = value ?: ""

            infoBlockText.text = value
        }

    private var storedText: String = ""

    init {
        infoBlockTitle.setAccessibilityHeading()

        val styleArray = if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.HuiInfoBlock, defStyleAttr, defStyleRes)
        } else null

        // Without attrs the array is obtained with no default style, so values come from the theme
        // or the fallbacks in applyStyle.
        styleArray?.apply {
            this@HuiInfoBlock.applyStyle(this)
            // Recycled only after applyStyle has read every value, because a recycled TypedArray
            // can't be read.
            recycle()
        } ?: run {
            val array = context.obtainStyledAttributes(null, R.styleable.HuiInfoBlock, 0, 0)
            this@HuiInfoBlock.applyStyle(array)
            array.recycle()
        }
    }

    private fun applyStyle(styleArray: TypedArray) {

        // Falls back to the standard info block background when none is given.
        styleArray.getDrawable(R.styleable.HuiInfoBlock_ega_background)?.let { background = it }
                ?: run { background = ContextCompat.getDrawable(context, R.drawable.ega_hui_info_block_bg) }

        // Set through the setters, so a missing ega_title hides the title view.
        title = styleArray.getString(R.styleable.HuiInfoBlock_ega_title)

        text = styleArray.getString(R.styleable.HuiInfoBlock_ega_text)

        val titleStyle = styleArray.getResourceId(R.styleable.HuiInfoBlock_ega_title_style, R.style.EgaHuiInfoBlockTitle)
        // A resource id of 0 leaves the current appearance unchanged.
        if (titleStyle != 0) {
            TextViewCompat.setTextAppearance(infoBlockTitle, titleStyle)
        }

        val textStyle = styleArray.getResourceId(R.styleable.HuiInfoBlock_ega_text_style, R.style.EgaHuiInfoBlockText)
        if (textStyle != 0) {
            infoBlockText.textStyle = textStyle
        }

        // Applied as the text's top margin, so it is the gap between title and text. Default is
        // ega_grid_one_half.
        val titleMargin = styleArray.getDimensionPixelSize(
            R.styleable.HuiInfoBlock_ega_title_margin,
            styleArray.resources.getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one_half)
        )
        infoBlockText.updateMargins(top = titleMargin)

        // The same value is used for start and end of both title and text, whichever side the icon
        // is on.
        styleArray.getDimensionPixelSize(
            R.styleable.HuiInfoBlock_ega_icon_margin,
            styleArray.resources.getDimensionPixelSize(com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_info_block_info_margin_start)
        ).also {
            infoBlockTitle.updateMargins(start = it, end = it)
            infoBlockText.updateMargins(start = it, end = it)
        }

        // [HuiInfoBlock] with button
        styleArray.getString(R.styleable.HuiInfoBlock_ega_button)?.let {
            actionButton.visibility = View.VISIBLE
            actionButton.text = it
        } ?: run {
            actionButton.visibility = View.GONE
        }
        // All caps unless ega_button_all_caps is explicitly false.
        styleArray.getBoolean(R.styleable.HuiInfoBlock_ega_button_all_caps, true).also {
            actionButton.isAllCaps = it
        }

        styleArray.getDrawable(R.styleable.HuiInfoBlock_ega_icon)?.let {
            setIcon(it)
        }

        // Any value other than ICON_POSITION_LEFT, including a missing attribute, shows the right
        // icon.
        when (styleArray.getInt(R.styleable.HuiInfoBlock_ega_icon_position, ICON_POSITION_RIGHT)) {
            ICON_POSITION_LEFT -> {
                infoIconLeft.visibility = View.VISIBLE
                infoIconRight.visibility = View.GONE
            }
            else -> {
                infoIconRight.visibility = View.VISIBLE
                infoIconLeft.visibility = View.GONE
            }
        }
    }

    //region Information icon

    /**
     * Set the icon of the [HuiInfoBlock] on both the left and the right position.
     * @param icon Drawable to set in the [HuiInfoBlock]
     * @see setIcon(Int)
     */
    fun setIcon(icon: Drawable?) {
        // Both image views hold the icon; only the one chosen by ega_icon_position is visible.
        infoIconRight.setImageDrawable(icon)
        infoIconLeft.setImageDrawable(icon)
    }

    /**
     * Set the icon of the [HuiInfoBlock] on both the left and the right position.
     * @param icon Resource id of the drawable to set in the [HuiInfoBlock]
     * @see setIcon(Drawable)
     */
    fun setIcon(@DrawableRes icon: Int) {
        infoIconRight.setImageResource(icon)
        infoIconLeft.setImageResource(icon)
    }

    /**
     * Sets the on click action for the icon in the [HuiInfoBlock].
     * The icon needs to be set in advance.
     * @param action Callback function that is used in the [HuiInfoBlock]
     */
    fun setIconClickAction(action: (View) -> Unit) {
        // Both sides get the listener, so the action works on whichever icon is visible.
        infoIconRight.setOnClickListener (action)
        infoIconLeft.setOnClickListener (action)
    }

    //endregion

    /**
     * Sets the on click action for the button in the [HuiInfoBlock].
     *
     * The button needs to be set in advance via xml.
     *
     * Position of the button in the InfoBlock:
     *           This is a title
     *           This is the text area.
     *           [Button Text Content]
     *
     * @param action Callback function to be defined in the [HuiInfoBlock]
     */
    fun setActionButtonClickListener(action: (View) -> Unit) {
        actionButton.setSafeOnClickListener(action)
    }

    /**
     * Sets the text for this [HuiInfoBlock]. If the text is null or blank the view gets hidden
     */
    fun setTextOrHide(text: String?) {
        // Blank text, such as only spaces, hides the block and leaves the previous text in place.
        if (text.isNullOrBlank()) {
            visibility = GONE
        } else {
            this.text = text
            visibility = VISIBLE
        }
    }

    /**
     * Sets the text and sets this [HuiInfoBlock] visible.
     */
    fun setTextAndShow(text: String) {
        // Also makes the text view visible in case it was hidden earlier. An empty string still
        // shows the block.
        infoBlockText.text = text
        infoBlockText.visibility = VISIBLE
        visibility = VISIBLE
    }

    /**
     * Builds the given paragraphs into the complex content area, which is shown only if the list
     * isn't empty, and shows this [HuiInfoBlock].
     */
    fun setComplexContent(paragraphs: List<HuiInfoBlockParagraph>) {
        paragraphs.forEach { paragraph ->
            paragraph.buildView(binding.egaInfoBlockComplexContent)
        }
        // Visibility depends only on this list, so an empty list hides the area even if views were
        // added before.
        binding.egaInfoBlockComplexContent.visibility = if (paragraphs.isEmpty()) GONE else VISIBLE
        // The whole block is shown even for an empty list.
        visibility = VISIBLE
    }

    /**
     * Adds the view to the complex content area and shows it.
     * If [alignWithTitle] is set, the area gets the start and end margins of the title.
     */
    fun addComplexContent(view: View, alignWithTitle: Boolean = true) {
        binding.egaInfoBlockComplexContent.apply {
            // Views are appended, and the area is shown whether or not it is aligned.
            addView(view)
            visibility = View.VISIBLE
            if (alignWithTitle) {
                // Uses the default ega_hui_info_block_info_margin_start dimen, not a value set
                // through ega_icon_margin.
                setMargins(
                    start = com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_info_block_info_margin_start,
                    end = com.ibm.ibmhealth_ui_common.R.dimen.ega_hui_info_block_info_margin_start
                )
                // Both gone margins take marginStart, which equals the end margin set just above.
                // This keeps the inset when a constrained neighbour is GONE.
                layoutParams = (layoutParams as? ConstraintLayout.LayoutParams)?.also {
                    it.goneStartMargin = it.marginStart
                    it.goneEndMargin = it.marginStart
                }
            }
        }
    }

    companion object {
        /**
         * Values of ega_icon_position read in applyStyle. Any other value falls back to the right
         * side.
         */
        private const val ICON_POSITION_LEFT = 1
        private const val ICON_POSITION_RIGHT = 2
    }
}
