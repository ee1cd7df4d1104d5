/*
 * Styles a text label as a status badge with an optional icon drawn to the left of the text.
 * Construction sets padding, text size, vertical centering and multi-line wrapping, then passes
 * any type read from XML attributes to setType. setType first restores the default padding and
 * text size, then picks a text color, background and icon for each integer type constant; the
 * three transparent types clear the background, use a non-scalable text size and zero the padding.
 * setIconRes loads the drawable, tints it when a color is given and installs it as the left
 * compound drawable. Type values are plain ints checked only at compile time through the
 * HuiBadgeViewType IntDef.
 */
package com.ibm.health.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ibm.health.ui.util.readAttributes
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * [AppCompatTextView] that displays a status icon next to its text.
 *
 * Customized by [HuiBadge.Companion.HuiBadgeViewType].
 */
class HuiBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val resources = context.resources
        setDefaultPadding()

        // The icon-to-text gap copies the start padding that setDefaultPadding has just applied,
        // so this line must follow that call; types that later zero the padding leave this gap
        // unchanged.
        compoundDrawablePadding = paddingStart
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
        // getDimension already returns pixels, so the unit is PX to avoid converting the value a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(CommonR.dimen.ega_badge_text_size))
        isSingleLine = false

        if (attrs != null)
            attrs.readAttributes(R.styleable.HuiBadge, context) {
                // When the attribute is missing, -1 is passed; it matches no constant and falls to
                // the else branch, which clears the background and icon. Text given in XML is
                // already set by the superclass constructor at this point, so the default texts of
                // the protocol types do not replace it.
                setType(getInt(R.styleable.HuiBadge_type, -1))
            }
    }

    /**
     * Called from both init and setType, so switching away from a transparent type restores the
     * padding that type had zeroed.
     */
    private fun setDefaultPadding() {
        val resources = this.context.resources
        val start = resources.getDimensionPixelSize(CommonR.dimen.ega_badge_padding_start)
        val top = resources.getDimensionPixelSize(CommonR.dimen.ega_badge_padding_top)
        val end = resources.getDimensionPixelSize(CommonR.dimen.ega_badge_padding_end)
        val bottom = resources.getDimensionPixelSize(CommonR.dimen.ega_badge_padding_bottom)

        setPadding(start, top, end, bottom)
    }

    /**
     * Applies the correct text color, background resource, textSize, paddings, etc.,
     * for the desired [HuiBadge.Companion.HuiBadgeViewType]
     *
     * @param type type of [HuiBadge] used to customize the view
     */
    fun setType(@HuiBadgeViewType type: Int) {
        // Re-set default values
        setDefaultPadding()
        // The transparent types shrink the text, so without this reset any type set after them
        // would keep the smaller size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(CommonR.dimen.ega_badge_text_size))

        when (type) {
            PERMISSION_MEMBER_TYPE -> {
                setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onInfo))
                setBackgroundResource(R.drawable.ega_label_permission_member_bg)
                setIconRes(R.drawable.ega_ic_permission_member, CommonR.color.ega_hui_onInfo)
            }

            WARNING_TYPE -> {
                setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onWarning))
                setBackgroundResource(R.drawable.ega_label_warning_bg)
                setIconRes(R.drawable.ega_ic_warning, CommonR.color.ega_hui_onWarning)
            }

            PROTOCOL_SUCCESS_TYPE -> {
                // Default text is filled in only when the badge has none or only whitespace;
                // existing text is kept.
                if (text.isNullOrBlank())
                    setText(CommonR.string.hui_protocol_item_status_success_common)
                setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onSuccess))
                setBackgroundResource(R.drawable.ega_label_protocol_item_success_bg)
                setIconRes(R.drawable.ega_ic_checkmark, CommonR.color.ega_hui_onSuccess)
            }

            PROTOCOL_SUCCESS_OUTLINE_TYPE -> {
                if (text.isNullOrBlank())
                    setText(CommonR.string.hui_protocol_item_status_success_common)
                setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_success))
                setBackgroundResource(R.drawable.ega_label_protocol_item_success_outline_bg)
                setIconRes(R.drawable.ega_ic_checkmark_green, CommonR.color.ega_hui_success)
            }

            PROTOCOL_ERROR_TYPE -> {
                if (text.isNullOrBlank())
                    setText(CommonR.string.hui_protocol_item_status_error_common)
                setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onWarning))
                setBackgroundResource(R.drawable.ega_label_warning_bg)
                setIconRes(R.drawable.ega_ic_close, CommonR.color.ega_hui_onWarning)
            }

            CHECKMARK_ROUND_GREEN -> {
                setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground70))
                // Removes any background left by an earlier setType call.
                background = null
                // No tint color is passed, so the drawable keeps its own colors.
                setIconRes(R.drawable.ega_ic_status_success_check_small)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(CommonR.dimen.ega_hui_non_scalable_text_size)
                )
                // Only the view padding is zeroed; the icon gap from init stays as it was.
                setPadding(0, 0, 0, 0)
            }

            ACCESS_BLOCKED -> {
                setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground70))
                background = null
                setIconRes(R.drawable.ega_ic_forbidden)

                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(CommonR.dimen.ega_hui_non_scalable_text_size)
                )
                setPadding(0, 0, 0, 0)
            }

            CHECKMARK_ROUND_GREEN_OUTLINE -> {
                setTextColor(ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground70))
                background = null
                setIconRes(R.drawable.ega_ic_status_success_check_outline_small)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(CommonR.dimen.ega_hui_non_scalable_text_size)
                )
                setPadding(0, 0, 0, 0)
            }

            else -> {
                // Text color and text are left as the previous type set them; only the background
                // and icon are removed.
                background = null
                setIconRes(0)
            }
        }
    }

    /**
     * An iconRes of 0 means no icon, which clears the left drawable.
     */
    private fun setIconRes(
        @DrawableRes iconRes: Int,
        @ColorRes tintColorRes: Int? = null
    ) {
        val iconDrawable = if (iconRes == 0) {
            null
        } else {
            ContextCompat.getDrawable(context, iconRes)
        }

        // The tint is applied only when both a color and a loaded drawable exist.
        tintColorRes?.let {
            iconDrawable?.setTint(ContextCompat.getColor(context, it))
        }

        // All four compound drawables are replaced, so any top, right or bottom drawable is
        // removed and only the left icon remains.
        setCompoundDrawablesWithIntrinsicBounds(
            iconDrawable,
            null,
            null,
            null
        )
    }

    /**
     * The int read from the type attribute in init is compared directly against these values.
     */
    companion object {
        /**
         * Permission member badge
         *
         * foreground = ega_hui_onInfo, background = ega_label_permission_member_bg, icon = ega_ic_permission_member
         */
        const val PERMISSION_MEMBER_TYPE: Int = 0

        /**
         * Warning badge
         *
         * foreground = ega_hui_onWarning, background = ega_label_warning_bg, icon = ega_ic_warning
         */
        const val WARNING_TYPE: Int = 1

        /**
         * Protocol item success badge
         *
         * foreground = ega_hui_onSuccess, background = ega_label_protocol_item_success_bg, icon = ega_ic_checkmark
         */
        const val PROTOCOL_SUCCESS_TYPE: Int = 2

        /**
         * Protocol item error badge
         *
         * foreground = ega_hui_onWarning, background = ega_label_warning_bg, icon = ega_ic_close
         */
        const val PROTOCOL_ERROR_TYPE: Int = 3

        /**
         * Protocol item success badge
         *
         * foreground = ega_hui_success, background = ega_label_protocol_item_success_outline_bg, icon = ega_ic_checkmark_green
         */
        const val PROTOCOL_SUCCESS_OUTLINE_TYPE: Int = 4

        /**
         * Transparent badge with green checkmark icon
         */
        const val CHECKMARK_ROUND_GREEN: Int = 5

        /**
         * Transparent badge with forbidden icon
         */
        const val ACCESS_BLOCKED: Int = 6

        /**
         * Transparent badge with green checkmark outline icon
         */
        const val CHECKMARK_ROUND_GREEN_OUTLINE: Int = 7

        /**
         * SOURCE retention keeps the annotation for compile-time and lint checks only; nothing
         * checks the value at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(
            PERMISSION_MEMBER_TYPE,
            WARNING_TYPE,
            PROTOCOL_SUCCESS_TYPE,
            PROTOCOL_ERROR_TYPE,
            PROTOCOL_SUCCESS_OUTLINE_TYPE,
            CHECKMARK_ROUND_GREEN,
            ACCESS_BLOCKED,
            CHECKMARK_ROUND_GREEN_OUTLINE
        )
        annotation class HuiBadgeViewType
    }
}
