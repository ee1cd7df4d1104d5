package com.ibm.ibmhealth.consents.ui

import android.app.Activity
import com.ensody.reactivestate.android.reactiveState
import com.ibm.health.common.consent.di.consentManagementDeps
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.ui.CommonBaseActivity
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.navigation.BaseScreenFlowEvents
import com.ibm.health.ui.viewmodel.ViewModelScopeContextElement
import com.ibm.ibmhealth.consents.di.consentUiDeps
import kotlinx.coroutines.plus

/**
 * Runs the user consents screen flow (overview, details, grant and revoke) with the title and filter
 * of its [UserConsentListActivityNav] in this activity's navigator, and closes when the flow ends.
 */
class UserConsentListActivity : CommonBaseActivity(), BaseScreenFlowEvents {

    private val args: UserConsentListActivityNav by lazy { getArgs() }

    private val viewModel by reactiveState {
        val loadingNavigator = huiDeps.loadingNavigator(navigator)
        val errorNavigator = huiDeps.dialogNavigator(navigator)
        UserConsentListViewModel(
            scope + ViewModelScopeContextElement(navigator, stateFlowStore),
            args.overviewTitle,
            consentManagementDeps.userConsentsScreenFlow(
                consentUiDeps.userConsentsNavigator(),
                loadingNavigator,
                errorNavigator,
                consentManagementDeps.consentRevocationFlow(
                    consentUiDeps.consentRevocationNavigator(navigator),
                    loadingNavigator,
                    errorNavigator,
                ),
            ),
            args.filter,
        )
    }

    override fun onResume() {
        super.onResume()
        // Reading the lazy job starts the flow on the first resume only.
        viewModel.startFlow
    }

    override fun onDone() {
        finish()
    }

    override fun onAbort(error: Throwable?) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
