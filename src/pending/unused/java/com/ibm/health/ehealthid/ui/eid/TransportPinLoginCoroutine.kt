package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.TcTokenUrlProvider
import kotlinx.coroutines.coroutineScope

/**
 * The coroutine for the eID transport PIN flow
 *
 * @param data - Data transferred through each stage of the screen flow
 * @param operations - The [EIDOperations] object to connect to the card
 * @param tcTokenUrlProvider - The [TcTokenUrlProvider] to retrieve the
 * [com.ibm.health.common.eid.TcTokenUrl] to connect to eValidation
 * @param spec - Login parameters
 */
internal fun transportPinLoginCoroutine(
    flow: DefaultEIDFlow,
    data: PinFlowData,
    operations: EIDOperations,
    tcTokenUrlProvider: TcTokenUrlProvider,
    spec: LoginSpec,
): suspend () -> EIDFlowLoginResult = {
    coroutineScope {
        // coroutineScope supplies the receiver that transportPinLoginScope needs for autoRun. A
        // failure there fails this call, and a new scope is created each time the lambda runs.
        transportPinLoginScope(
            data = data,
            operations = operations,
            flow = flow,
            tcTokenUrlProvider = tcTokenUrlProvider,
            spec = spec,
        )
    }
}
