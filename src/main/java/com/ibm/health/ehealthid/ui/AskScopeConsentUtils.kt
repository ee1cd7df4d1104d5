/*
 * Maps a consent scope to the UI strings shown on its consent screen. Each helper branches on the
 * scope's key. The SSO scope key gets the single sign-on texts, and every other key falls through
 * to the shared data-transfer texts. Only the title and the first paragraph take the client name;
 * the other strings are fixed.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ehealthidpar.core.http.model.EhidScope
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue
import uistrings.com.ibm.health.ehealthid.s_idp_consents_sso_cta_activate
import uistrings.com.ibm.health.ehealthid.s_idp_consents_sso_cta_do_not_activate
import uistrings.com.ibm.health.ehealthid.s_idp_consents_sso_revocation_text
import uistrings.com.ibm.health.ehealthid.s_idp_consents_sso_revocation_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_sso_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_revocation_text
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_revocation_title
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_sso_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_consents_sso_section_text
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_text

internal fun EHealthIdConsentScope.titleId(clientName: String): UiString {
    // Any key that does not match EhidScope.SsoScopeKey.value, including unknown keys, gets the
    // data-transfer title.
    return when (key) {
        EhidScope.SsoScopeKey.value -> EHealthIdStringId.s_idp_consents_sso_header_title(clientName)
        else -> EHealthIdStringId.s_idp_data_transfer_header_title(clientName)
    }
}

/**
 * The SSO scope gets an "activate" label, and all other scopes get the common continue label.
 */
internal fun EHealthIdConsentScope.acceptButtonLabelId() =
    when (key) {
        EhidScope.SsoScopeKey.value -> EHealthIdStringId.s_idp_consents_sso_cta_activate
        else -> EHealthIdStringId.s_idp_common_continue
    }

/**
 * The result is nullable, and it is null for every scope except SSO, so callers have to handle a
 * missing deny label.
 */
internal fun EHealthIdConsentScope.denyButtonLabelId() =
    when (key) {
        EhidScope.SsoScopeKey.value -> EHealthIdStringId.s_idp_consents_sso_cta_do_not_activate
        else -> null
    }

/**
 * First section heading. The SSO scope gets its section title, and the others get the
 * data-transfer title.
 */
internal fun EHealthIdConsentScope.firstHeaderTitleId() =
    when (key) {
        EhidScope.SsoScopeKey.value -> EHealthIdStringId.s_idp_consents_sso_section_title
        else -> EHealthIdStringId.s_idp_data_transfer_title
    }

internal fun EHealthIdConsentScope.firstParagraphId(clientName: String) =
    when (key) {
        EhidScope.SsoScopeKey.value -> EHealthIdStringId.s_idp_consents_sso_section_text(clientName)
        else -> EHealthIdStringId.s_idp_data_transfer_text(clientName)
    }

/**
 * The second section holds the revocation title for both kinds of scope.
 */
internal fun EHealthIdConsentScope.secondHeaderTitleId() =
    when (key) {
        EhidScope.SsoScopeKey.value -> EHealthIdStringId.s_idp_consents_sso_revocation_title
        else -> EHealthIdStringId.s_idp_data_transfer_revocation_title
    }

/**
 * The revocation text pairs with the title from secondHeaderTitleId for the same key.
 */
internal fun EHealthIdConsentScope.secondParagraphId() =
    when (key) {
        EhidScope.SsoScopeKey.value -> EHealthIdStringId.s_idp_consents_sso_revocation_text
        else -> EHealthIdStringId.s_idp_data_transfer_revocation_text
    }
