/*
 * Starts the pending-authentications flow inside a screen flow when start runs, passing null as
 * its first argument. The loadInitialData flag given to the constructor is forwarded to the flow
 * unchanged.
 */
package com.ibm.health.ehealthid.ui.auth

import com.ibm.health.ehealthid.ui.PendingAuthenticationsFlow
import com.ibm.health.ui.navigation.BaseScreenFlowEvents
import com.ibm.health.ui.navigation.BaseScreenFlowViewModel
import com.ibm.health.ui.navigation.ScreenFlowNavigator

import kotlinx.coroutines.CoroutineScope

internal class EHealthIdPendingAuthenticationsViewModel(
    private val pendingAuthenticationsFlow: PendingAuthenticationsFlow,
    private val screenFlowNavigator: ScreenFlowNavigator,
    scope: CoroutineScope,
    private val loadInitialData: Boolean
) : BaseScreenFlowViewModel<BaseScreenFlowEvents>(scope) {
    override suspend fun start() {
        screenFlowNavigator.startScreenFlow {
            pendingAuthenticationsFlow.start(null, loadInitialData)
        }
    }
}
