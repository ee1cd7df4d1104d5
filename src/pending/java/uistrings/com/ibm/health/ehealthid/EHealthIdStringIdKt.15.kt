package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Extension properties on EHealthIdStringId that each wrap a single string resource
// together with its resource name.
val EHealthIdStringId.s_idp_registration_register: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_register, "s_idp_registration_register"))

/**
 * These getters have no backing field, so every read builds a new UiString.Singular wrapper.
 * Callers should not rely on getting the same instance from two reads.
 */
val EHealthIdStringId.s_idp_registration_wrong_mail_address: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_wrong_mail_address, "s_idp_registration_wrong_mail_address"))

/**
 * The receiver is never read inside these getters and only scopes the names, so every
 * EHealthIdStringId value yields the same resource.
 */
val EHealthIdStringId.s_idp_registration_register_now: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_register_now, "s_idp_registration_register_now"))

/**
 * Every entry keeps one rule: the text argument spells exactly the name of the R.string field
 * passed beside it. The compiler checks only the R.string reference, not the text, so renaming a
 * resource means editing both by hand.
 */
val EHealthIdStringId.s_idp_registration_start_new_attempt_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_start_new_attempt_cta, "s_idp_registration_start_new_attempt_cta"))

val EHealthIdStringId.s_idp_registration_request_new_confirmation_code: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_request_new_confirmation_code, "s_idp_registration_request_new_confirmation_code"))

/**
 * Step one, its done title and its done text are three separate resources, and none is derived
 * from another here.
 */
val EHealthIdStringId.s_idp_registration_step_one_of_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_step_one_of_two, "s_idp_registration_step_one_of_two"))

val EHealthIdStringId.s_idp_registration_step_one_of_two_done: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_step_one_of_two_done, "s_idp_registration_step_one_of_two_done"))

val EHealthIdStringId.s_idp_registration_step_one_of_two_done_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_step_one_of_two_done_text, "s_idp_registration_step_one_of_two_done_text"))

/**
 * The two step labels are separate resources, with no counted or formatted value between them.
 */
val EHealthIdStringId.s_idp_registration_step_two_of_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_step_two_of_two, "s_idp_registration_step_two_of_two"))

val EHealthIdStringId.s_idp_registration_redefine_new_ehealthid_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_redefine_new_ehealthid_pin_title, "s_idp_registration_redefine_new_ehealthid_pin_title"))

val EHealthIdStringId.s_idp_registration_redefine_new_ehealthid_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_redefine_new_ehealthid_pin_text, "s_idp_registration_redefine_new_ehealthid_pin_text"))

val EHealthIdStringId.s_idp_registration_redefine_new_ehealthid_pin_successful_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_redefine_new_ehealthid_pin_successful_title, "s_idp_registration_redefine_new_ehealthid_pin_successful_title"))

val EHealthIdStringId.s_idp_registration_register_text_part_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_register_text_part_one, "s_idp_registration_register_text_part_one"))

/**
 * Part one and part two stay two separate resources, and nothing in this file joins them. Whatever
 * shows the register text has to place both parts itself.
 */
val EHealthIdStringId.s_idp_registration_register_text_part_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_register_text_part_two, "s_idp_registration_register_text_part_two"))

val EHealthIdStringId.s_idp_registration_success_step_up_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_success_step_up_title, "s_idp_registration_success_step_up_title"))

val EHealthIdStringId.s_idp_registration_success_step_up_text_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_success_step_up_text_one, "s_idp_registration_success_step_up_text_one"))

val EHealthIdStringId.s_idp_registration_success_step_up_text_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_success_step_up_text_two, "s_idp_registration_success_step_up_text_two"))

val EHealthIdStringId.s_idp_registration_success_step_up_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_success_step_up_cta, "s_idp_registration_success_step_up_cta"))

val EHealthIdStringId.s_idp_registration_services_are_enabled_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_services_are_enabled_title, "s_idp_registration_services_are_enabled_title"))

val EHealthIdStringId.s_idp_registration_services_are_enabled_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_services_are_enabled_cta, "s_idp_registration_services_are_enabled_cta"))

val EHealthIdStringId.s_idp_registration_terms_of_use_acception: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_terms_of_use_acception, "s_idp_registration_terms_of_use_acception"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_title, "s_idp_registration_used_user_data_error_title"))

/**
 * The _2 suffix names a distinct resource and is not a plural form. Every entry here is
 * UiString.Singular, and the order of these declarations has no effect on behaviour.
 */
