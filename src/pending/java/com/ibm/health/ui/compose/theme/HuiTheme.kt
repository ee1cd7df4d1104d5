package com.ibm.health.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.ibm.health.ui.compose.component.button.HuiButtonTheme
import com.ibm.health.ui.compose.component.card.HuiHealthIdCardTheme
import com.ibm.health.ui.compose.component.chip.HuiChipTheme
import com.ibm.health.ui.compose.component.input.HuiInputTheme

/**
 * Each getter reads a composition local, so it returns the value from the nearest provider above
 * the caller and can only be read during composition.
 */
object HuiTheme {

    val colors: HuiColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: HuiTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val componentTheme: HuiComponentTheme
        @Composable
        @ReadOnlyComposable
        get() = LocalComponentTheme.current

    /**
     * Button, card, chip and input themes all come from componentTheme, so providing a new
     * LocalComponentTheme changes all four together.
     */
    val buttonTheme: HuiButtonTheme
        @Composable
        @ReadOnlyComposable
        get() = componentTheme.buttonTheme

    val healthIdCardTheme: HuiHealthIdCardTheme
        @Composable
        @ReadOnlyComposable
        get() = componentTheme.healthIdCardTheme

    val chipTheme: HuiChipTheme
        @Composable
        @ReadOnlyComposable
        get() = componentTheme.chipTheme

    val inputTheme: HuiInputTheme
        @Composable
        @ReadOnlyComposable
        get() = componentTheme.inputTheme

    val shapes: HuiShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val dimens: HuiDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalPaddings.current

    val integrations: HuiIntegrations
        @Composable
        @ReadOnlyComposable
        get() = LocalIntegrations.current
}
