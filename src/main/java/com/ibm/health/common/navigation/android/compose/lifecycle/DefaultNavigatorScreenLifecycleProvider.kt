package com.ibm.health.common.navigation.android.compose.lifecycle

import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner
import cafe.adriel.voyager.core.lifecycle.NavigatorScreenLifecycleProvider
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleContentProvider
import cafe.adriel.voyager.core.screen.Screen

/** Gives every screen of a navigation stack its own Android lifecycle, view model store and saved state. */
class DefaultNavigatorScreenLifecycleProvider : NavigatorScreenLifecycleProvider {
    override fun provide(screen: Screen): List<ScreenLifecycleContentProvider> =
        listOf(AndroidScreenLifecycleOwner.get(screen))
}
