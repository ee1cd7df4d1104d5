package com.ibm.health.ehealthid.ui

import androidx.compose.ui.graphics.Color
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.compose.withBackground
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.LoadingNavProvider
import com.ibm.health.ui.loadingNavWithBackground
import com.ibm.health.ui.config.huiDeps

class LoadingNavProviderImpl(private val withSolidBackground: Boolean) : LoadingNavProvider {

    /**
     * Solid mode uses the shared background variant; otherwise the loading screen sits over 70%
     * opaque black, leaving content partly visible.
     */
    override fun loadingNav(loadingText: UiString?): Destination =
        if (withSolidBackground) huiDeps.loadingNavProvider.loadingNavWithBackground(loadingText)
        else huiDeps.loadingNavProvider.loadingNav(loadingText).withBackground(
            Color.Black.copy(alpha = .7f)
        )
}