val EHealthIdStringId.s_idp_registration_used_user_data_error_text_2: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_text_2, "s_idp_registration_used_user_data_error_text_2"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_text, "s_idp_registration_used_user_data_error_text"))

/**
 * The three bullet points are independent resources, so their order comes only from where each one
 * is displayed.
 */
val EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_bullet_point_one, "s_idp_registration_used_user_data_error_bullet_point_one"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_bullet_point_two, "s_idp_registration_used_user_data_error_bullet_point_two"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_three: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_bullet_point_three, "s_idp_registration_used_user_data_error_bullet_point_three"))

val EHealthIdStringId.s_idp_registration_used_user_data_error_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_used_user_data_error_header_title, "s_idp_registration_used_user_data_error_header_title"))

val EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_button: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_request_kvnr_bottom_sheet_button, "s_idp_request_kvnr_bottom_sheet_button"))

val EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_request_kvnr_bottom_sheet_headline, "s_idp_request_kvnr_bottom_sheet_headline"))

val EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_content: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_request_kvnr_bottom_sheet_content, "s_idp_request_kvnr_bottom_sheet_content"))

val EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_info_link: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_request_kvnr_bottom_sheet_info_link, "s_idp_request_kvnr_bottom_sheet_info_link"))

val EHealthIdStringId.s_idp_renew_access_fullscreen_success_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_renew_access_fullscreen_success_text, "s_idp_renew_access_fullscreen_success_text"))

val EHealthIdStringId.s_idp_renew_access_fullscreen_success_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_renew_access_fullscreen_success_title, "s_idp_renew_access_fullscreen_success_title"))

val EHealthIdStringId.s_idp_settings_access_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_access_title, "s_idp_settings_access_title"))

/**
 * These three bullet points form another independent set, declared in the same way as the error
 * bullets.
 */
val EHealthIdStringId.s_idp_settings_access_bullet_point_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_access_bullet_point_one, "s_idp_settings_access_bullet_point_one"))

val EHealthIdStringId.s_idp_settings_access_bullet_point_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_access_bullet_point_two, "s_idp_settings_access_bullet_point_two"))

val EHealthIdStringId.s_idp_settings_access_bullet_point_three: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_access_bullet_point_three, "s_idp_settings_access_bullet_point_three"))

val EHealthIdStringId.s_idp_services_login_confirmation_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_login_confirmation_text, "s_idp_services_login_confirmation_text"))

val EHealthIdStringId.s_idp_services_login_confirmation_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_login_confirmation_header_title, "s_idp_services_login_confirmation_header_title"))

val EHealthIdStringId.s_idp_services_login_confirmation_not_found_alert_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_login_confirmation_not_found_alert_text, "s_idp_services_login_confirmation_not_found_alert_text"))

val EHealthIdStringId.s_idp_services_login_confirmation_not_found_alert_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_login_confirmation_not_found_alert_title, "s_idp_services_login_confirmation_not_found_alert_title"))

val EHealthIdStringId.s_idp_scope_consent_epa_client_name: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_scope_consent_epa_client_name, "s_idp_scope_consent_epa_client_name"))

/**
 * Like every other entry, this property only wraps its own resource. No choice between it and the
 * client name above is made here.
 */
val EHealthIdStringId.s_idp_scope_consent_client_name_fallback: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_scope_consent_client_name_fallback, "s_idp_scope_consent_client_name_fallback"))

val EHealthIdStringId.s_idp_self_certification: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_self_certification, "s_idp_self_certification"))

val EHealthIdStringId.s_idp_security_check_failed_contact_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_security_check_failed_contact_cta, "s_idp_security_check_failed_contact_cta"))

val EHealthIdStringId.s_idp_services_are_being_activated_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_are_being_activated_text, "s_idp_services_are_being_activated_text"))

val EHealthIdStringId.s_idp_services_are_being_activated_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_are_being_activated_title, "s_idp_services_are_being_activated_title"))

val EHealthIdStringId.s_idp_services_are_being_activated_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_services_are_being_activated_cta, "s_idp_services_are_being_activated_cta"))

/**
 * A new entry follows the same two-argument pattern. If its R.string field does not exist, the
 * build fails at this reference, but a mistyped text argument still compiles.
 */
val EHealthIdStringId.s_idp_settings_account_section_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_settings_account_section_title, "s_idp_settings_account_section_title"))
