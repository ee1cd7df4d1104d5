package com.ibm.health.ui.viewmodel

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ensody.reactivestate.CoroutineLauncher
import com.ibm.health.common.navigation.android.compose.LocalFragment
import com.ibm.health.ui.dialog.HuiLoadingDialogManager

/**
 * Shows the loading dialog while this launcher's loading counter is above zero (applied once the
 * lifecycle is at least started) and hides it when leaving the composition.
 */
@Composable
fun CoroutineLauncher.ObserveLoading() {
    val owner = LocalLifecycleOwner.current
    val fragment = LocalFragment.current
    val activity = LocalActivity.current
    val loadingDialogManager = remember(owner, fragment, activity) {
        HuiLoadingDialogManager(
            owner,
            fragment?.childFragmentManager ?: (activity as FragmentActivity).supportFragmentManager,
        )
    }
    val count by loading.collectAsState()
    LaunchedEffect(loadingDialogManager, count) {
        observeLoadingStarted(owner, loadingDialogManager, count)
    }
    DisposableEffect(loadingDialogManager) {
        LoadingDisposable(loadingDialogManager)
    }
}
