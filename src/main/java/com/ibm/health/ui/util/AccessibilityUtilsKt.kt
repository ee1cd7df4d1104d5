@file:JvmName("AccessibilityUtilsKt")

package com.ibm.health.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ibm.health.ui.R

/**
 * Retrieves a [Drawable] icon from resources and applies accessibility-friendly styling, including
 * tinting and keyboard focus support.
 *
 * This function applies the tint color to the icon and sets up a [StateListDrawable] to handle the
 * enabled default and enabled focused states, particularly useful for accessibility when navigating
 * with a keyboard or other input methods.
 *
 * @param iconResId The resource ID of the base icon.
 * @param iconTintResId The resource ID of the tint color to apply to the icon.
 * @param keyboardHighlightResId An selector drawable that provides a highlighting effect when the
 *   icon is in a focused state (intended for keyboard interaction, e.g. accessibility)
 * @param insetResId Dimension resource ID used to inset the focus drawable around the icon for a
 *   "hole-punch" effect.
 * @return A [StateListDrawable] that encapsulates default and focus states for accessibility.
 */
public fun Context.getAccessibleIconDrawable(
        @DrawableRes iconResId: Int,
        @ColorRes iconTintResId: Int,
        @DrawableRes keyboardHighlightResId: Int = R.drawable.ega_keyboard_highlight_selector,
        @DimenRes insetResId: Int = com.ibm.ibmhealth_ui_common.R.dimen.ega_grid_one_half,
): StateListDrawable {
    // Retrieve the base icon drawable and apply the tint
    val iconBase: Drawable? =
            ContextCompat.getDrawable(this, iconResId).also {
                // Both layers below hold this same tinted instance, so default and focused states
                // show one icon.
                it?.setTint(ContextCompat.getColor(this@getAccessibleIconDrawable, iconTintResId))
            }

    // Retrieve the selector drawable for keyboard highlighting on focus (accessibility)
    val focusedIcon = ContextCompat.getDrawable(this, keyboardHighlightResId)

    // Retrieve the inset dimension to apply around the icon for a "hole-punch" effect
    val insetPx = resources.getDimensionPixelSize(insetResId)

    // Drawable visually representing focus states with added inset (hole-punch effect)
    val focusLayer =
            LayerDrawable(arrayOf(iconBase, focusedIcon)).apply {
                // Only layer 0, the icon, is inset; the highlight keeps the full bounds. With
                // insetPx 6 and 48×48 bounds, the icon draws in 36×36 inside the full highlight.
                setLayerInset(0, insetPx, insetPx, insetPx, insetPx)
            }

    // Drawable visually representing default states with the same inset
    val defaultLayer =
            LayerDrawable(arrayOf(iconBase)).apply {
                // Same inset as the focus layer, so the icon does not change size when focus
                // moves.
                setLayerInset(0, insetPx, insetPx, insetPx, insetPx)
            }

    // Create and return the state list drawable handling different states
    return StateListDrawable().apply {
        // Enabled is required in both entries, so a disabled drawable matches neither and draws
        // nothing; focused and unfocused exclude each other, so entry order does not matter.
        addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_focused), defaultLayer)
        addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused), focusLayer)
    }
}
