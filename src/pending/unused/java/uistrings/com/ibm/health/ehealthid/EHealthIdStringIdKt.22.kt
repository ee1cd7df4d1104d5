/*
 * Declares read-only extension properties on EHealthIdStringId, each of which returns a fixed
 * string literal identical to its own property name. None of them keeps state: every getter is
 * computed on access, has no backing field and never reads its receiver, so any call on any
 * instance gives the same text and no call order matters. The declarations run in plain character
 * order of their names. Prefixes such as S_idp_common_, S_idp_consents_, S_idp_device_ and
 * S_idp_four_field_ sit together because of that ordering, not because of any link in the code.
 * Each entry is marked with the same InternalPublicApi annotation.
 */
package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi

/**
 * The getter is a custom accessor with no backing field, so reading this property builds no stored
 * value. Its result is the literal on the next line, which equals the property name character for
 * character. Because it is a top-level extension in this package, a caller must import it before
 * it can be used on an EHealthIdStringId instance.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_authenticator_app_header_title: String
    get() = "S_idp_authenticator_app_header_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_authenticator_startscreen_title: String
    get() = "S_idp_authenticator_startscreen_title"

/**
 * The _text entry comes before its _title partner here only because "te" sorts before "ti". Each
 * of the two keeps its own literal, so a caller that wants both must read both properties.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_authenticator_timeout_alert_text: String
    get() = "S_idp_authenticator_timeout_alert_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_authenticator_timeout_alert_title: String
    get() = "S_idp_authenticator_timeout_alert_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_email_address_cta: String
    get() = "S_idp_change_email_address_cta"

/**
 * This name extends the _cta entry above with a longer suffix. The two stay separate keys with
 * separate literals, and neither is derived from the other.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_change_email_address_send_new_confirmation_code_cta: String
    get() = "S_idp_change_email_address_send_new_confirmation_code_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_email_failed_title: String
    get() = "S_idp_change_email_failed_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_email_not_possible_text: String
    get() = "S_idp_change_email_not_possible_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_email_not_possible_title: String
    get() = "S_idp_change_email_not_possible_title"

/**
 * The literal repeats the property name exactly, spelling included. If either the name or the
 * literal is edited without the other, the two stop matching.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_change_email_sussess_title: String
    get() = "S_idp_change_email_sussess_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_email_text: String
    get() = "S_idp_change_email_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_email_title: String
    get() = "S_idp_change_email_title"

/**
 * The change_pin entries include a _header_title, a plain _title and a _failed_ set. Each is a
 * distinct key, and none is built by joining suffixes at runtime.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_change_pin_failed_header_title: String
    get() = "S_idp_change_pin_failed_header_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_pin_failed_text: String
    get() = "S_idp_change_pin_failed_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_pin_failed_title: String
    get() = "S_idp_change_pin_failed_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_pin_header_title: String
    get() = "S_idp_change_pin_header_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_pin_success_header_title: String
    get() = "S_idp_change_pin_success_header_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_change_pin_title: String
    get() = "S_idp_change_pin_title"

/**
 * The S_idp_common_ block starts here. It keeps its literals in the same name-equals-value form as
 * the rest of the file, so a new common key should copy that form and go in at its sorted place.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_common_activate: String
    get() = "S_idp_common_activate"

/**
 * The _biometrics entry sorts right after the bare S_idp_common_activate because it shares that
 * whole prefix. It is still an independent key with its own literal.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_common_activate_biometrics: String
    get() = "S_idp_common_activate_biometrics"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_allright_cta: String
    get() = "S_idp_common_allright_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_cancel: String
    get() = "S_idp_common_cancel"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_cancel_process_alert_text: String
    get() = "S_idp_common_cancel_process_alert_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_cancel_process_alert_title: String
    get() = "S_idp_common_cancel_process_alert_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_close: String
    get() = "S_idp_common_close"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_confirm: String
    get() = "S_idp_common_confirm"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_consent_accepted: String
    get() = "S_idp_common_consent_accepted"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_consent_decline: String
    get() = "S_idp_common_consent_decline"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_continue: String
    get() = "S_idp_common_continue"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_discard: String
    get() = "S_idp_common_discard"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_done: String
    get() = "S_idp_common_done"

/**
 * The error entries come in base and _text pairs, or _title and _text pairs. Nothing in the code
 * links the members of a pair, so adding one half does not create the other.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_common_error_adapter_unreachable_text: String
    get() = "S_idp_common_error_adapter_unreachable_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_error_adapter_unreachable_title: String
    get() = "S_idp_common_error_adapter_unreachable_title"

/**
 * S_idp_common_error_general_did_not_work has no _title suffix, while its partner ends in _text.
 * Callers must use these exact names, because no suffix is added automatically.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_common_error_general_did_not_work: String
    get() = "S_idp_common_error_general_did_not_work"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_error_general_did_not_work_text: String
    get() = "S_idp_common_error_general_did_not_work_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_error_internet_connection: String
    get() = "S_idp_common_error_internet_connection"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_error_internet_connection_text: String
    get() = "S_idp_common_error_internet_connection_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_info_reference_ehealthid_usage: String
    get() = "S_idp_common_info_reference_ehealthid_usage"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_leave: String
    get() = "S_idp_common_leave"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_link_data_privacy: String
    get() = "S_idp_common_link_data_privacy"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_link_imprint: String
    get() = "S_idp_common_link_imprint"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_link_terms_and_conditions: String
    get() = "S_idp_common_link_terms_and_conditions"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_login: String
    get() = "S_idp_common_login"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_login_this_device: String
    get() = "S_idp_common_login_this_device"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_logout: String
    get() = "S_idp_common_logout"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_more_information_link: String
    get() = "S_idp_common_more_information_link"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_no: String
    get() = "S_idp_common_no"

/**
 * The no_nfc pair uses _header_title rather than _title, so its key differs from the plain _title
 * pattern used elsewhere.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_common_no_nfc_header_title: String
    get() = "S_idp_common_no_nfc_header_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_no_nfc_text: String
    get() = "S_idp_common_no_nfc_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_okay: String
    get() = "S_idp_common_okay"

/**
 * Four keys share the operating_system_too_old prefix, with the suffixes _cta, _header, _text and
 * _title in sorted order. Each returns only its own name.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_common_operating_system_too_old_cta: String
    get() = "S_idp_common_operating_system_too_old_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_operating_system_too_old_header: String
    get() = "S_idp_common_operating_system_too_old_header"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_operating_system_too_old_text: String
    get() = "S_idp_common_operating_system_too_old_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_operating_system_too_old_title: String
    get() = "S_idp_common_operating_system_too_old_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_permit: String
    get() = "S_idp_common_permit"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_registration: String
    get() = "S_idp_common_registration"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_remove: String
    get() = "S_idp_common_remove"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_repeat: String
    get() = "S_idp_common_repeat"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_retry_cta: String
    get() = "S_idp_common_retry_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_save: String
    get() = "S_idp_common_save"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_security_requirements_header_title: String
    get() = "S_idp_common_security_requirements_header_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_security_requirements_text: String
    get() = "S_idp_common_security_requirements_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_settings: String
    get() = "S_idp_common_settings"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_skip: String
    get() = "S_idp_common_skip"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_start_flow_again: String
    get() = "S_idp_common_start_flow_again"

/**
 * S_idp_common_timeout_extend_session is both a key of its own and the prefix of the next two. The
 * getter still returns only its own shorter literal.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_common_timeout_extend_session: String
    get() = "S_idp_common_timeout_extend_session"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_timeout_extend_session_cta: String
    get() = "S_idp_common_timeout_extend_session_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_timeout_extend_session_text: String
    get() = "S_idp_common_timeout_extend_session_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_timeout_login_request: String
    get() = "S_idp_common_timeout_login_request"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_timeout_start_process_again: String
    get() = "S_idp_common_timeout_start_process_again"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_timeout_start_process_again_text: String
    get() = "S_idp_common_timeout_start_process_again_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_update: String
    get() = "S_idp_common_update"

@InternalPublicApi
val EHealthIdStringId.S_idp_common_yes: String
    get() = "S_idp_common_yes"

/**
 * S_idp_confirm_email_title comes after the whole S_idp_common_ block because "con" sorts after
 * "com".
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_confirm_email_title: String
    get() = "S_idp_confirm_email_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_consent_help: String
    get() = "S_idp_consent_help"

@InternalPublicApi
val EHealthIdStringId.S_idp_consent_master_data_usage: String
    get() = "S_idp_consent_master_data_usage"

@InternalPublicApi
val EHealthIdStringId.S_idp_consent_master_data_usage_text: String
    get() = "S_idp_consent_master_data_usage_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consent_privacy_policy_note_taken: String
    get() = "S_idp_consent_privacy_policy_note_taken"

@InternalPublicApi
val EHealthIdStringId.S_idp_consent_terms_and_conditions_acceptance: String
    get() = "S_idp_consent_terms_and_conditions_acceptance"

@InternalPublicApi
val EHealthIdStringId.S_idp_consent_update_legal_agreements: String
    get() = "S_idp_consent_update_legal_agreements"

@InternalPublicApi
val EHealthIdStringId.S_idp_consent_update_legal_agreements_text: String
    get() = "S_idp_consent_update_legal_agreements_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consent_user_approval: String
    get() = "S_idp_consent_user_approval"

/**
 * The S_idp_consents_ block follows S_idp_consent_ because the underscore (0x5F) sorts before the
 * letter s (0x73). Both prefixes are kept as separate groups.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_consents_agb_label: String
    get() = "S_idp_consents_agb_label"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_detail_date_section_title: String
    get() = "S_idp_consents_detail_date_section_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_detail_revocation_cta: String
    get() = "S_idp_consents_detail_revocation_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_detail_revocation_section_title: String
    get() = "S_idp_consents_detail_revocation_section_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_detail_revocation_text: String
    get() = "S_idp_consents_detail_revocation_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_detail_show_more_cta: String
    get() = "S_idp_consents_detail_show_more_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_empty_text: String
    get() = "S_idp_consents_empty_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_header_title: String
    get() = "S_idp_consents_header_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_info_text: String
    get() = "S_idp_consents_info_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_overview_header_title: String
    get() = "S_idp_consents_overview_header_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_personal_data_label: String
    get() = "S_idp_consents_personal_data_label"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_revocation_alert_confirmation: String
    get() = "S_idp_consents_revocation_alert_confirmation"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_revocation_dialog_text: String
    get() = "S_idp_consents_revocation_dialog_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_revocation_dialog_title: String
    get() = "S_idp_consents_revocation_dialog_title"

/**
 * The numeric suffixes _1 and _2 are part of the literal text. Nothing counts or parses them, so
 * adding a third section title needs a new property.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_consents_section_title_1: String
    get() = "S_idp_consents_section_title_1"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_section_title_2: String
    get() = "S_idp_consents_section_title_2"

/**
 * The bullets appear in the order one, three, two because of character order ("th" before "tw"),
 * not list order. Any code that shows them in sequence has to pick them by name.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_consents_services_data_usage_bullet_one: String
    get() = "S_idp_consents_services_data_usage_bullet_one"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_services_data_usage_bullet_three: String
    get() = "S_idp_consents_services_data_usage_bullet_three"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_services_data_usage_bullet_two: String
    get() = "S_idp_consents_services_data_usage_bullet_two"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_services_detail_consent_section_text: String
    get() = "S_idp_consents_services_detail_consent_section_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_services_detail_consent_section_title: String
    get() = "S_idp_consents_services_detail_consent_section_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_services_detail_history_section_title: String
    get() = "S_idp_consents_services_detail_history_section_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_services_detail_info_text: String
    get() = "S_idp_consents_services_detail_info_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_services_detail_revocation_text: String
    get() = "S_idp_consents_services_detail_revocation_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_sso_cta_activate: String
    get() = "S_idp_consents_sso_cta_activate"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_sso_cta_do_not_activate: String
    get() = "S_idp_consents_sso_cta_do_not_activate"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_sso_revocation_text: String
    get() = "S_idp_consents_sso_revocation_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_sso_revocation_title: String
    get() = "S_idp_consents_sso_revocation_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_consents_sso_section_title: String
    get() = "S_idp_consents_sso_section_title"

/**
 * This literal is the key name itself, not the value the name refers to. The same holds for the
 * technical service number entry below it.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_contact_general_service_number: String
    get() = "S_idp_contact_general_service_number"

@InternalPublicApi
val EHealthIdStringId.S_idp_contact_technical_service_number: String
    get() = "S_idp_contact_technical_service_number"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_address_label: String
    get() = "S_idp_data_transfer_address_label"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_age_label: String
    get() = "S_idp_data_transfer_age_label"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_clearance_alert_text: String
    get() = "S_idp_data_transfer_clearance_alert_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_clearance_alert_title: String
    get() = "S_idp_data_transfer_clearance_alert_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_clearance_text: String
    get() = "S_idp_data_transfer_clearance_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_help_cta: String
    get() = "S_idp_data_transfer_help_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_hl_mandatory: String
    get() = "S_idp_data_transfer_hl_mandatory"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_hl_optional: String
    get() = "S_idp_data_transfer_hl_optional"

/**
 * This is the longest data_transfer name, and its literal repeats every part of it, the _and_
 * included.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_insurance_number_and_affiliation_label: String
    get() = "S_idp_data_transfer_insurance_number_and_affiliation_label"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_kvnr_label: String
    get() = "S_idp_data_transfer_kvnr_label"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_name_label: String
    get() = "S_idp_data_transfer_name_label"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_revocation_text: String
    get() = "S_idp_data_transfer_revocation_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_revocation_title: String
    get() = "S_idp_data_transfer_revocation_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_data_transfer_title: String
    get() = "S_idp_data_transfer_title"

/**
 * S_idp_default is the shortest name in the file. It sorts before S_idp_default_description
 * because it is a prefix of that name.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_default: String
    get() = "S_idp_default"

@InternalPublicApi
val EHealthIdStringId.S_idp_default_description: String
    get() = "S_idp_default_description"

@InternalPublicApi
val EHealthIdStringId.S_idp_delete_health_id_alert_confirmation_text: String
    get() = "S_idp_delete_health_id_alert_confirmation_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_delete_health_id_alert_confirmation_title: String
    get() = "S_idp_delete_health_id_alert_confirmation_title"

/**
 * The device entries begin here and run through reconnection and locked states. Every one of them
 * follows the same name-equals-literal form.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_device_change_name_toast_success: String
    get() = "S_idp_device_change_name_toast_success"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_locked_contact_link: String
    get() = "S_idp_device_locked_contact_link"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_locked_error_subtitle: String
    get() = "S_idp_device_locked_error_subtitle"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_locked_error_text: String
    get() = "S_idp_device_locked_error_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_locked_error_title: String
    get() = "S_idp_device_locked_error_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_locked_help_option: String
    get() = "S_idp_device_locked_help_option"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_locked_info: String
    get() = "S_idp_device_locked_info"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_locked_login_with_alternative: String
    get() = "S_idp_device_locked_login_with_alternative"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_locked_register_again_cta: String
    get() = "S_idp_device_locked_register_again_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_login_success_title: String
    get() = "S_idp_device_login_success_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection: String
    get() = "S_idp_device_reconnection"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_identification_link: String
    get() = "S_idp_device_reconnection_identification_link"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_identification_text: String
    get() = "S_idp_device_reconnection_identification_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_info_default_new_pin: String
    get() = "S_idp_device_reconnection_info_default_new_pin"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_info_default_option_selection: String
    get() = "S_idp_device_reconnection_info_default_option_selection"

/**
 * The no_account_found family has seven keys: the base key, three bullets, a subtitle and two text
 * entries. All of them are listed by character order.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_no_account_found: String
    get() = "S_idp_device_reconnection_no_account_found"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_no_account_found_bullet_one: String
    get() = "S_idp_device_reconnection_no_account_found_bullet_one"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_no_account_found_bullet_three: String
    get() = "S_idp_device_reconnection_no_account_found_bullet_three"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_no_account_found_bullet_two: String
    get() = "S_idp_device_reconnection_no_account_found_bullet_two"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_no_account_found_subtitle: String
    get() = "S_idp_device_reconnection_no_account_found_subtitle"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_no_account_found_text_one: String
    get() = "S_idp_device_reconnection_no_account_found_text_one"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_no_account_found_text_two: String
    get() = "S_idp_device_reconnection_no_account_found_text_two"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_pin_created_successful: String
    get() = "S_idp_device_reconnection_pin_created_successful"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reconnection_pin_created_successful_text: String
    get() = "S_idp_device_reconnection_pin_created_successful_text"

/**
 * The literal repeats the name exactly, so it and the S_idp_device_reveral_identify entry after it
 * must each be matched letter for letter by callers.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_device_referal_identify_description: String
    get() = "S_idp_device_referal_identify_description"

@InternalPublicApi
val EHealthIdStringId.S_idp_device_reveral_identify: String
    get() = "S_idp_device_reveral_identify"

/**
 * S_idp_egk and S_idp_eid each come with an _identify_description partner. Their short names are
 * used exactly as written.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_egk: String
    get() = "S_idp_egk"

@InternalPublicApi
val EHealthIdStringId.S_idp_egk_identify_description: String
    get() = "S_idp_egk_identify_description"

@InternalPublicApi
val EHealthIdStringId.S_idp_eid: String
    get() = "S_idp_eid"

@InternalPublicApi
val EHealthIdStringId.S_idp_eid_identify_description: String
    get() = "S_idp_eid_identify_description"

@InternalPublicApi
val EHealthIdStringId.S_idp_eid_request_ask_user_to_continue_title: String
    get() = "S_idp_eid_request_ask_user_to_continue_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_error_no_devicepin_sub_title: String
    get() = "S_idp_error_no_devicepin_sub_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_error_wrong_card_sub_title: String
    get() = "S_idp_error_wrong_card_sub_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_error_wrong_card_text: String
    get() = "S_idp_error_wrong_card_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_error_wrong_card_title: String
    get() = "S_idp_error_wrong_card_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_faceid_identify_description: String
    get() = "S_idp_faceid_identify_description"

@InternalPublicApi
val EHealthIdStringId.S_idp_faceid_identify_title: String
    get() = "S_idp_faceid_identify_title"

@InternalPublicApi
val EHealthIdStringId.S_idp_fingerprint_identify_description: String
    get() = "S_idp_fingerprint_identify_description"

@InternalPublicApi
val EHealthIdStringId.S_idp_fingerprint_identify_title: String
    get() = "S_idp_fingerprint_identify_title"

/**
 * The _android suffix is part of the key. No other entry in this file carries a platform suffix.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_forced_update_fullscreen_alert_cta_android: String
    get() = "S_idp_forced_update_fullscreen_alert_cta_android"

@InternalPublicApi
val EHealthIdStringId.S_idp_forced_update_fullscreen_alert_support_link: String
    get() = "S_idp_forced_update_fullscreen_alert_support_link"

@InternalPublicApi
val EHealthIdStringId.S_idp_forced_update_fullscreen_alert_text: String
    get() = "S_idp_forced_update_fullscreen_alert_text"

@InternalPublicApi
val EHealthIdStringId.S_idp_forced_update_fullscreen_alert_title: String
    get() = "S_idp_forced_update_fullscreen_alert_title"

/**
 * The four_field entries run to the end of the file. They follow the same form as the rest, so new
 * keys for this group also go in by character order.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_four_field_adapt_data_cta: String
    get() = "S_idp_four_field_adapt_data_cta"

@InternalPublicApi
val EHealthIdStringId.S_idp_four_field_cancel_identification_button: String
    get() = "S_idp_four_field_cancel_identification_button"

@InternalPublicApi
val EHealthIdStringId.S_idp_four_field_data_birth_date: String
    get() = "S_idp_four_field_data_birth_date"

/**
 * _format_hint comes before _invalid only because of character order. It is a separate key with no
 * runtime link to the birth date key it extends.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_four_field_data_birth_date_format_hint: String
    get() = "S_idp_four_field_data_birth_date_format_hint"

@InternalPublicApi
val EHealthIdStringId.S_idp_four_field_data_birth_date_invalid: String
    get() = "S_idp_four_field_data_birth_date_invalid"

/**
 * _invalid and _invalid_format are two distinct keys. The longer one follows because it has the
 * shorter one as its prefix.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_four_field_data_birth_date_invalid_format: String
    get() = "S_idp_four_field_data_birth_date_invalid_format"

@InternalPublicApi
val EHealthIdStringId.S_idp_four_field_data_check_data_text: String
    get() = "S_idp_four_field_data_check_data_text"

/**
 * This is the last declaration. Its literal matches its name like every entry above it.
 */
@InternalPublicApi
val EHealthIdStringId.S_idp_four_field_data_check_data_title: String
    get() = "S_idp_four_field_data_check_data_title"
