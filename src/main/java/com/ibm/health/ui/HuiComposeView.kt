package com.ibm.health.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.ibm.health.ui.compose.setHuiContent
import com.ibm.health.ui.config.huiDeps

/**
 * Calls [androidx.compose.ui.platform.ComposeView.setContent] with additional setup to integrate HUI.
 * See [setHuiContent] for details on required setup.
 *
 * This API is potentially destructive: If you call setContent more than once, previous content composition will be discarded and the content
 * will be recomposed from scratch. Also, it's not possible to
 * call setContent on a [ComposeView] if the [ComposeView] has already been attached to the view hierarchy. If you want to dispose the
 * current content but reuse the [ComposeView], call [androidx.compose.ui.platform.ComposeView.disposeComposition] first,
 * then call this method. @suppress
 */
fun ComposeView.setHuiContent(
    content: @Composable () -> Unit,
) {
    // Resolves the dependencies on every call and hands them to the overload that takes explicit
    // deps.
    setHuiContent(
        deps = huiDeps,
        content = content,
    )
}
