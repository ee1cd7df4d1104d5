package com.ibm.health.ehealthid.ui.eid

import com.ensody.reactivestate.AutoRunner
import com.ibm.health.common.eid.EIDOperations
import com.ibm.health.common.eid.TcTokenUrlProvider
import com.ibm.health.common.ui.navigation.show
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screen flow for the transport PIN login while the card is being scanned
 *
 * @param data - The transferred data
 * @param operations - The [EIDOperations] object to connect to the card
 * @param flow - The overall [DefaultEIDFlow] object
 * @param shift - How much to shift the progress value from eID
 * @param tcTokenUrlProvider - The [TcTokenUrlProvider] to retrieve the
 * [com.ibm.health.common.eid.TcTokenUrl] to connect to eValidation
 * @param flowType - The type of the overall flow
 * @param progressJob - The auto runner job updating the progress
 * @param spec - Login parameters
 */
internal suspend fun transportPinLoginNavBlock(
    data: PinFlowData,
    operations: EIDOperations,
    flow: DefaultEIDFlow,
    shift: MutableStateFlow<Int>,
    tcTokenUrlProvider: TcTokenUrlProvider,
    flowType: EIDFlowType,
    progressJob: AutoRunner<Unit>,
    spec: LoginSpec,
): EIDFlowLoginResult {
    // The change runs at most once per data object. If this block runs again with the same data,
    // it goes straight to authentication with the PIN that is already set.
    if (data.transportPinFlow) {
        // Change the transport PIN to the new PIN
        val changePin = checkNotNull(data.pin)
        val newPin = checkNotNull(data.newPin)
        operations.changePinFlow(
            changePin = changePin,
            newPin = newPin,
            can = data.can,
            puk = data.puk,
        )

        // This is reached only if changePinFlow returned without throwing. The new PIN is then the
        // card's PIN, so the second half authenticates with it, and the used PUK is dropped.
        data.pin = data.newPin
        data.newPin = null
        data.puk = null

        data.transportPinFlow = false
    }

    // Reset the eID progress
    flow.eID.progress.value = 0
    // Start the rest of the flow again at the 50-100% range
    shift.value = 50
    // Run the second half of the flow
    flow.authFlow(operations, tcTokenUrlProvider, data)

    // The finished screen reuses the same progressJob and flowType for the progress it shows.
    return flow.navigator.finished(true, flowType.toSmartCardFlowType()).show(false) {
        showProgressDuringEID(true, progressJob, spec, data, flowType)
    }
}
