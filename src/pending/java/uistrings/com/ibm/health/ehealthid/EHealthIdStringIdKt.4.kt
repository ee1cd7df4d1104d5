package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

/**
 * Every property here is a computed getter, so each read builds a new UiString and nothing is
 * cached. The receiver is never read, so the result depends only on the resource id and the name
 * literal.
 */
val EHealthIdStringId.s_idp_common_timeout_login_request: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_login_request, "s_idp_common_timeout_login_request"))

val EHealthIdStringId.s_idp_common_timeout_start_process_again: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_start_process_again, "s_idp_common_timeout_start_process_again"))

val EHealthIdStringId.s_idp_common_timeout_start_process_again_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_start_process_again_text, "s_idp_common_timeout_start_process_again_text"))

val EHealthIdStringId.s_idp_common_update: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_update, "s_idp_common_update"))

val EHealthIdStringId.s_idp_common_yes: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_yes, "s_idp_common_yes"))

/**
 * p1 is declared Any, not Any?, so Kotlin callers cannot pass null. Any non-null value is
 * accepted, and nothing here checks its type or converts it before it is passed on with the id.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_confirm_email_text(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_confirm_email_text, "s_idp_confirm_email_text"), p1)

val EHealthIdStringId.s_idp_confirm_email_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_confirm_email_title, "s_idp_confirm_email_title"))

val EHealthIdStringId.s_idp_consent_help: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_help, "s_idp_consent_help"))

val EHealthIdStringId.s_idp_consent_master_data_usage: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_master_data_usage, "s_idp_consent_master_data_usage"))

val EHealthIdStringId.s_idp_consent_master_data_usage_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_master_data_usage_text, "s_idp_consent_master_data_usage_text"))

val EHealthIdStringId.s_idp_consent_privacy_policy_note_taken: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_privacy_policy_note_taken, "s_idp_consent_privacy_policy_note_taken"))

val EHealthIdStringId.s_idp_consent_terms_and_conditions_acceptance: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_terms_and_conditions_acceptance, "s_idp_consent_terms_and_conditions_acceptance"))

val EHealthIdStringId.s_idp_consent_update_legal_agreements: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_update_legal_agreements, "s_idp_consent_update_legal_agreements"))

val EHealthIdStringId.s_idp_consent_update_legal_agreements_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_update_legal_agreements_text, "s_idp_consent_update_legal_agreements_text"))

val EHealthIdStringId.s_idp_consent_user_approval: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consent_user_approval, "s_idp_consent_user_approval"))

/**
 * p1 is forwarded unchanged. No conversion of it happens in this function, so whatever text p1
 * produces is decided entirely by the caller.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_agb_date(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_agb_date, "s_idp_consents_agb_date"), p1)

val EHealthIdStringId.s_idp_consents_agb_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_agb_label, "s_idp_consents_agb_label"))

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_detail_content(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_content, "s_idp_consents_detail_content"), p1)

val EHealthIdStringId.s_idp_consents_detail_date_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_date_section_title, "s_idp_consents_detail_date_section_title"))

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_detail_date_text(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_date_text, "s_idp_consents_detail_date_text"), p1)

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_detail_header_title(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_header_title, "s_idp_consents_detail_header_title"), p1)

val EHealthIdStringId.s_idp_consents_detail_revocation_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_revocation_cta, "s_idp_consents_detail_revocation_cta"))

val EHealthIdStringId.s_idp_consents_detail_revocation_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_revocation_section_title, "s_idp_consents_detail_revocation_section_title"))

val EHealthIdStringId.s_idp_consents_detail_revocation_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_revocation_text, "s_idp_consents_detail_revocation_text"))

val EHealthIdStringId.s_idp_consents_detail_show_more_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_detail_show_more_cta, "s_idp_consents_detail_show_more_cta"))

val EHealthIdStringId.s_idp_consents_empty_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_empty_text, "s_idp_consents_empty_text"))

val EHealthIdStringId.s_idp_consents_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_header_title, "s_idp_consents_header_title"))

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_health_service_date(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_health_service_date, "s_idp_consents_health_service_date"), p1)

val EHealthIdStringId.s_idp_consents_info_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_info_text, "s_idp_consents_info_text"))

val EHealthIdStringId.s_idp_consents_overview_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_overview_header_title, "s_idp_consents_overview_header_title"))

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_personal_data_date(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_personal_data_date, "s_idp_consents_personal_data_date"), p1)

val EHealthIdStringId.s_idp_consents_personal_data_label: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_personal_data_label, "s_idp_consents_personal_data_label"))

val EHealthIdStringId.s_idp_consents_revocation_alert_confirmation: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_revocation_alert_confirmation, "s_idp_consents_revocation_alert_confirmation"))

val EHealthIdStringId.s_idp_consents_revocation_dialog_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_revocation_dialog_text, "s_idp_consents_revocation_dialog_text"))

val EHealthIdStringId.s_idp_consents_revocation_dialog_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_revocation_dialog_title, "s_idp_consents_revocation_dialog_title"))

val EHealthIdStringId.s_idp_consents_section_title_1: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_section_title_1, "s_idp_consents_section_title_1"))

val EHealthIdStringId.s_idp_consents_section_title_2: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_section_title_2, "s_idp_consents_section_title_2"))

/**
 * The alert title and the alert text each take their own p1. A caller that wants the same value in
 * both must pass it to each call separately.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_confirmation_alert_text(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_confirmation_alert_text, "s_idp_consents_services_confirmation_alert_text"), p1)

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_confirmation_alert_title(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_confirmation_alert_title, "s_idp_consents_services_confirmation_alert_title"), p1)

/**
 * Entries are ordered alphabetically by key, which puts bullet_three before bullet_two. Read
 * nothing about display order into the order of declarations here.
 */
val EHealthIdStringId.s_idp_consents_services_data_usage_bullet_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_data_usage_bullet_one, "s_idp_consents_services_data_usage_bullet_one"))

val EHealthIdStringId.s_idp_consents_services_data_usage_bullet_three: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_data_usage_bullet_three, "s_idp_consents_services_data_usage_bullet_three"))

val EHealthIdStringId.s_idp_consents_services_data_usage_bullet_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_data_usage_bullet_two, "s_idp_consents_services_data_usage_bullet_two"))

val EHealthIdStringId.s_idp_consents_services_detail_consent_section_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_consent_section_text, "s_idp_consents_services_detail_consent_section_text"))

val EHealthIdStringId.s_idp_consents_services_detail_consent_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_consent_section_title, "s_idp_consents_services_detail_consent_section_title"))

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_detail_header_title(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_header_title, "s_idp_consents_services_detail_header_title"), p1)

val EHealthIdStringId.s_idp_consents_services_detail_history_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_history_section_title, "s_idp_consents_services_detail_history_section_title"))

val EHealthIdStringId.s_idp_consents_services_detail_info_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_info_text, "s_idp_consents_services_detail_info_text"))

val EHealthIdStringId.s_idp_consents_services_detail_revocation_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_detail_revocation_text, "s_idp_consents_services_detail_revocation_text"))

/**
 * Like the other single-argument forms, this builds a fresh UiString from the fixed id plus p1 on
 * every call.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_history_date_bullet_one(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_history_date_bullet_one, "s_idp_consents_services_history_date_bullet_one"), p1)

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_history_date_bullet_three(p1: Any): UiString =
     UiString.Singular(UiStringSingularId(R.string.s_idp_consents_services_history_date_bullet_three, "s_idp_consents_services_history_date_bullet_three"), p1)
