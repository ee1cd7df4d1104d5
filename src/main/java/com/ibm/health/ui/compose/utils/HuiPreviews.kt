package com.ibm.health.ui.compose.utils

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Preview of a toolkit composable with the default settings. */
@Preview(showBackground = true)
annotation class HuiPreview

/** Preview of a single component. */
@Preview(showBackground = true)
annotation class ComponentPreview

/** Light and dark preview. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class HuiLightDarkPreview(val showBackground: Boolean = true)

/** Light and dark preview, each with the system navigation bar shown. */
@Preview(name = "Light", showBackground = true, showSystemUi = true)
@Preview(name = "Dark", showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightDarkWithNavBarPreview

/** Preview in light and dark theme and with the largest font scale. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Large font", showBackground = true, fontScale = 2f)
annotation class HuiThemeAllPreview

/** Preview of a layout piece on its own. */
@Preview(showBackground = true)
annotation class PreviewLayout

/** Preview in light and dark theme. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewThemes

/** Preview in German and English. */
@Preview(name = "de", showBackground = true, locale = "de")
@Preview(name = "en", showBackground = true, locale = "en")
annotation class PreviewLocales
