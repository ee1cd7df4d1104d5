/*
 * Hosts a screen flow. It shows a loading destination, starts the view model's flow on resume and
 * reacts to the flow's events. When the flow is done, the fragment closes it. On abort, it sets a
 * cancelled activity result and navigates back. Errors go to SharedErrorHandler.
 */
package com.ibm.health.ui.navigation

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.findInHierarchyOrNull
import com.ibm.health.common.navigation.android.triggerBackNavigation
import com.ibm.health.ui.BaseNavigationFragment
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.errorhandling.SharedErrorHandler
import com.ibm.health.ui.loadingNavWithBackground

public abstract class BaseScreenFlowFragment : BaseNavigationFragment(),
    BaseScreenFlowEvents, ScreenFlowNavigatorOwner {
    override val screenFlowNavigator: ScreenFlowNavigator by attachScreenFlowNavigator()
    protected abstract val viewModel: BaseScreenFlowViewModel<BaseScreenFlowEvents>

    override fun initialDestination(): Destination = huiDeps.loadingNavProvider.loadingNavWithBackground()

    override fun onResume() {
        super.onResume()
        // Reading the lazy startFlow launches the flow on the first resume only; later resumes get
        // back the same Job.
        viewModel.startFlow
    }

    override fun onDone() {
        closeScreenFlow()
    }

    override fun onAbort(error: Throwable?) {
        activity?.setResult(Activity.RESULT_CANCELED)
        lifecycleScope.launchWhenResumed {
            this@BaseScreenFlowFragment.triggerBackNavigation(1)
        }
    }

    public fun closeScreenFlow(block: () -> Unit = {}) {
        // Falls back to one step of back navigation when the activity is not a
        // ScreenFlowNavigatorOwner, and block runs only after that navigation.
        val navigatorOwner = requireActivity() as? ScreenFlowNavigatorOwner
        if (navigatorOwner != null) {
            navigatorOwner.screenFlowNavigator.close(block)
        } else {
            lifecycleScope.launchWhenResumed {
                this@BaseScreenFlowFragment.triggerBackNavigation(1)
                block()
            }
        }
    }

    override fun onError(error: Throwable) {
        SharedErrorHandler.onError(childFragmentManager, error, { dialog ->
            if (viewModel.hasFinished) {
                dialog.findInHierarchyOrNull<BaseScreenFlowFragment>()?.onAbort(error)
            }
        })
    }
}
