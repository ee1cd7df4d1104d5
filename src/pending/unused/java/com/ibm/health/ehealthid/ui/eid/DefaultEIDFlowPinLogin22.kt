/*
 * Runs the login: it shows the scan screen, authenticates with the given operations and data, then
 * shows a success screen and returns the login result. An autoRun keeps state.progress in step
 * with eID.progress from the start until the result is built, where it is disposed.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ensody.reactivestate.autoRun
import com.ensody.reactivestate.get
import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.TcTokenUrlProvider
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.Platform
import com.ibm.health.common.utils.platform
import kotlinx.coroutines.coroutineScope

internal fun DefaultEIDFlow.defaultEIDFlowPinLogin22(
    operations: EIDOperations,
    tcTokenUrlProvider: TcTokenUrlProvider,
    data: PinFlowData,
    spec: LoginSpec
): suspend () -> EIDFlowLoginResult = {
    coroutineScope {
        // Mirrors the eID progress into the UI state while the flow runs
        val progressJob = autoRun {
            // get registers eID.progress as a dependency, so this block runs again on each change.
            state.progress.value = get(eID.progress)
        }
        // The backdrop is used on every platform except iOS.
        navigator.scan(
            type = EIDFlowType.Login,
            backStackState = stateRestorable
        ).show(
            useBackdrop = platform != Platform.Ios
        ) {
            authFlow(
                operations = operations,
                tcTokenUrlProvider = tcTokenUrlProvider,
                data = data
            )
            navigator.finished(
                success = true,
                type = EIDFlowType.Login.toSmartCardFlowType()
            ).show(false) {
                // Stops the progress observer so it does not outlive the flow.
                progressJob.dispose()
                EIDFlowLoginResult(
                    spec.url.toString(),
                    data.acceptedConsent,
                    EIDFlowType.Login
                )
            }
        }
    }
}
