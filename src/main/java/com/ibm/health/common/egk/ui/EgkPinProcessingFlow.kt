/*
 * Lists the eGK PIN processing flows and maps each of them to a smart card flow type.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.ui.SmartCardFlowType

enum class EgkPinProcessingFlow {
    Login,
    ChangePermission,
    KeyChange,
    ChangePin,
    UnblockPin,
    Migration,
    Sign, ;

    fun toSmartCardFlowType(): SmartCardFlowType {
        return when (this) {
            // Five flows, including Sign and Migration, all collapse to Auth, and only ChangePin
            // and UnblockPin keep their own types.
            Login,
            ChangePermission,
            KeyChange,
            Migration,
            Sign,
            ->
                SmartCardFlowType.Auth
            ChangePin -> SmartCardFlowType.PinChange
            UnblockPin -> SmartCardFlowType.UnblockPin
        }
    }
}
