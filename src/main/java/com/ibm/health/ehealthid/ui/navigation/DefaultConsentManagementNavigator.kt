/*
 * Supplies the destinations for the consent management screens: an overview of scope consents and
 * consents, a detail screen for each kind, and the revoke and success dialogs. Screens are built
 * directly as Nav objects, while dialogs go through the injected DialogNavigator and have their
 * results mapped, either to RevokeDialogResult or down to Unit. Lists reach the overview as
 * restorable flows, and detail screens get plain values copied out of a single item.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.unitMapper
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentItem
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdScopeConsentItem
import com.ibm.health.ehealthid.ui.DialogRevokeDialogResultMapper
import com.ibm.health.ehealthid.ui.consentmanagement.ConsentsHealthIdDetailNav
import com.ibm.health.ehealthid.ui.consentmanagement.ConsentsManagementResult
import com.ibm.health.ehealthid.ui.consentmanagement.ConsentsOverviewNav
import com.ibm.health.ehealthid.ui.consentmanagement.ConsentsServiceDetailNav
import com.ibm.health.ehealthid.ui.consentmanagement.EHealthIdConsentManagementNavigator
import com.ibm.health.ehealthid.ui.consentmanagement.RevokeDialogResult
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.ibmhealth_ui_common.R
import kotlin.Unit
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_consents_revocation_alert_confirmation
import uistrings.com.ibm.health.ehealthid.s_idp_consents_revocation_dialog_text
import uistrings.com.ibm.health.ehealthid.s_idp_consents_revocation_dialog_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_confirmation_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_confirmation_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_delete_health_id_alert_confirmation_text
import uistrings.com.ibm.health.ehealthid.s_idp_delete_health_id_alert_confirmation_title

/**
 * dialogNavigator is used only by the three dialog methods.
 */
class DefaultConsentManagementNavigator(
    private val dialogNavigator: DialogNavigator
) : EHealthIdConsentManagementNavigator {

    /**
     * Both lists are passed as flows, so the overview keeps the caller's latest lists rather than
     * a snapshot.
     */
    override fun consentOverview(
        scopeConsents: StateFlow<List<EHealthIdScopeConsentItem>>,
        consents: StateFlow<List<EHealthIdConsentItem>>
    ): ResultNav<ConsentsManagementResult> =
        ConsentsOverviewNav(
            scopeConsents = scopeConsents.toScreenFlowRestorable(),
            consents = consents.toScreenFlowRestorable()
        )

    /**
     * run lets the item's properties be read unqualified when filling the detail destination.
     */
    override fun consentDetail(consent: EHealthIdConsentItem): ResultNav<Unit> =
        consent.run {
            // The item's title, content and grantedOn become the screen's consentTitle,
            // consentText and acceptedDate. Link and type are passed unchanged.
            ConsentsHealthIdDetailNav(
                consentTitle = title,
                consentText = content,
                acceptedDate = grantedOn,
                externalLink = externalLink,
                consentType = consentType,
            )
        }

    /**
     * The confirm button is in danger colour with a warning icon. The button pressed becomes a
     * RevokeDialogResult through DialogRevokeDialogResultMapper.
     */
    override fun revokeHealthIdDialog(): ResultNav<RevokeDialogResult> =
        dialogNavigator.dialog(
            dialog = MessageDialog(
                title = EHealthIdStringId.s_idp_consents_revocation_dialog_title,
                message = EHealthIdStringId.s_idp_consents_revocation_dialog_text,
                positiveButtonText = EHealthIdStringId.s_idp_consents_revocation_alert_confirmation,
                negativeButtonText = EHealthIdStringId.s_idp_common_cancel,
                positiveActionColor = R.color.ega_hui_danger,
                iconRes = com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_exclamationmark_triangle_fill_colored_ega
            )
        ).map(DialogRevokeDialogResultMapper)

    /**
     * This is an information dialog with only title, message and a check icon, and no button texts
     * are set. Whatever it returns is reduced to Unit by unitMapper.
     */
    override fun revokeHealthIdSuccessDialog(): ResultNav<Unit> =
        dialogNavigator.dialog(
            dialog = MessageDialog(
                title = EHealthIdStringId.s_idp_delete_health_id_alert_confirmation_title,
                message = EHealthIdStringId.s_idp_delete_health_id_alert_confirmation_text,
                iconRes = com.ibm.health.ehealthid.ui.R.drawable.ehealthid_checkmark_circle_filled,
            )
        ).map(unitMapper)

    /**
     * The scope consent detail shows the client from getClientName(), issuedOn as the accepted
     * date, and the scopes list unchanged.
     */
    override fun scopeConsentDetail(consent: EHealthIdScopeConsentItem): ResultNav<Unit> =
        consent.run {
            ConsentsServiceDetailNav(
                clientName = getClientName(),
                acceptedDate = issuedOn,
                scopes = scopes,
            )
        }

    /**
     * The service title is inserted into both the title and the message strings. Otherwise the
     * dialog matches the Health ID success dialog and also yields Unit.
     */
    override fun revokeServiceSuccessDialog(serviceTitle: UiString): ResultNav<Unit> =
        dialogNavigator.dialog(
            dialog = MessageDialog(
                title = EHealthIdStringId.s_idp_consents_services_confirmation_alert_title(
                    serviceTitle
                ),
                message = EHealthIdStringId.s_idp_consents_services_confirmation_alert_text(
                    serviceTitle
                ),
                iconRes = com.ibm.health.ehealthid.ui.R.drawable.ehealthid_checkmark_circle_filled,
            )
        ).map(unitMapper)
}
