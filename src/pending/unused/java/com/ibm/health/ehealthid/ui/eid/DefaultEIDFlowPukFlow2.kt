/*
 * Builds a PUK step that stores the PUK in data, then continues into pinFlow with the same data
 * and block.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.ui.navigation.BackNav

internal fun DefaultEIDFlow.defaultEIDFlowPukFlow2(
    data: PinFlowData,
    block: suspend () -> EIDFlowLoginResult
): suspend (BackNav, String) -> EIDFlowLoginResult = { _, puk ->
    data.puk = puk
    pinFlow(data, block)
}
