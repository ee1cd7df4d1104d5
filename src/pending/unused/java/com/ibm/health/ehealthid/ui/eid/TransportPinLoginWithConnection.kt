package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.TcTokenUrlProvider

/**
 * A wrapper for the transport PIN flow
 *
 * @param data - Data transferred through each stage of the screen flow
 */
internal fun transportPinLoginWithConnection(
    flow: DefaultEIDFlow,
    data: PinFlowData,
    spec: LoginSpec,
): suspend (EIDOperations, TcTokenUrlProvider) -> EIDFlowLoginResult = { operations, tcTokenUrlProvider ->
    flow.withErrorHandling(
        operations = operations,
        tcTokenUrlProvider = tcTokenUrlProvider,
        data = data,
        errorHandler = transportPinLoginErrorHandler(flow),
        coroutine = transportPinLoginCoroutine(
            flow = flow,
            data = data,
            operations = operations,
            tcTokenUrlProvider = tcTokenUrlProvider,
            spec = spec,
        )
    )
}
