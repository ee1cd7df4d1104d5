/*
 * Names the two eID flows and maps each one to a smart-card flow type: Login to Auth and
 * TransportPinActivation to PinChange.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.smartcard.ui.SmartCardFlowType

enum class EIDFlowType {

    Login,

    TransportPinActivation;

    fun toSmartCardFlowType(): SmartCardFlowType = when (this) {
        Login -> SmartCardFlowType.Auth
        TransportPinActivation -> SmartCardFlowType.PinChange
    }
}
