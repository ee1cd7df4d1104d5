/*
 * Supplies the navigation targets used when a user revokes a consent. One is a bottom sheet
 * showing the consent text. The other is a confirmation dialog whose wording depends on the
 * consent type. Both yield a ResultNav of Abortable, so callers can handle either path the same
 * way. Dialogs go through the injected DialogNavigator, and no other state is kept.
 */
package com.ibm.ibmhealth.consents.ui

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.EPA_TERMS_AND_CONDITIONS_LIGHT
import com.ibm.health.common.consent.model.IMMUNIZATION
import com.ibm.health.common.consent.model.MEDICATION_PLAN
import com.ibm.health.common.consent.model.PROCEDURE
import com.ibm.health.common.consent.model.TERMS_AND_CONDITIONS
import com.ibm.health.common.consent.model.USAGE_AGREEMENT
import com.ibm.health.common.consent.model.CORE_DATA_AGREEMENT
import com.ibm.health.common.consent.ui.ConsentRevocationNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.DialogAbortableMapper
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.ibmhealth_ui_common.R
import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_common_no
import uistrings.com.ibm.health.common.consent.ccm_common_yes
import uistrings.com.ibm.health.common.consent.ccm_revocation_alert_cancel
import uistrings.com.ibm.health.common.consent.ccm_revocation_alert_confirmation
import uistrings.com.ibm.health.common.consent.ccm_revocation_core_data_alert_text
import uistrings.com.ibm.health.common.consent.ccm_revocation_core_data_alert_title
import uistrings.com.ibm.health.common.consent.ccm_revocation_service_alert_text
import uistrings.com.ibm.health.common.consent.ccm_revocation_service_alert_title
import uistrings.com.ibm.health.common.consent.ccm_revoke_default_dialog_text
import uistrings.com.ibm.health.common.consent.ccm_revoke_default_dialog_title

/**
 * Holds only the DialogNavigator. Each call builds a new navigation target, so one instance can
 * serve any number of revocations.
 */
internal class DefaultConsentRevocationNavigator(
    private val dialogNavigator: DialogNavigator
) : ConsentRevocationNavigator {
    /**
     * Passes the text straight to ConsentTextBottomSheetForRevokeNav. The dialog navigator is not
     * involved on this path.
     */
    override fun revokeConsentText(consentText: ConsentText): ResultNav<Abortable> =
        ConsentTextBottomSheetForRevokeNav(consentText)

    /**
     * For example, ConsentType.IMMUNIZATION gets the service alert title and text with
     * confirmation and cancel buttons. A type not listed below gets the default title and text
     * with ccm_common_yes and ccm_common_no.
     */
    override fun revokeDialog(consentType: ConsentType): ResultNav<Abortable> {
        // The four agreement types share the core-data wording, and the three service types share
        // the service wording. Any other type falls to a generic dialog without an icon. The
        // positive action is shown in the danger color in all three cases.
        val message = when (consentType) {
            ConsentType.USAGE_AGREEMENT,
            ConsentType.CORE_DATA_AGREEMENT,
            ConsentType.TERMS_AND_CONDITIONS,
            ConsentType.EPA_TERMS_AND_CONDITIONS_LIGHT -> MessageDialog(
                title = CommonConsentStringId.ccm_revocation_core_data_alert_title,
                message = CommonConsentStringId.ccm_revocation_core_data_alert_text,
                iconRes = com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_exclamationmark_triangle_fill_colored_ega,
                positiveButtonText = CommonConsentStringId.ccm_revocation_alert_confirmation,
                positiveActionColor = R.color.ega_hui_danger,
                negativeButtonText = CommonConsentStringId.ccm_revocation_alert_cancel
            )

            // This case differs from the agreement case only in title and message. The icon,
            // button texts and danger color are the same, so a change to one case's buttons
            // usually belongs in both.
            ConsentType.MEDICATION_PLAN,
            ConsentType.IMMUNIZATION,
            ConsentType.PROCEDURE -> MessageDialog(
                title = CommonConsentStringId.ccm_revocation_service_alert_title,
                message = CommonConsentStringId.ccm_revocation_service_alert_text,
                iconRes = com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_exclamationmark_triangle_fill_colored_ega,
                positiveButtonText = CommonConsentStringId.ccm_revocation_alert_confirmation,
                positiveActionColor = R.color.ega_hui_danger,
                negativeButtonText = CommonConsentStringId.ccm_revocation_alert_cancel
            )

            else -> MessageDialog(
                title = CommonConsentStringId.ccm_revoke_default_dialog_title,
                message = CommonConsentStringId.ccm_revoke_default_dialog_text,
                positiveButtonText = CommonConsentStringId.ccm_common_yes,
                positiveActionColor = R.color.ega_hui_danger,
                negativeButtonText = CommonConsentStringId.ccm_common_no
            )
        }
        // The raw dialog result is mapped through DialogAbortableMapper. This gives callers
        // Abortable, the same result type as revokeConsentText.
        return dialogNavigator.dialog(message).map(DialogAbortableMapper)
    }
}
