/*
 * Builds a PIN step that ignores back navigation, stores the entered PIN in data, then runs block.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.ui.navigation.BackNav

internal fun DefaultEIDFlow.defaultEIDFlowPinFlow3(
    data: PinFlowData,
    block: suspend () -> EIDFlowLoginResult
): suspend (BackNav, String) -> EIDFlowLoginResult = { _, pin ->
    data.pin = pin
    block()
}
