package com.ibm.health.ui.compose

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.ibm.health.ui.compose.theme.HuiComponentTheme
import com.ibm.health.ui.compose.theme.HuiShapes
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.HuiTypography
import com.ibm.health.ui.compose.theme.huiColorsFromXml
import com.ibm.health.ui.compose.theme.huiPaddingsFromXml
import com.ibm.health.ui.config.HuiDependencies
import com.ibm.health.ui.config.huiDeps

/**
 * Sets [content] into this view inside the HUI setup: a [HuiTheme] built from the XML colors and
 * paddings with [deps] as its integrations, and around the content the theme of
 * [HuiDependencies.themeProvider].
 */
fun ComposeView.setHuiContent(
    deps: HuiDependencies,
    content: @Composable () -> Unit,
) {
    setContent {
        val colors = huiColorsFromXml()
        HuiTheme(
            colors = colors,
            typography = HuiTypography(colors),
            shapes = HuiShapes(),
            dimens = huiPaddingsFromXml(),
            integrations = deps,
            theme = HuiComponentTheme.default(),
        ) {
            deps.themeProvider().Theme(content)
        }
    }
}

/** A [ComposeView] of this activity showing [content] with the HUI setup of [deps]. */
fun ComponentActivity.HuiComposeView(
    deps: HuiDependencies = huiDeps,
    content: @Composable () -> Unit,
): View = HuiComposeView(this as Context, deps, content)

/** A view of this fragment showing [content] with the HUI setup of [deps]. */
@JvmName("fragmentHuiComposeView")
fun Fragment.HuiComposeView(
    deps: HuiDependencies = huiDeps,
    content: @Composable () -> Unit,
): View = HuiComposeView(this, deps, content)

/**
 * A view showing [content] with the HUI setup of [deps]. Its root gets the view lifecycle of
 * [fragment] when it has no lifecycle owner yet (a dialog's window, for example).
 */
fun HuiComposeView(
    fragment: Fragment,
    deps: HuiDependencies,
    content: @Composable () -> Unit,
): View = EnsureViewTreeLifecycleOwnerView(fragment.requireContext()).apply {
    init(fragment.viewLifecycleOwner, HuiComposeView(context, deps, content))
}

private fun HuiComposeView(
    context: Context,
    deps: HuiDependencies,
    content: @Composable () -> Unit,
): ComposeView = ComposeView(context).apply { setHuiContent(deps, content) }
