/*
 * A picker row built on ConstraintLayout that inflates an icon, title, hint, subtitle and text
 * view and maps its properties and XML attributes onto them. Most String properties read back from
 * their TextView, so the views hold the real state. Setting subtitle runs handleState, which swaps
 * the hint for title and text, and in clear mode switches the icon between a forward chevron and a
 * close icon. setupAttributes applies the attributes once at construction, in an order that later
 * setters depend on, and finishes with handleState.
 */
package com.ibm.health.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.ibm.health.ui.databinding.EgaHuiFsPickerFieldBinding
import com.ibm.health.ui.util.setOrHideIfEmpty
import com.ibm.health.ui.util.setRoleDescriptionAndActionHint
import com.ibm.health.ui.util.updateMargins
import com.ibm.ibmhealth_ui_common.R as CommonR

class HuiFsPickerField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * These are color resource IDs, not color ints; each use resolves them through
         * ContextCompat.getColor.
         */
        private val defaultIconColor = CommonR.color.ega_hui_onBackground70
        private val blueIconColor = CommonR.color.ega_hui_brandAccent70

        /**
         * Default maximum number of lines for [HuiFsPickerField.subtitle].
         */
        const val DEFAULT_SUBTITLE_MAX_LINE_NUMBER = 2

        /**
         * Default maximum number of lines for [HuiFsPickerField.title].
         */
        const val DEFAULT_TITLE_MAX_LINE_NUMBER = 2

        /**
         * Default maximum number of lines for [HuiFsPickerField.text].
         */
        const val DEFAULT_MAX_LINE_NUMBER = 2
    }

    /**
     * Inflating with this view as parent means every child exists before init or any property
     * setter touches it.
     */
    private val binding = EgaHuiFsPickerFieldBinding.inflate(LayoutInflater.from(context), this)

    internal val iconImageView: ImageView
        get() = binding.egaHuiFsPickerFieldIcon
    internal val pickerTitle: TextView
        get() = binding.egaHuiFsPickerFieldTitle
    internal val pickerHint: TextView
        get() = binding.egaHuiFsPickerFieldHint
    internal val pickerSubtitle: TextView
        get() = binding.egaHuiFsPickerFieldSubtitle
    internal val pickerText: TextView
        get() = binding.egaHuiFsPickerFieldText

    /**
     * Turning this off does not restore an earlier icon; it always falls back to the chevron of
     * unfilledMode.
     */
    var deleteMode: Boolean = false
        set(value) {
            field = value
            if (field) {
                deleteMode()
            } else {
                unfilledMode()
            }
        }

    var noTextMode: Boolean = false

    var noIconMode: Boolean = false

    var clearMode: Boolean = false

    var ignoreHint: Boolean = false

    /**
     * The getter ignores the backing field and reads the TextView, so text set directly on
     * pickerHint is what callers see.
     */
    var hint: String = ""
        get() = pickerHint.text.toString()
        set(value) {
            pickerHint.text = value
            field = value
        }

    var title: String = ""
        get() = pickerTitle.text.toString()
        set(value) {
            pickerTitle.text = value
            field = value
        }

    /**
     * handleState runs before the field is assigned but still sees the new value, because the
     * getter reads pickerSubtitle, already updated. With clearMode on and deleteMode off, "Jan"
     * shows the close icon in the default color and "" shows the chevron in the accent color.
     */
    var subtitle: String = ""
        get() = pickerSubtitle.text.toString()
        set(value) {
            pickerSubtitle.text = value
            handleState()
            if (!deleteMode && clearMode) {
                if (value.isNotEmpty()) {
                    filledMode()
                } else {
                    unfilledMode()
                }
            }
            field = value
        }

    var text: String = ""
        get() = pickerText.text.toString()
        set(value) {
            pickerText.text = value
            field = value
        }

    /**
     * The initializer stores the color without calling the setter, so no color filter is applied
     * until the first assignment.
     */
    var iconColor = ContextCompat.getColor(context, defaultIconColor)
        set(value) {
            iconImageView.setColorFilter(value)
            field = value
        }

    /**
     * Trimming first means a blank string counts as empty; unlike the subtitle setter, this
     * neither runs handleState nor changes the clear-mode icon.
     */
    fun setOrHideSubtitle(subtitle: String?) = pickerSubtitle.setOrHideIfEmpty(subtitle?.trim())

    var subtitleDescription: CharSequence?
        get() = pickerSubtitle.contentDescription
        set(value) {
            pickerSubtitle.contentDescription = value
        }

    fun setOrHideText(text: String?) = pickerText.setOrHideIfEmpty(text?.trim())

    var textDescription: CharSequence?
        get() = pickerText.contentDescription
        set(value) {
            pickerText.contentDescription = value
        }

    fun setIcon(drawable: Drawable?) {
        iconImageView.setImageDrawable(drawable)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        iconImageView.setImageResource(iconRes)
    }

    /**
     * After the caller's action the icon reverts to the chevron, but the subtitle is left as it
     * is.
     */
    fun setOnClearAction(action: () -> Unit) {
        iconImageView.setOnClickListener {
            action.invoke()
            unfilledMode()
        }
    }

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.ega_keyboard_highlight_selector)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val horPadding = 0
        // Only vertical padding comes from the dimension resource; start and end padding stay
        // zero.
        val verPadding = context.resources.getDimensionPixelSize(CommonR.dimen.ega_hui_fs_picker_padding)
        setPaddingRelative(horPadding, verPadding, horPadding, verPadding)
        // Properties declared below this block are initialized only after it runs.
        setupAttributes(attrs)
    }

    /**
     * This initializer runs after init and writes the backing field directly, without the setter,
     * so pickerTitle.maxLines keeps the value setupAttributes applied. The same holds for the two
     * properties below.
     */
    var titleMaxLineNumber: Int = DEFAULT_TITLE_MAX_LINE_NUMBER
        set(value) {
            pickerTitle.maxLines = value
            field = value
        }

    var subTitleMaxLineNumber: Int = DEFAULT_SUBTITLE_MAX_LINE_NUMBER
        set(value) {
            pickerSubtitle.maxLines = value
            field = value
        }

    var maxLineNumber: Int = DEFAULT_MAX_LINE_NUMBER
        set(value) {
            pickerText.maxLines = value
            field = value
        }

    private fun setupAttributes(attrs: AttributeSet?) {
        // With no attributes nothing here runs, including the final handleState, so the views keep
        // their layout visibility.
        attrs?.run {
            val array = context.obtainStyledAttributes(attrs, R.styleable.HuiFsPickerField, 0, 0)
            array.getString(R.styleable.HuiFsPickerField_ega_hint)?.let {
                hint = it
            }
            array.getString(R.styleable.HuiFsPickerField_ega_title)?.let {
                title = it
            }
            // The title just read becomes the accessibility hint, so a title assigned later does
            // not update it.
            setRoleDescriptionAndActionHint(
                context.getString(CommonR.string.hui_button_element_a11y),
                hint = title
            )
            // The mode flags are still false here, so this handleState call and the clear-mode
            // branch use defaults; the final handleState corrects visibility.
            array.getString(R.styleable.HuiFsPickerField_ega_subtitle)?.let { subtitle = it }
            array.getString(R.styleable.HuiFsPickerField_ega_text)?.let {
                text = it
            }
            iconColor = array.getColor(
                R.styleable.HuiFsPickerField_ega_icon_color, ContextCompat.getColor(context, defaultIconColor)
            )
            // This runs after iconColor is assigned and before noIconMode is read, so assigning
            // false applies unfilledMode with the icon still visible and the chevron as icon.
            deleteMode = array.getBoolean(R.styleable.HuiFsPickerField_ega_delete_mode, false)
            // Set after deleteMode, so an ega_icon drawable replaces the chevron or delete icon.
            array.getDrawable(R.styleable.HuiFsPickerField_ega_icon)?.let { setIcon(it) }
            noTextMode = array.getBoolean(R.styleable.HuiFsPickerField_ega_no_text_mode, false)
            noIconMode = array.getBoolean(R.styleable.HuiFsPickerField_ega_no_icon_mode, false)
            clearMode = array.getBoolean(R.styleable.HuiFsPickerField_ega_clear_mode, false)
            ignoreHint = array.getBoolean(R.styleable.HuiFsPickerField_ega_ignore_hint_mode, false)
            maxLineNumber = array.getInt(
                R.styleable.HuiFsPickerField_ega_text_max_lines_limit, DEFAULT_MAX_LINE_NUMBER
            )
            subTitleMaxLineNumber = array.getInt(
                R.styleable.HuiFsPickerField_ega_subtitle_max_lines_limit, DEFAULT_SUBTITLE_MAX_LINE_NUMBER
            )
            titleMaxLineNumber = array.getInt(
                R.styleable.HuiFsPickerField_ega_title_max_lines_limit, DEFAULT_TITLE_MAX_LINE_NUMBER
            )
            // The title margin becomes the subtitle's top margin, the space between title and
            // subtitle.
            array.getDimensionPixelSize(R.styleable.HuiFsPickerField_ega_title_margin, 0).let {
                pickerSubtitle.updateMargins(top = it)
            }
            // Likewise the subtitle margin becomes the top margin of the text below it.
            array.getDimensionPixelSize(R.styleable.HuiFsPickerField_ega_subtitle_margin, 0).let {
                pickerText.updateMargins(top = it)
            }
            // This is the first handleState after noTextMode, noIconMode and ignoreHint are read,
            // so it applies them.
            handleState()
            array.recycle()
        }
    }

    private fun unfilledMode() {
        if (!noIconMode) {
            iconImageView.visibility = View.VISIBLE
            iconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ega_common_ic_chevron_forward
                )
            )

            // After filledMode or deleteMode resets the color to the default, the next
            // unfilledMode turns it to the accent color again.
            if (iconColor == ContextCompat.getColor(context, defaultIconColor)) {
                // Only switch to the accent color when the icon still uses the default color,
                // so a custom icon color is kept.
                iconColor = ContextCompat.getColor(context, blueIconColor)
            }
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the text does not shift.
            iconImageView.visibility = View.INVISIBLE
        }
    }

    private fun filledMode() {
        iconImageView.visibility = View.VISIBLE
        iconImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.ega_hui_ic_close
            )
        )
        iconColor = ContextCompat.getColor(context, defaultIconColor)
    }

    /**
     * Visibility is not touched, so the delete icon stays hidden if noIconMode hid it earlier.
     */
    private fun deleteMode() {
        iconImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.ega_hui_ic_delete
            )
        )
        iconColor = ContextCompat.getColor(context, defaultIconColor)
    }

    /**
     * The hint shows only while the subtitle is empty and ignoreHint is false; otherwise the title
     * takes its place.
     */
    fun handleState() {
        if (subtitle.isEmpty() && !ignoreHint) {
            pickerHint.visibility = View.VISIBLE
            pickerTitle.visibility = View.INVISIBLE
            pickerText.visibility = View.INVISIBLE
        } else {
            pickerHint.visibility = View.INVISIBLE
            pickerTitle.visibility = View.VISIBLE
            pickerText.visibility = View.VISIBLE
        }
        pickerSubtitle.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        // This overrides the text visibility set above, so the text is visible whenever noTextMode
        // is false, even alongside the hint.
        pickerText.visibility = if (noTextMode) View.GONE else View.VISIBLE
        if (noIconMode) {
            // In the else branch the icon's visibility is left as the mode methods set it.
            pickerHint.setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground70))
            iconImageView.visibility = View.INVISIBLE
        } else {
            pickerHint.setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground100))
        }
    }
}
