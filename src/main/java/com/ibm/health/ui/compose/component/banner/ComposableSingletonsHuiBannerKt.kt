package com.ibm.health.ui.compose.component.banner

import androidx.compose.runtime.Composable

/**
 * Singleton object, so the sample composable lambda is created once and reused.
 */
object ComposableSingletonsHuiBannerKt {
    // Sample banner showing the supported inline markup
    internal val lambda1: @Composable () -> Unit = {
        HuiBanner("Test <i>italic</i> <b>bold</b> <u>underline</u>")
    }
}
