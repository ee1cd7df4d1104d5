package com.ibm.health.ui.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ensody.reactivestate.android.onceStateAtLeast
import com.ibm.health.ui.dialog.HuiLoadingDialogManager

/** Applies the loading count to the dialog once the owner is at least STARTED. */
internal suspend fun observeLoadingStarted(
    owner: LifecycleOwner,
    loadingDialogManager: HuiLoadingDialogManager,
    count: Int,
) {
    // Suspends until the owner reaches at least STARTED, so the dialog is not updated while the
    // owner is below STARTED.
    owner.onceStateAtLeast(Lifecycle.State.STARTED, true) {
        setLoadingState(loadingDialogManager, count)
    }
}
