package com.ibm.health.ui.banner

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ibm.health.common.android.utils.getAttrColor
import com.ibm.health.ui.compose.component.banner.BannerConfig
import kotlinx.coroutines.flow.StateFlow

/**
 * Lets screens show and configure a banner from a shared config.
 */
interface BannerHandler {

    /**
     * Contains the config of the banner.
     */
    val bannerConfig: StateFlow<BannerConfig?>

    /**
     * The text of the current [bannerConfig], if any.
     */
    val displayedText: String?
        get() = bannerConfig.value?.text

    /**
     * Does nothing unless overridden, so the default dismiss callback has no visible effect then.
     */
    fun tintStatusBar(owner: LifecycleOwner, color: Int, isLight: Boolean? = null) { // no-op by default
    }

    /**
     * Configures the action header banner in the [container].
     * By default, dismissing the banner tints the status bar with the theme's status bar color.
     */
    fun configureActionHeaderBanner(
        container: ViewGroup,
        owner: LifecycleOwner,
        isMigrationBannerClickable: Boolean = true,
        onBannerDismissed: (context: Context) -> Unit = {
            tintStatusBar(owner, it.getAttrColor(android.R.attr.statusBarColor))
        },
    )
}
