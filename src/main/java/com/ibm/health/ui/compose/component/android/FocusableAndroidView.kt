package com.ibm.health.ui.compose.component.android

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Hosts the view made by [factory] like [AndroidView], with the view itself focusable so keyboard
 * and accessibility focus can move into it. [update] runs after creation and on recomposition.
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
