/*
 * Maps each step of the eGK smart-card flow to the navigation that shows it. The CAN, PIN, new PIN
 * and PUK steps, and the combined PIN change, return input screens. These share the legal links,
 * PIN validator and restorable back trigger given to the constructor. Locked-card cases return
 * error bottom sheets. finished chooses between a success screen and a short wait. The close
 * confirmation comes from DefaultSmartCardNavigator.
 */
package com.ibm.health.ui.smartcard

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.egk.ui.EgkNavigator
import com.ibm.health.common.egk.ui.EgkPinProcessingFlow
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.ui.EgkPinsToChange
import com.ibm.health.common.smartcard.ui.SmartCardFlowType
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.RestorableMapper
import com.ibm.health.common.utils.isScreenReaderEnabled
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.inputscreens.ChangeValue
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.coroutines.delay
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_change_pin_success_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_card_locked_text
import uistrings.com.ibm.health.common.egk.ui.card_egk_error_card_locked_title
import uistrings.com.ibm.health.common.egk.ui.card_egk_nfc_scan_success_text_android
import uistrings.com.ibm.health.common.egk.ui.card_egk_nfc_scan_success_title_android

/**
 * Registered under a string key that RestorableMapper uses to identify this mapping; it pairs the
 * combined screen's current and new values into an EgkPinsToChange.
 */
val combinedPinChangeMapper: RestorableMapper.Ref<ChangeValue, EgkPinsToChange> =
    RestorableMapper.register("combinedChangePinInput") { input: ChangeValue ->
        EgkPinsToChange(input.current, input.new)
    }

open class DefaultEgkNavigator(
    private val backTrigger: Restorable<(HuiScreenWithResult<*>) -> Unit>,
    private val pinSecureValidator: Restorable<PinSecureValidator>,
    private val legalLinks: List<LegalLinkItem>,
    dialogNavigator: DialogNavigator,
) : DefaultSmartCardNavigator(dialogNavigator), EgkNavigator {

    /**
     * Unlike the PIN and PUK screens, the CAN screen gets no back action, so its secondary action
     * stays null.
     */
    open override fun canInput(state: Restorable<SmartCardState>): ResultNav<String> = EgkCanScreenNav(
        initialCan = "",
        state = state,
        legalLinks = legalLinks
    )

    open override fun newPinInput(): ResultNav<String> =
        EgkChangePinScreenNav(
            pinSecureValidator = pinSecureValidator,
            legalLinks = legalLinks,
            backAction = backTrigger
        )

    open override fun pinInput(state: Restorable<SmartCardState>): ResultNav<String> =
        EgkPinScreenNav(
            initialPin = "",
            legalLinks = legalLinks,
            state = state,
            backAction = backTrigger
        )

    /**
     * PUK blocked and card revoked show the same locked-card title and text, both carrying Abort.
     */
    override fun pukBlocked(): ResultNav<Unit> =
        EgkErrorBottomSheetScreenNav(
            CommonErrorPresentation(
                EgkStringId.card_egk_error_card_locked_title,
                EgkStringId.card_egk_error_card_locked_text,
                Abort
            )
        )

    /**
     * Mapping through combinedPinChangeMapper gives callers EgkPinsToChange rather than the
     * screen's raw ChangeValue.
     */
    override fun combinedChangePinInput(state: Restorable<SmartCardState>): ResultNav<EgkPinsToChange> =
        EgkChangePinScreenCombinedNav(
            legalLinks = legalLinks,
            state = state,
            pinSecureValidator = pinSecureValidator,
            backAction = backTrigger
        ).map(combinedPinChangeMapper)

    open override fun cardRevoked(): ResultNav<Unit> =
        EgkErrorBottomSheetScreenNav(
            CommonErrorPresentation(
                EgkStringId.card_egk_error_card_locked_title,
                EgkStringId.card_egk_error_card_locked_text,
                Abort
            )
        )

    /**
     * Receives a plain SmartCardState and wraps it with toScreenFlowRestorable, while canInput and
     * pinInput receive a state that is already restorable.
     */
    open override fun pukInput(state: SmartCardState): ResultNav<String> = EgkPukScreenNav(
        initialPuk = "",
        legalLinks = legalLinks,
        state = state.toScreenFlowRestorable(),
        backAction = backTrigger
    )
    /**
     * The scan screen gets only the state, made restorable, and the legal links, with no back
     * action.
     */
    override fun scan(
        pinProcessingFlow: EgkPinProcessingFlow,
        state: SmartCardState
    ): ResultNav<Unit> = EgkScanScreenNav(
        state = state.toScreenFlowRestorable(),
        legalLinks = legalLinks
    )

    /**
     * Trace: success with PinChange or UnblockPin shows the PIN-changed screen, which does not
     * close itself. Success of any other type shows the scan success screen only if a screen
     * reader is on. A failure, or a success without a screen reader, yields a flow that just waits
     * 500 ms.
     */
    override fun finished(success: Boolean, type: SmartCardFlowType): ResultNav<Unit> {
        return if (success && type in listOf(SmartCardFlowType.PinChange, SmartCardFlowType.UnblockPin)) {
            EgkScanSuccessScreenNav(
                title = EgkStringId.card_egk_change_pin_success_title,
                isSelfClosing = false
            )
        } else if (success && isScreenReaderEnabled()) {
            EgkScanSuccessScreenNav(
                title = EgkStringId.card_egk_nfc_scan_success_title_android,
                description = EgkStringId.card_egk_nfc_scan_success_text_android
            )
        } else {
            // The string embeds the outcome and type, for example finished(false, PinChange).
            FlowResultNav("finished($success, $type)") {
                delay(500)
            }
        }
    }
}
