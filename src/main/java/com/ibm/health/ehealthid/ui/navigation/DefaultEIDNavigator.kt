/*
 * Maps each step of the eID smart-card flow to a concrete screen, bottom sheet or plain flow
 * result, on top of the shared smart-card navigator that receives the DialogNavigator. Each method
 * only builds and returns a ResultNav typed by what the step yields: a String for CAN, PIN,
 * transport PIN and PUK entry, an EIDPinVariant for the category choice, and Unit for info,
 * consent and error screens. Error cases reuse EIDErrorScreenNav with a CommonErrorPresentation
 * whose action, Abort or Retry, goes along with the title and text. The class keeps no state of
 * its own between calls.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.eid.EIDMessage
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.ui.EgkPinsToChange
import com.ibm.health.common.smartcard.ui.SmartCardFlowType
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.isScreenReaderEnabled
import com.ibm.health.ehealthid.ui.eid.ChoosePinCategoryBottomSheetNav
import com.ibm.health.ehealthid.ui.eid.ConsentData
import com.ibm.health.ehealthid.ui.eid.EIDAddNewCardScreenNav
import com.ibm.health.ehealthid.ui.eid.EIDCanScreenNav
import com.ibm.health.ehealthid.ui.eid.EIDConsentBottomSheetNav
import com.ibm.health.ehealthid.ui.eid.EIDCreatePinScreenNav
import com.ibm.health.ehealthid.ui.eid.EIDErrorScreenNav
import com.ibm.health.ehealthid.ui.eid.EIDFlowType
import com.ibm.health.ehealthid.ui.eid.EIDNavigator
import com.ibm.health.ehealthid.ui.eid.EIDPinScreenNav
import com.ibm.health.ehealthid.ui.eid.EIDPinVariant
import com.ibm.health.ehealthid.ui.eid.EIDPukScreenNav
import com.ibm.health.ehealthid.ui.eid.EIDScanNav
import com.ibm.health.ehealthid.ui.eid.EIDScanSuccessNav
import com.ibm.health.ehealthid.ui.eid.EIDTransportPinScreenNav
import com.ibm.health.ehealthid.ui.eid.RequestPinBottomSheetNav
import com.ibm.health.ehealthid.ui.eid.toEIDPinVariant
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.smartcard.DefaultSmartCardNavigator

import kotlinx.coroutines.delay

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_error_card_locked_text
import uistrings.com.ibm.health.ehealthid.card_eid_error_card_locked_title
import uistrings.com.ibm.health.ehealthid.card_eid_identification_pin_change_successful
import uistrings.com.ibm.health.ehealthid.card_eid_identification_was_successful_android
import uistrings.com.ibm.health.ehealthid.card_eid_scan_id_wrong_card_headline
import uistrings.com.ibm.health.ehealthid.card_eid_scan_id_wrong_card_subline

class DefaultEIDNavigator(dialogNavigator: DialogNavigator) :
    DefaultSmartCardNavigator(dialogNavigator), EIDNavigator {

    /**
     * Chooses the success text in order: a successful PinChange always gets the PIN-change text;
     * any other success gets the generic text only while a screen reader is on; a failure gets
     * null. For example, success=true with a non-PinChange type and no screen reader gives null
     * and so the delayed FlowResultNav.
     */
    override fun finished(success: Boolean, type: SmartCardFlowType): ResultNav<Unit> {
        val successStringId: UiString? = when {
            success && type == SmartCardFlowType.PinChange ->
                EHealthIdStringId.card_eid_identification_pin_change_successful
            success && isScreenReaderEnabled() -> EHealthIdStringId.card_eid_identification_was_successful_android
            else -> null
        }
        // Without a success screen the flow just ends after a short pause
        return if (successStringId != null) EIDScanSuccessNav(successStringId)
        else FlowResultNav("finished($success, $type)") { delay(500) }
    }

    /**
     * The restorable card state and the forTransportPin flag go straight to the CAN screen, and
     * its String result is returned unchanged.
     */
    override fun canInput(state: Restorable<SmartCardState>, forTransportPin: Boolean): ResultNav<String> {
        return EIDCanScreenNav("", state, forTransportPin)
    }

    override fun combinedChangePinInput(state: Restorable<SmartCardState>): ResultNav<EgkPinsToChange> {
        TODO("Not implemented for eID since no combined input is used for changing PIN")
    }

    override fun newPinInput(): ResultNav<String> {
        return EIDCreatePinScreenNav()

    }

    /**
     * The bottom sheet's own result is converted with toEIDPinVariant, so callers receive an
     * EIDPinVariant and not the sheet's result type.
     */
    override fun pinVariantSelection(): ResultNav<EIDPinVariant> {
        return ChoosePinCategoryBottomSheetNav().map { it.toEIDPinVariant() }
    }

    /**
     * The transport PIN screen receives only the restorable state; unlike CAN and PUK entry it has
     * no forTransportPin flag.
     */
    override fun transportPinInput(state: Restorable<SmartCardState>): ResultNav<String> {
        return EIDTransportPinScreenNav("", state)
    }

    override fun newCardPinRequest(): ResultNav<Unit> {
        return RequestPinBottomSheetNav()
    }

    /**
     * Like canInput, the PUK screen gets the state and the forTransportPin flag unchanged.
     */
    override fun pukInput(state: Restorable<SmartCardState>, forTransportPin: Boolean): ResultNav<String> {
        return EIDPukScreenNav("", state, forTransportPin)
    }

    override fun pinInput(state: Restorable<SmartCardState>): ResultNav<String> {
        return EIDPinScreenNav("", state)
    }

    /**
     * A blocked PUK is shown with the card-locked title and text and the Abort action, so this
     * error screen offers no retry.
     */
    override fun pukBlocked(): ResultNav<Unit> {
        return EIDErrorScreenNav(
            CommonErrorPresentation(
                EHealthIdStringId.card_eid_error_card_locked_title,
                EHealthIdStringId.card_eid_error_card_locked_text,
                Abort
            )
        )
    }

    /**
     * A card that is not recognised uses the wrong-card texts with the Retry action, unlike
     * pukBlocked, which aborts.
     */
    override fun unknownCard(): ResultNav<Unit> {
        return EIDErrorScreenNav(
            CommonErrorPresentation(
                EHealthIdStringId.card_eid_scan_id_wrong_card_headline,
                EHealthIdStringId.card_eid_scan_id_wrong_card_subline,
                Retry
            )
        )
    }

    /**
     * The scan screen is built from the restorable card state alone.
     */
    override fun scan(eIDFlowType: EIDFlowType, state: Restorable<SmartCardState>): ResultNav<Unit> {
        return EIDScanNav(state)
    }

    override fun addNewCard(): ResultNav<Unit> = EIDAddNewCardScreenNav()

    /**
     * Shows the consent bottom sheet with null consent data, so only the certificate is passed to
     * it.
     */
    override fun certificate(certificate: EIDMessage.Certificate): ResultNav<Unit> =
        EIDConsentBottomSheetNav(null, certificate)

    /**
     * Wraps the three texts into ConsentData and passes it with the certificate to the same bottom
     * sheet that certificate uses.
     */
    override fun consent(
        title: String,
        content: String,
        checkBoxText: String,
        certificate: EIDMessage.Certificate
    ): ResultNav<Unit> = EIDConsentBottomSheetNav(
        ConsentData(title, content, checkBoxText),
        certificate
    )

    /**
     * The error is shown as the full eID error screen built from the given presentation alone.
     */
    override fun errorDialog(errorPresentation: CommonErrorPresentation, throwable: Throwable): ResultNav<Unit> {
        return EIDErrorScreenNav(errorPresentation)
    }
}
