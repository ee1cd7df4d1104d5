/*
 * Coordinates the status bar style for edge-to-edge screens. HuiEnableEdgeToEdge puts a
 * HuiStatusBarManager into a static composition local. Each HuiStatusBarStyle beneath it registers
 * a request under a random id while it is in composition and unregisters that id when it leaves.
 * Without an enclosing HuiEnableEdgeToEdge the local stays null, so the styles just render their
 * content.
 */
package com.ibm.health.ui.compose.utils

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.ui.util.activity
import com.ibm.ibmhealth_ui_common.R

/**
 * A null value means edge-to-edge is off, and isEdgeToEdgeEnabled reports exactly that.
 */
private val LocalStatusBarManager = staticCompositionLocalOf<HuiStatusBarManager?> { null }

@Composable
internal fun isEdgeToEdgeEnabled() = LocalStatusBarManager.current != null

/**
 * Both scrims are 0, which is transparent ARGB; the lambda treats the system as dark when the
 * brand base color is dark.
 */
fun defaultSystemBarStyle(context: Context) = SystemBarStyle.auto(
    0,
    0,
) {
    val backgroundColor =
        Color(context.resources.getColor(R.color.ega_hui_brandBase, context.theme))
    backgroundColor.isDark()
}

@Composable
internal fun HuiEnableEdgeToEdge(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The cast throws unless the resolved activity is a ComponentActivity.
    val activity = context.activity as ComponentActivity
    val backgroundColor =
        Color(context.resources.getColor(R.color.ega_hui_brandBase, context.theme))
    CompositionLocalProvider(
        LocalStatusBarManager provides remember(activity, scope, backgroundColor.isDark()) {
            HuiStatusBarManager(
                activity,
                scope,
                backgroundColor.isDark(),
            )
        },
    ) {
        content()
    }
}

@Composable
fun HuiStatusBarStyle(color: Color, content: @Composable () -> Unit) {
    // A dark color yields isLight false, and any other color yields true.
    HuiStatusBarStyle(isLight = color.isDark().not(), content = content)
}

@Composable
fun HuiStatusBarStyle(isLight: Boolean, content: @Composable () -> Unit) {
    val statusBarManager = LocalStatusBarManager.current
    if (statusBarManager == null) {
        content()
    } else {
        // The rememberSaveable id survives configuration changes, so a recreated screen registers
        // under the same key.
        val id by rememberSaveable { mutableStateOf(UUID.Random().toString()) }
        DisposableEffect(statusBarManager) {
            statusBarManager.register(id, isLight.not())
            onDispose {
                statusBarManager.unregister(id)
            }
        }
        content()
    }
}
