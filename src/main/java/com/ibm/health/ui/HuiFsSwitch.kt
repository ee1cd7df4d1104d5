package com.ibm.health.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.ibm.health.ui.databinding.EgaCommonComponentFsSwitchBinding
import com.ibm.health.ui.util.ViewActivationState
import com.ibm.ibmhealth_ui_common.R as CommonR

/**
 * Common Switch component to enable or disable options.
 * This component wraps a SwitchMaterial.
 * Additionally, [HuiFsSwitch] allows you to set an optional icon in the start of the switch. Also, you can configure the composite overlay color that is layered with a 38% alpha on the colors you set (for both checked and unchecked) for the disabled states.
 *
 * By default [HuiFsSwitch] changes text color and icon color depending on its enabled state.
 *
 * Disabled thumb and track colors apply the composite overlay color with a 38% alpha.
 *
 * @param context       the base context
 * @param attrs         the attribute values assigned to this component when used with a reference in a xml file
 * @param defStyleAttr  the default style (in a theme resource) for this component to use
 *
 * */
class HuiFsSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: EgaCommonComponentFsSwitchBinding

    init {
        // The binding must exist before the attributes are read, because the isChecked and title
        // setters below go through it.
        binding = EgaCommonComponentFsSwitchBinding.inflate(
            LayoutInflater.from(context), this
        )

        // The constructor's defStyleAttr is not forwarded here, so these values come only from the
        // XML attributes and the theme.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.HuiFsSwitch, 0, 0
        ).apply {
            isChecked = getBoolean(R.styleable.HuiFsSwitch_ega_isChecked, false)
            title = getString(R.styleable.HuiFsSwitch_ega_title)
            val textIsBold = getBoolean(R.styleable.HuiFsSwitch_ega_isBold, false)
            binding.egaComponentFsSwitchSwitch.setTypeface(
                binding.egaComponentFsSwitchSwitch.typeface, if (textIsBold) {
                    Typeface.BOLD
                } else {
                    Typeface.NORMAL
                }
            )

            // Defaults to a single title line when ega_lines is absent.
            val maxLines = getInt(R.styleable.HuiFsSwitch_ega_lines, 1)
            binding.egaComponentFsSwitchSwitch.maxLines = maxLines

            getDrawable(R.styleable.HuiFsSwitch_ega_icon)?.let {
                setIcon(it)
            }

            setThumbAndTrackColorStateList(
                getColor(
                    R.styleable.HuiFsSwitch_ega_checkedThumbColor,
                    ContextCompat.getColor(context, CommonR.color.ega_hui_brandAccent70)
                ),
                getColor(
                    R.styleable.HuiFsSwitch_ega_uncheckedThumbColor,
                    ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground70)
                ),
                getColor(
                    R.styleable.HuiFsSwitch_ega_checkedTrackColor,
                    ContextCompat.getColor(context, CommonR.color.ega_hui_brandAccent30)
                ),
                getColor(
                    R.styleable.HuiFsSwitch_ega_uncheckedTrackColor,
                    ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground30)
                ),
                getColor(
                    R.styleable.HuiFsSwitch_ega_compositeOverlayColor,
                    ContextCompat.getColor(context, CommonR.color.ega_hui_backgroundSecondary)
                )
            )
            recycle()
        }

        // The whole row takes focus instead of the inner switch. The foreground draws the keyboard
        // focus highlight, and a click anywhere on the row toggles the switch.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        foreground = ContextCompat.getDrawable(context, R.drawable.ega_keyboard_highlight_selector)
        // Going through isChecked also fires any listener set by setOnCheckedChangeListener.
        setOnClickListener { isChecked = !isChecked }
    }

    /**
     * Directly get or set the [EgaComponentFsSwitchSwitch] Checked Property.
     * Setting this property will update the [EgaComponentFsSwitchSwitch] accordingly.
     *
     * This will refer to the [EgaComponentFsSwitchSwitch.isChecked] property.
     */
    var isChecked: Boolean
        get() = binding.egaComponentFsSwitchSwitch.isChecked
        set(value) {
            binding.egaComponentFsSwitchSwitch.isChecked = value
        }

    /**
     * Directly get or set the [EgaComponentFsSwitchSwitch] title Text.
     *
     * This will refer to [EgaComponentFsSwitchSwitch.text] property
     */
    var title: String?
        get() = binding.egaComponentFsSwitchSwitch.text.toString()
        set(value) {
            binding.egaComponentFsSwitchSwitch.text = value
        }

    private val iconImageView
        get() = binding.egaComponentFsSwitchIconTitle

    /**
     * Register a callback to be invoked when the checked state changes.
     *
     * @param listener the callback to call on checked state change
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) =
        binding.egaComponentFsSwitchSwitch.setOnCheckedChangeListener(listener)

    /**
     * Sets up and display the icon drawable configured
     *
     * @param drawable  the drawable icon to be shown by this components
     */
    public fun setIcon(drawable: Drawable) = iconImageView.run {
        setImageDrawable(drawable)
        visibility = VISIBLE
    }

    override fun setEnabled(isEnabled: Boolean) {
        // The icon view is only recoloured, never disabled, because it carries no interaction.
        super.setEnabled(isEnabled)
        // Icon title is not managed here. It's just for providing extra info for the user
        binding.egaComponentFsSwitchSwitch.isEnabled = isEnabled
        setEnabledColor(isEnabled)
    }

    private fun setEnabledColor(isEnabled: Boolean) {
        if (isEnabled) {
            binding.egaComponentFsSwitchSwitch.setTextColor(
                ContextCompat.getColor(
                    context,
                    CommonR.color.ega_hui_onBackground100
                )
            )
            binding.egaComponentFsSwitchIconTitle.setColorFilter(
                ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground100),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.egaComponentFsSwitchSwitch.setTextColor(
                ContextCompat.getColor(
                    context,
                    CommonR.color.ega_hui_onBackground60
                )
            )
            binding.egaComponentFsSwitchIconTitle.setColorFilter(
                ContextCompat.getColor(context, CommonR.color.ega_hui_onBackground60),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        ViewActivationState(super.onSaveInstanceState(), this.isChecked)

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is ViewActivationState) {
            // Posted so it runs after the whole restore pass. The child switch restores its own
            // saved state after this call, and would otherwise overwrite the value.
            post {
                this.isChecked = state.isActivated
            }
            // The parent receives its own wrapped state, not the wrapper.
            super.onRestoreInstanceState(state.parentState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private fun setThumbAndTrackColorStateList(
        thumbChecked: Int,
        thumbUnchecked: Int,
        trackChecked: Int,
        trackUnchecked: Int,
        compositeOverlay: Int
    ) {
        val thumbColorStateList = getEnabledCheckedStatesColorStateList(
            thumb = thumbChecked,
            backgroundThumb = thumbUnchecked,
            overlayColor = compositeOverlay
        )
        val trackTintColorStateList = getEnabledCheckedStatesColorStateList(
            thumb = trackChecked,
            backgroundThumb = trackUnchecked,
            overlayColor = compositeOverlay
        )

        binding.egaComponentFsSwitchSwitch.thumbTintList = thumbColorStateList
        binding.egaComponentFsSwitchSwitch.trackTintList = trackTintColorStateList
    }

    /**
     * The colour order must match ENABLED_CHECKED_STATES row by row. Disabled colours are the
     * given colour at 38% over the overlay. For example, black over white gives 255 × 0.62 ≈ 158
     * per channel, #9E9E9E.
     */
    private fun getEnabledCheckedStatesColorStateList(
        thumb: Int,
        backgroundThumb: Int,
        @ColorInt
        overlayColor: Int,
    ): ColorStateList {
        return ColorStateList(
            ENABLED_CHECKED_STATES,
            listOf(
                thumb,
                backgroundThumb,
                MaterialColors.layer(overlayColor, thumb, 0.38f),
                MaterialColors.layer(overlayColor, backgroundThumb, 0.38f)
            )
                .toIntArray()
        )
    }

    companion object {
        /**
         * Each row pins both enabled and checked, so every combination matches exactly one entry.
         * The row index pairs with the colour index in the list above.
         */
        private val ENABLED_CHECKED_STATES =
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked)
            )
    }
}
