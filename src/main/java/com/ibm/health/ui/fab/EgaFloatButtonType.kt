package com.ibm.health.ui.fab

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ibm.health.ui.R

/**
 * The different Floating Action Button types.
 *
 * @property backgroundColor - Drawable ID to be used for the background
 * @property fontColor - Font color ID to be used for the font of the text
 */
enum class EgaFloatButtonType(
    @DrawableRes val backgroundColor: Int,
    @ColorRes val fontColor: Int,
) {
    /**
     * The ega_fab_type integer selects a constant by its position through valueOf(index), so
     * Danger is 0. Inserting or reordering constants changes what existing layouts get.
     */
    Danger(
        backgroundColor = R.drawable.ega_hui_button_primary_background_danger,
        fontColor = R.color.ega_hui_button_primary_text_danger,
    );

    companion object {

        /**
         * Returns a [EgaFloatButtonType] given an [index].
         *
         * ## Notes
         * *If the [index] passed is an invalid value, `null` will be returned.*
         *
         * @param index a numerical value mapping to a [EgaFloatButtonType]
         * @return a [EgaFloatButtonType] for the given [index]
         */
        fun valueOf(index: Int): EgaFloatButtonType? = values().getOrNull(index)
    }
}
