package com.ibm.health.ui.compose.component.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * This is the default [LocalBannerProvider] which returns [MultiBannerProvider] with no
 * children - meaning by default the banner will be null.
 */
public val LocalBannerProvider: ProvidableCompositionLocal<HuiBannerProvider> =
    staticCompositionLocalOf {
        // With no children, firstNotNullOfOrNull always returns null.
        MultiBannerProvider(emptyList())
    }

/**
 * Used to provide a [HuiBannerProvider], which will be the fallback supplier of [BannerConfig] to
 * the [MultiBannerProvider] that [content] will have access to.
 */
@Composable
public fun ProvideBanner(
    bannerProvider: HuiBannerProvider,
    content: @Composable () -> Unit
) {
    // The enclosing provider comes first in the list, so an outer ProvideBanner takes precedence,
    // and bannerProvider is consulted only when every outer provider yields null.
    CompositionLocalProvider(
        LocalBannerProvider provides MultiBannerProvider(
            listOf(
                LocalBannerProvider.current,
                bannerProvider
            )
        ),
        content = content
    )
}
