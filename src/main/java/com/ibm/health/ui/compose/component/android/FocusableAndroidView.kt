package com.ibm.health.ui.compose.component.android

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * An [AndroidView] whose view can take focus, so keyboard and screen reader focus moves into it
 * like into the Compose content around it.
 */
@Composable
fun <T : View> FocusableAndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    AndroidView(
        factory = { context -> factory(context).apply { isFocusable = true } },
        modifier = modifier,
        update = update,
    )
}
