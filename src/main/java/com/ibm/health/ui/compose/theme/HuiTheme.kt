/*
 * Publishes the theme through static composition locals and reads it back through the HuiTheme
 * object. The HuiTheme composable provides colors, typography, shapes, dimens, integrations,
 * component theme and a window size class. It then wraps content in MaterialTheme, fed from the
 * Material forms of colors, typography and shapes, and finally sets content alpha, content color
 * and link color. Its parameters default to the enclosing theme, so a nested call overrides only
 * what it passes.
 */
package com.ibm.health.ui.compose.theme

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.ibm.health.ui.compose.common.LocalWindowSizeClass
import com.ibm.health.ui.compose.common.NoRippleOnFocus
import com.ibm.health.ui.compose.common.calculateWindowSizeClass
import com.ibm.health.ui.compose.component.button.HuiButtonTheme
import com.ibm.health.ui.compose.component.card.HuiHealthIdCardTheme
import com.ibm.health.ui.compose.component.chip.HuiChipTheme
import com.ibm.health.ui.compose.component.input.HuiInputTheme
import com.ibm.health.ui.compose.utils.LocalLinkColor

/**
 * Each default is used only where no HuiTheme call encloses the reader.
 */
private val LocalColors = staticCompositionLocalOf { HuiColors() }
private val LocalTypography = staticCompositionLocalOf { HuiTypography(HuiColors()) }
private val LocalComponentTheme = staticCompositionLocalOf { HuiComponentTheme() }
private val LocalShapes = staticCompositionLocalOf { HuiShapes() }
private val LocalPaddings = staticCompositionLocalOf { HuiDimens() }
/**
 * Has no default, so reading it outside a HuiTheme that provided integrations throws. That
 * includes the outermost HuiTheme call's own default argument, so that call must pass
 * integrations.
 */
private val LocalIntegrations = staticCompositionLocalOf<HuiIntegrations> {
  error("HuiIntegrations not provided")
}

@Composable fun HuiTheme(
  colors: HuiColors = HuiTheme.colors,
  typography: HuiTypography = HuiTheme.typography.copy(colors),
  shapes: HuiShapes = HuiTheme.shapes,
  dimens: HuiDimens = HuiTheme.dimens,
  integrations: HuiIntegrations = HuiTheme.integrations,
  theme: HuiComponentTheme = HuiTheme.componentTheme,
  content: @Composable () -> Unit
) {
  // A provided size class is kept unless both dimensions are compact; for instance, compact height
  // with medium width is kept as is.
  val windowSizeClass: WindowSizeClass = LocalWindowSizeClass.current
    .takeUnless { wsc -> // compact in both dimensions is treated as unset and recalculated
      (wsc.heightSizeClass == WindowHeightSizeClass.Compact) && (wsc.widthSizeClass == WindowWidthSizeClass.Compact)
    }
    ?: calculateWindowSizeClass()

  CompositionLocalProvider(
    LocalColors provides colors,
    LocalTypography provides typography,
    LocalShapes provides shapes,
    LocalPaddings provides dimens,
    LocalIntegrations provides integrations,
    LocalComponentTheme provides theme,
    LocalWindowSizeClass provides windowSizeClass
  ) {
    MaterialTheme(
      colors = colors.material,
      typography = typography.material,
      shapes = shapes.material,
    ) {
      // Nested inside the outer provider so that HuiTheme.colors here returns the colors just
      // provided, not the enclosing ones.
      CompositionLocalProvider(
        LocalContentAlpha provides 1f,
        LocalContentColor provides HuiTheme.colors.background.onBackground,
        LocalLinkColor provides HuiTheme.colors.brand.brandAccent70,
      ) {
        NoRippleOnFocus(content)
      }
    }
  }
}

/**
 * The getters are read-only composables, so they can be called only during composition; the
 * button, card, chip and input themes come from the current component theme.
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

/**
 * Composable to get default close action from integrations.closeActionProvider
 */
@Composable fun getDefaultCloseAction(): () -> Unit = HuiTheme.integrations.closeActionProvider()
  .getCloseAction()

/** Property spelling of [getDefaultCloseAction] that callers use as a parameter default. */
val defaultCloseAction: () -> Unit
    /**
     * The JVM name differs from the default getter name getDefaultCloseAction, which would clash
     * with the function of that name.
     */
    @Composable @JvmName("defaultCloseAction") get() = getDefaultCloseAction()
