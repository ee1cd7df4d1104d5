/*
 * Builds a closing step that ignores both arguments, disposes progressJob and returns a login
 * result with the spec URL as text, the consent flag and flowType.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ensody.reactivestate.AutoRunner
import com.ibm.health.common.ui.navigation.BackNav

internal fun DefaultEIDFlow.defaultEIDFlowTransportPinLoginResult(
    progressJob: AutoRunner<Unit>,
    spec: LoginSpec,
    data: PinFlowData,
    flowType: EIDFlowType
): suspend (BackNav, Unit) -> EIDFlowLoginResult = { _, _ ->
    progressJob.dispose()
    EIDFlowLoginResult(
        spec.url.toString(),
        data.acceptedConsent,
        flowType
    )
}
