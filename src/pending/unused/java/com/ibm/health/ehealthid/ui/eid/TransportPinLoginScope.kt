package com.ibm.health.ehealthid.ui.eid

import com.ensody.reactivestate.autoRun
import com.ensody.reactivestate.get
import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.TcTokenUrlProvider
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.Platform
import com.ibm.health.common.utils.platform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

/**
 * A coroutine scope for the [DefaultEIDFlow.transportPinLogin] eID flow
 *
 * @param data - The transferred data so far
 * @param operations - The [EIDOperations] object to connect to the card
 * @param tcTokenUrlProvider - The [TcTokenUrlProvider] to retrieve the
 * [com.ibm.health.common.eid.TcTokenUrl] to connect to eValidation
 * @param spec - Login parameters
 */
suspend fun CoroutineScope.transportPinLoginScope(
    flow: DefaultEIDFlow,
    data: PinFlowData,
    operations: EIDOperations,
    tcTokenUrlProvider: TcTokenUrlProvider,
    spec: LoginSpec,
): EIDFlowLoginResult {
    // How much to shift the progress value from eID
    // Varies based on how far along this flow is in its entirety
    val shift = MutableStateFlow(0)

    // Reruns whenever eID progress or shift changes. It maps eID progress into half the range: eID
    // 45 with shift 0 gives 23 (22.5 rounds up), and eID 60 with shift 50 gives 80.
    val progressJob = autoRun {
        flow.state.progress.value =
            (get(flow.eID.progress).toDouble() / 2.0).roundToInt() + get(shift)
    }

    // The same type is passed to the scan screen and, through the nav block, to the finished
    // screen.
    val flowType = EIDFlowType.TransportPinActivation

    // The scan screen's state is saved on every platform except iOS.
    return flow.navigator.scan(flowType, flow.stateRestorable).show(
        saveState = platform != Platform.Ios,
    ) { _, _ ->
        transportPinLoginNavBlock(
            data = data,
            operations = operations,
            flow = flow,
            shift = shift,
            tcTokenUrlProvider = tcTokenUrlProvider,
            flowType = flowType,
            progressJob = progressJob,
            spec = spec,
        )
    }
}
