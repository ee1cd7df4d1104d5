/*
 * Shows an Android Fragment for a navigation destination inside Compose and manages that
 * fragment's lifetime. FragmentScreenContent looks up the fragment by a saved tag, or builds it
 * with screen info, and then attaches it while the composable is in composition. It puts the
 * fragment's view into an AndroidView, either reusing its existing view or adding the fragment to
 * a new FragmentContainerView. OnPopScreenAfterOutAnimationEffect compares navigator screen lists
 * to decide, on disposal, whether to remove the fragment for good or only leave it detached.
 */
package com.ibm.health.common.navigation.android.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import cafe.adriel.voyager.core.screen.Screen
import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorState
import com.ibm.health.common.navigation.android.withScreenInfo
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.ui.compose.component.banner.LocalBannerProvider
import com.ibm.health.ui.compose.component.button.LocalAllowBack
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalFragmentManager
import com.ibm.health.ui.compose.utils.topSafeDrawingPadding
import java.util.UUID

@Composable
fun FragmentScreenContent(destination: FragmentDestination) {
    val manager = LocalFragmentManager.current
    // Saved across recreation so findFragmentByTag finds the fragment added earlier instead of
    // building a second instance.
    val tag = rememberSaveable { UUID.randomUUID().toString() }
    // Saved so the container keeps the same view id after restore, matching the container id the
    // fragment manager recorded for the fragment.
    val containerId = rememberSaveable { View.generateViewId() }
    val info = LocalCurrentHuiScreenInfo.current
    val allowBack = LocalAllowBack.current
    // Keyed on destination and builds a fragment only when none is registered under the tag;
    // without screen info from the composition, a UiScreenInfo is made from the current allowBack
    // value.
    val fragmentState = remember(destination) {
        derivedStateOf {
            val fragment =
                manager.findFragmentByTag(tag) ?: destination.build().withScreenInfo(
                    info?.screenInfo ?: UiScreenInfo(
                        ScreenInfo(allowBack = allowBack),
                        destination
                    )
                )
            fragment
        }
    }
    // Uses commitNowAllowingStateLoss so removal takes effect at once during disposal, even if the
    // host state has already been saved.
    val removeFragment = remember(manager, fragmentState) {
        {
            val ft = manager.beginTransaction()
            ft.remove(fragmentState.value)
            ft.commitNowAllowingStateLoss()
        }
    }
    // remove the fragment once its screen has been popped from the navigator state
    OnPopScreenAfterOutAnimationEffect(destination = destination, onPop = removeFragment)
    // Attaches only when the fragment is not added, which is the case after an earlier dispose
    // detached it; on dispose it detaches the fragment but keeps the instance under its tag for a
    // later return.
    DisposableEffect(Unit) {
        if (!fragmentState.value.isAdded) {
            val ft = manager.beginTransaction()
            ft.attach(fragmentState.value)
            ft.commitAllowingStateLoss()
        }
        onDispose {
            val ft = manager.beginTransaction()
            ft.detach(fragmentState.value)
            ft.commitAllowingStateLoss()
        }
    }
    Box(contentAlignment = Alignment.TopStart) {
        // The Spacer fills the top inset area with the banner colour, or with the brand base
        // colour when there is no banner.
        val banner = LocalBannerProvider.current.provideBanner()
        val backgroundColor =
            banner?.let { it.backgroundColor } ?: HuiTheme.colors.brand.brandBase
        Spacer(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth()
                .topSafeDrawingPadding()
        )
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .safeDrawingPadding()
                .background(color = HuiTheme.colors.background.backgroundSecondary),
            factory = { context ->
                val view = fragmentState.value.view

                // reuse the existing fragment view when "allowViewReuse" is enabled
                if (destination.allowViewReuse && view != null) {
                    (view.parent as? ViewGroup)?.removeView(view)
                    return@AndroidView view
                }

                val container = FragmentContainerView(context).apply {
                    id = containerId
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                if (!destination.allowViewReuse) {
                    // when allowViewReuse is not enabled make sure the
                    // last fragment instance added is removed, before adding a new one
                    manager.findFragmentByTag(tag)?.let {
                        val ft: FragmentTransaction = manager.beginTransaction()
                        ft.remove(fragmentState.value)
                        ft.commitNow()
                    }
                    manager.executePendingTransactions()
                }
                val ft: FragmentTransaction = manager.beginTransaction()
                ft.add(container.id, fragmentState.value, tag)
                ft.commit()
                container
            }) { }
    }
}

@Composable
private fun OnPopScreenAfterOutAnimationEffect(
    destination: FragmentDestination,
    onPop: () -> Unit
) {
    // If the navigator is not a ComposeNavigator, the state is null, pop detection never runs, and
    // the disposal check below is always true, so the fragment is removed on every dispose.
    val navigator = LocalNavigator.current as? ComposeNavigator
    val navigatorState = navigator?.navigatorState?.collectAsState()?.value
    val popScreenAlreadyInvoked = remember { mutableStateOf(false) }
    OnPopScreenEffect(destination, navigatorState) {
        popScreenAlreadyInvoked.value = true
    }
    DisposableEffect(Unit) {
        onDispose {
            // invoke onPop if the screen was popped or is no longer part of the navigator state
            if (popScreenAlreadyInvoked.value ||
                navigator?.navigatorState?.value?.screens?.contains(destination) != true
            ) {
                onPop()
            }
        }
    }
}

@Composable
private fun OnPopScreenEffect(
    destination: FragmentDestination,
    navigatorState: NavigatorState?,
    onPop: () -> Unit
) {
    // Without navigator state there are no screens to compare, so no effect is registered.
    if (navigatorState == null) return

    val currentOnPop by rememberUpdatedState(onPop)
    // A plain remembered list holds the previous screens, so updating it does not trigger
    // recomposition.
    val lastScreens = remember { mutableListOf<Screen>() }
    // Reruns on each new navigator state. With a previous list of [A, D] and a new list of [A], D
    // counts as popped. On the first run the list is empty, so nothing fires.
    LaunchedEffect(destination, navigatorState, currentOnPop) {
        if (lastScreens.contains(destination) && !navigatorState.screens.contains(destination)) {
            onPop()
        }
        lastScreens.clear()
        lastScreens.addAll(navigatorState.screens)
    }
}

/**
 * Matches only a VoyagerScreen whose composeDestination is a FragmentComposeDestination with an
 * equal fragmentDestination. Any other screen yields null, which never equals the non-null
 * destination.
 */
private fun List<Screen>.contains(destination: FragmentDestination) = any { screen ->
    (screen as? VoyagerScreen)?.composeDestination.let { composeDestination ->
        (composeDestination as? FragmentComposeDestination)?.fragmentDestination == destination
    }
}
