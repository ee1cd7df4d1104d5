package com.ibm.health.ui.compose.component.chip

import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Data class which holds the information about the chip colors
 *
 * @see [HuiChipColorValues]
 *
 * @property colors The [HuiChipColorValues] to use for the chip
 */
data class HuiChipTheme(
    val colors: HuiChipColorValues = DEFAULT_CHIP_COLOR_SCHEME
) {
    companion object {
        /**
         * Each color is a lambda, so HuiTheme.colors is read only when it is invoked, not once
         * when this shared default is built.
         */
        val DEFAULT_CHIP_COLOR_SCHEME = HuiChipColorValues(
            backgroundColor = { HuiTheme.colors.background.backgroundSecondary },
            selectedBackgroundColor = { HuiTheme.colors.brand.brandAccent10 },
            disabledBackgroundColor = { HuiTheme.colors.background.onBackground10 },
            contentColor = { HuiTheme.colors.background.onBackground100 },
            selectedContentColor = { HuiTheme.colors.signal.infoDark },
            disabledContentColor = { HuiTheme.colors.background.onBackground60 }
        )
    }
}
