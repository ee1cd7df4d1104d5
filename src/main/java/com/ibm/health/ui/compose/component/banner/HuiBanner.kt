/*
 * Draws a full-width colored banner at the top of the screen with up to two centered lines of
 * text. The banner can be clickable and can carry its own accessibility description. A
 * BannerConfig, either hand-built or made by createDefaultBannerConfig, goes to the overload that
 * unpacks it into the main composable. The main composable wraps the box in HuiStatusBarStyle with
 * the same color and pads it below the top safe drawing area. When edge-to-edge is off and test
 * mode is off, it also recolors the activity's status bar and icons while composed, and puts back
 * the saved values on dispose.
 */
package com.ibm.health.ui.compose.component.banner

import com.ibm.health.ui.compose.utils.PreviewLayout
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.view.WindowCompat

import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.HuiStatusBarStyle
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.isDark
import com.ibm.health.ui.compose.utils.isEdgeToEdgeEnabled
import com.ibm.health.ui.compose.utils.topSafeDrawingPadding
import com.ibm.health.ui.util.getActivity

internal const val huiBannerDefaultLuminanceThreshold = 0.35

/**
 * Must run in composition because the default backgroundColor reads HuiTheme. The returned object
 * keeps the values passed at this call, so later changes to the arguments do not reach it.
 */
@Composable
fun createDefaultBannerConfig(
    text: String,
    backgroundColor: Color = HuiTheme.colors.brand.brandBase30,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null
): BannerConfig =
    object : BannerConfig {
        override val text: String = text
        override val backgroundColor: Color = backgroundColor
        override val onClick: (() -> Unit)? = onClick
        override val contentDescription: String? = contentDescription
    }

@Composable
fun HuiBanner(
    banner: BannerConfig
) {
    HuiBanner(
        text = banner.text,
        contentDescription = banner.contentDescription,
        backgroundColor = banner.backgroundColor,
        onClick = banner.onClick
    )
}

@Composable
fun HuiBanner(
    text: String,
    contentDescription: String? = null,
    backgroundColor: Color = HuiTheme.colors.brand.brandBase30,
    onClick: (() -> Unit)? = null
) {

    HuiStatusBarStyle(color = backgroundColor) {
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .topSafeDrawingPadding()
                .let { modifier ->
                    if (onClick != null) modifier.clickable(onClick = onClick) else modifier
                },
            contentAlignment = Alignment.TopStart
        ) {
            HuiText(
                text = text.toAnnotatedString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultContentPadding(
                        start = HuiTheme.dimens.one,
                        end = HuiTheme.dimens.one
                    )
                    .let { modifier ->
                        if (contentDescription != null) {
                            modifier.semantics { this.contentDescription = contentDescription }
                        } else {
                            modifier
                        }
                    },
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = HuiTheme.typography.body2
            )
        }
    }

    // isEdgeToEdgeEnabled returns a nullable flag, and only an explicit true skips the window
    // changes below, so null takes the same path as false.
    if (isEdgeToEdgeEnabled() == true) {
        return
    }

    val view: View = LocalView.current
    val context = LocalContext.current
    // Test mode turns off window changes, so no activity window is touched there.
    val enableSystemBarsEffect = !LocalTestMode.current
    if (enableSystemBarsEffect) {
        // Keyed on Unit, the effect runs once when the banner enters composition. A later
        // backgroundColor change does not recolor the window.
        DisposableEffect(Unit) {
            val window = context.getActivity()?.window
            // Saved before overwriting so dispose can restore it. It is null when no activity is
            // found, and then nothing is changed or restored.
            val originalStatusBarColor = window?.statusBarColor
            window?.statusBarColor = backgroundColor.toArgb()
            // Icon appearance is saved as well, so dispose can put it back too.
            val originalAppearanceLightStatusBars = window?.let {
                WindowCompat.getInsetsController(it, view).isAppearanceLightStatusBars
            }
            window?.let {
                WindowCompat.getInsetsController(window, view).apply {
                    // Asks for dark status bar icons when isDark() reports the background as
                    // light, and light icons on a dark background.
                    isAppearanceLightStatusBars = !backgroundColor.isDark()
                }
            }

            onDispose {
                // Restores only what was captured, so a window that was never changed is left
                // alone.
                originalStatusBarColor?.let {
                    window?.statusBarColor = originalStatusBarColor
                }
                originalAppearanceLightStatusBars?.let { isLight ->
                    window?.let {
                        WindowCompat.getInsetsController(it, view).isAppearanceLightStatusBars = isLight
                    }
                }
            }
        }
    }
}

/**
 * ************************* PREVIEWS *************************
 */
@PreviewLayout
@Composable
fun HuiSwitch_Preview() {
    HuiPreviewTheme {
        HuiBanner(
            text = "Banner"
        )
    }
}
