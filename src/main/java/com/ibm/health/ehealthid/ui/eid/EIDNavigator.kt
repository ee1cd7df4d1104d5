/*
 * Declares the navigation targets an eID flow needs, in addition to those of the smart-card and
 * error-presentation navigators. Each target returns a ResultNav typed by what its screen gives
 * back: a PIN variant, a String for CAN, PUK and transport-PIN input, or Unit for screens that
 * only confirm or inform. The input targets take the restorable smart-card state, and the CAN and
 * PUK targets also take a flag for the transport-PIN case.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.ui.SmartCardNavigator
import com.ibm.health.common.ui.navigation.ErrorPresentationNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.Restorable

interface EIDNavigator : SmartCardNavigator, ErrorPresentationNavigator {

    fun pinVariantSelection(): ResultNav<EIDPinVariant>

    fun canInput(
        state: Restorable<SmartCardState>,
        forTransportPin: Boolean
    ): ResultNav<String>

    fun pukInput(
        state: Restorable<SmartCardState>,
        forTransportPin: Boolean
    ): ResultNav<String>

    fun transportPinInput(
        state: Restorable<SmartCardState>
    ): ResultNav<String>

    fun newCardPinRequest(): ResultNav<Unit>

    fun certificate(certificate: EIDMessage.Certificate): ResultNav<Unit>

    fun consent(
        title: String,
        content: String,
        checkBoxText: String,
        certificate: EIDMessage.Certificate
    ): ResultNav<Unit>

    fun addNewCard(): ResultNav<Unit>

    fun scan(
        eIDFlowType: EIDFlowType,
        state: Restorable<SmartCardState>
    ): ResultNav<Unit>

    fun unknownCard(): ResultNav<Unit>
}
