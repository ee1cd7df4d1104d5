/*
 * Turns each step of the pending-authentication flow into a ResultNav. The fixed message dialogs
 * go through the injected DialogNavigator, while the list, release-code and consent steps build
 * bottom-sheet navs directly. Dialog results are reduced with mappers: unitMapper for the
 * one-button notices and DialogCloseConfirmationResultMapper for the leave-or-cancel question, so
 * callers see only the result type each method declares. No state is kept between calls; every
 * method builds a fresh nav from its arguments.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ehealthid.ui.AskScopeConsentResult
import com.ibm.health.ehealthid.ui.PendingAuthReleaseCodeResult
import com.ibm.health.ehealthid.ui.PendingAuthenticationsNavigator
import com.ibm.health.ehealthid.ui.PendingAuthenticationsResult
import com.ibm.health.ehealthid.ui.SkipableResult
import com.ibm.health.ehealthid.ui.acceptButtonLabelId
import com.ibm.health.ehealthid.ui.AskIndividualScopeConsentMapper
import com.ibm.health.ehealthid.ui.changeemail.BottomSheetWrapperNav
import com.ibm.health.ehealthid.ui.consentscopes.ConsentAskScopesNav
import com.ibm.health.ehealthid.ui.denyButtonLabelId
import com.ibm.health.ehealthid.ui.firstHeaderTitleId
import com.ibm.health.ehealthid.ui.firstParagraphId
import com.ibm.health.ehealthid.ui.pendingauthentications.PendingAuthenticationsBottomSheetNav
import com.ibm.health.ehealthid.ui.pendingauthentications.ReleaseCodeBottomSheetNav
import com.ibm.health.ehealthid.ui.secondHeaderTitleId
import com.ibm.health.ehealthid.ui.secondParagraphId
import com.ibm.health.ehealthid.ui.titleId
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.navigation.DialogCloseConfirmationResultMapper
import com.ibm.ibmhealth_ui_common.R
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel_process_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel_process_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_common_leave
import uistrings.com.ibm.health.ehealthid.s_idp_common_okay
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_clearance_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_clearance_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_services_login_confirmation_not_found_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_services_login_confirmation_not_found_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_settings_open_requests_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_settings_open_requests_alert_titel
import uistrings.com.ibm.health.ehealthid.sekt_idp_consent_health_service_bs_cancel_link

/**
 * dialogNavigator is used only by the four dialog methods; the bottom-sheet methods construct
 * their navs without it.
 */
class DefaultPendingAuthenticationsNavigator(private val dialogNavigator: DialogNavigator) :
    PendingAuthenticationsNavigator {

    /**
     * One-button notice with an okay label; mapping with unitMapper gives a ResultNav<Unit>, so
     * the caller learns nothing about how the dialog was closed.
     */
    override fun authenticationIdNotFound(): ResultNav<Unit> =
        dialogNavigator.dialog(
            MessageDialog(
                title = EHealthIdStringId.s_idp_services_login_confirmation_not_found_alert_title,
                message = EHealthIdStringId.s_idp_services_login_confirmation_not_found_alert_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_okay
            )
        ).map(unitMapper)

    /**
     * "Leave" is the primary button and is drawn in the danger colour, while "cancel" is
     * secondary. DialogCloseConfirmationResultMapper turns the pressed button into a
     * CloseConfirmationResult.
     */
    override fun closePendingAuthConfirmation(): ResultNav<CloseConfirmationResult> =
        dialogNavigator.dialog(
            MessageDialog(
                title = EHealthIdStringId.s_idp_common_cancel_process_alert_title,
                message = EHealthIdStringId.s_idp_common_cancel_process_alert_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_leave,
                negativeButtonText = EHealthIdStringId.s_idp_common_cancel,
                positiveActionColor = R.color.ega_hui_danger
            )
        ).map(DialogCloseConfirmationResultMapper)

    /**
     * The button reads leave, as in the close confirmation, but there is no negative button and no
     * danger colour, so the user has no alternative to pick; the result is flattened to Unit.
     */
    override fun codeNotEntered(): ResultNav<Unit> =
        dialogNavigator.dialog(
            MessageDialog(
                title = EHealthIdStringId.s_idp_data_transfer_clearance_alert_title,
                message = EHealthIdStringId.s_idp_data_transfer_clearance_alert_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_leave
            )
        ).map(unitMapper)

    /**
     * Same one-button shape as authenticationIdNotFound, differing only in the title and text ids.
     */
    override fun noAuthenticationsFound(): ResultNav<Unit> =
        dialogNavigator.dialog(
            MessageDialog(
                title = EHealthIdStringId.s_idp_settings_open_requests_alert_titel,
                message = EHealthIdStringId.s_idp_settings_open_requests_alert_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_okay
            )
        ).map(unitMapper)

    /**
     * The StateFlow is passed through toScreenFlowRestorable rather than read here, so this method
     * takes no value from it; an empty list is handed on like any other, as nothing here checks
     * for it.
     */
    override fun pendingAuthentications(pendingAuthentications: StateFlow<List<PendingAuthentication>>): ResultNav<PendingAuthenticationsResult> {
        return PendingAuthenticationsBottomSheetNav(pendingAuthentications.toScreenFlowRestorable())
    }

    /**
     * releaseCodeState is a plain String, not a flow, so the sheet is built from the value it
     * holds at call time.
     */
    override fun releaseCode(
        releaseCodeState: String,
        pendingAuthentication: PendingAuthentication
    ): ResultNav<PendingAuthReleaseCodeResult> {
        // The constructor takes the authentication first and the state string second, the reverse
        // of this method's parameters; because the two types differ, swapping them would not
        // compile.
        return ReleaseCodeBottomSheetNav(pendingAuthentication, releaseCodeState)
    }

    /**
     * The scope list is empty on purpose: every text comes from the per-scope string ids.
     * clientName is used only in the title and the first paragraph.
     * AskIndividualScopeConsentMapper turns the wrapper's result into a SkipableResult.
     */
    override fun askIndividualScopeConsent(
        clientName: String,
        scope: EHealthIdConsentScope
    ): ResultNav<SkipableResult> =
        BottomSheetWrapperNav(
            ConsentAskScopesNav(
                scopes = listOf(),
                clientName = clientName,
                titleId = scope.titleId(clientName),
                acceptButtonLabelId = scope.acceptButtonLabelId(),
                denyButtonLabelId = scope.denyButtonLabelId(),
                firstHeaderTitleId = scope.firstHeaderTitleId(),
                firstParagraphId = scope.firstParagraphId(clientName),
                secondHeaderTitleId = scope.secondHeaderTitleId(),
                secondParagraphId = scope.secondParagraphId()
            )
        ).map(AskIndividualScopeConsentMapper)

    /**
     * Unlike askIndividualScopeConsent, the real scope list is passed and only the deny label is
     * set, so every other text id takes the ConsentAskScopesNav default. No mapper is applied,
     * because the wrapper's result already has the AskScopeConsentResult type this method returns.
     */
    override fun askScopeConsent(
        clientName: String,
        scopes: List<EHealthIdConsentScope>
    ): ResultNav<AskScopeConsentResult> =
        BottomSheetWrapperNav(
            resultNav = ConsentAskScopesNav(
                scopes = scopes,
                clientName = clientName,
                denyButtonLabelId = EHealthIdStringId.sekt_idp_consent_health_service_bs_cancel_link
            )
        )
}
