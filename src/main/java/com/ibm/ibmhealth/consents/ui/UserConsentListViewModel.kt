/*
 * When the view model starts, it passes the title and filter it was built with to the screen flow,
 * and UserConsentsScreenFlow makes the screen decisions.
 */
package com.ibm.ibmhealth.consents.ui

import com.ibm.health.common.consent.ui.ConsentFilter
import com.ibm.health.common.consent.ui.UserConsentsScreenFlow
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.BaseScreenFlowEvents
import com.ibm.health.ui.navigation.BaseScreenFlowViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Top-level view model for user consents.
 *
 * Runs actual [UserConsentsScreenFlow] logic.
 */
internal class UserConsentListViewModel(
    scope: CoroutineScope,
    private val overviewTitle: UiString,
    private val screenFlow: UserConsentsScreenFlow,
    private val consentFilter: ConsentFilter
) : BaseScreenFlowViewModel<BaseScreenFlowEvents>(scope) {

    /**
     * The title and filter are fixed at construction, so showing a different title or filter needs
     * a new view model.
     */
    override suspend fun start() {
        screenFlow.start(overviewTitle, consentFilter)
    }
}
