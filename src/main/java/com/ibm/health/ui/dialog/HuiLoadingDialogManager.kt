/*
 * Shows and dismisses a loading dialog fragment based on a boolean flow. setLoading writes the
 * flow, and the collector started in init acts on it only while the owner is at least RESUMED.
 * Transactions are skipped once the fragment manager's state is saved, and a tag check keeps only
 * one dialog at a time.
 */
package com.ibm.health.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.ui.config.huiDeps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HuiLoadingDialogManager(
    lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager
) {
    /**
     * A StateFlow skips repeated equal values, and each new collection starts with the latest one,
     * so a true set while paused shows the dialog on resume.
     */
    private val isLoading = MutableStateFlow(false)
    var loadingNav: Destination

    init {
        // The destination is read once at construction, so reassigning loadingNav only affects
        // dialogs built afterwards.
        loadingNav = huiDeps.loadingNavProvider.loadingNav()

        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below RESUMED and restarted on return, which replays the
            // current value.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                isLoading.collect {
                    // Fragment transactions are not allowed once the state has been saved
                    if (fragmentManager.isStateSaved) return@collect

                    if (it) {
                        // Flushing pending transactions first lets a dialog that was shown but not
                        // yet committed be found by tag, so no second copy is added.
                        fragmentManager.executePendingTransactions()
                        if (fragmentManager.findFragmentByTag("EgaLoadingDialog") == null) {
                            (HuiLoadingDialogNav(loadingNav).build() as DialogFragment)
                                .show(fragmentManager, "EgaLoadingDialog")
                        }
                        // Commits the show right away so the next emission's tag lookup sees it.
                        fragmentManager.executePendingTransactions()
                    } else {
                        fragmentManager.findLoadingDialog()?.dismiss()
                    }
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {
        this.isLoading.value = loading
    }
}
