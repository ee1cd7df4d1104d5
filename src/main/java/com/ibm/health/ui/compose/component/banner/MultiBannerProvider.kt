package com.ibm.health.ui.compose.component.banner

import androidx.compose.runtime.Composable

/**
 * This [HuiBannerProvider] implementation wraps a list of [HuiBannerProvider] [children], and
 * functions like the composable form of [first], returning the first non-null value from the
 * children. This allows for providers to be stacked, where an earlier child takes precedence and
 * later children are used as fallbacks when its [BannerConfig] is null.
 */
internal class MultiBannerProvider(
    private val children: List<HuiBannerProvider>
) : HuiBannerProvider {
    /**
     * Children are called in order and evaluation stops at the first non-null result, so later
     * children are not invoked in that composition.
     */
    @Composable
    override fun provideBanner() =
        children.firstNotNullOfOrNull { it.provideBanner() }
}
