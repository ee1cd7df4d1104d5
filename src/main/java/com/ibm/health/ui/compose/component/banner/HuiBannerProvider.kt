/*
 * Lets a caller supply, from composition, a banner configuration or null.
 */
package com.ibm.health.ui.compose.component.banner

import androidx.compose.runtime.Composable

fun interface HuiBannerProvider {
    @Composable
    fun provideBanner(): BannerConfig?
}
