package com.ibm.health.ui.viewmodel

import androidx.compose.runtime.DisposableEffectResult
import com.ibm.health.ui.dialog.HuiLoadingDialogManager

/** A simple helper that hides the loading screen on dispose */
internal class LoadingDisposable(private val loadingDialogManager: HuiLoadingDialogManager) :
    DisposableEffectResult {
    /**
     * Hides the dialog whatever the count was, so leaving composition does not leave it showing.
     */
    override fun dispose() {
        loadingDialogManager.setLoading(false)
    }
}
