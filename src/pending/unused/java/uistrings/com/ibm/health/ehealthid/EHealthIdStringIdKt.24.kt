/*
 * Declares public extension properties on EHealthIdStringId, one per name, each typed as
 * LocalizedStringId. Every getter returns its receiver unchanged. Reading any entry therefore does
 * no lookup and allocates nothing; it yields the very object it was called on, seen through the
 * LocalizedStringId type. The value never depends on the property name, so the name is the only
 * thing that tells entries apart at a call site. No state is shared and no call order matters;
 * each property can be read alone, any number of times.
 */
package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi

@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_devices_last_used: LocalizedStringId get() =
    this
/**
 * An extension property cannot hold a backing field, which is why each entry is a get() body
 * rather than an initialised value. The body runs on every read. Here it only returns the
 * receiver, so two reads of s_idp_settings_devices_reg_since on one receiver give the identical
 * reference.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_devices_reg_since: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_devices_remove_alert_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_devices_remove_device_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_devices_section_title: LocalizedStringId get() =
    this
/**
 * The three s_idp_settings_devices_status entries differ only in name. For a receiver r,
 * r.s_idp_settings_devices_status_active === r.s_idp_settings_devices_status_locked evaluates to
 * true, because both getters return r itself.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_devices_status: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_devices_status_active: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_devices_status_locked: LocalizedStringId get() =
    this
/**
 * Extension resolution is static: r.s_idp_settings_email picks this declaration from the
 * compile-time type of r. A variable typed only as LocalizedStringId cannot reach these properties
 * until it is cast back to EHealthIdStringId.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_email: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_email_address: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_header_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_header_title: LocalizedStringId get() =
    this
/**
 * The receiver type is non-null. On an EHealthIdStringId? value the call must be written with ?.,
 * and a null receiver then yields null instead of a LocalizedStringId. With a non-null receiver
 * the result is never null.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_no_kvnr_link_button: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_no_kvnr_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_no_kvnr_title: LocalizedStringId get() =
    this
/**
 * Kotlin always prefers a member over an extension. If EHealthIdStringId ever declared its own
 * member named s_idp_settings_health_id_pin, every call site would use that member and this
 * extension would quietly stop being called. The compiler only warns about this.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_pin: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_pin_change: LocalizedStringId get() =
    this
/**
 * The s_idp_settings_health_id_pin_locked_ entries are separate declarations, not a nested group.
 * Nothing links the header, cta, later and text suffixes, and they return the same receiver as
 * every other entry.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_pin_locked_header_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_pin_locked_re_identify_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_pin_locked_re_identify_later: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_pin_locked_re_identify_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_pin_subtitle: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_health_id_work_in_progress_kvnr_text: LocalizedStringId get() =
    this
/**
 * These properties are public top-level declarations, so renaming or removing one, such as
 * s_idp_settings_imprint, breaks every caller that names it. Swapping the getter bodies of two
 * entries would change nothing at runtime, because the bodies are identical.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_imprint: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_insurance_number: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_legal_section_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_biometrics: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_change_email: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_change_pin: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_changes_label: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_empty_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_header_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_entry_insurance_card_updated: LocalizedStringId get() =
    this
/**
 * The s_idp_settings_login_history_list_identtype_ entries are one property per suffix. Nothing in
 * this file maps a value to a suffix, so choosing which one to read is left to the caller. Names
 * are case-sensitive: identtype_eID is reachable only with that exact capitalisation, and a
 * lowercase eid spelling would be a different, undeclared name.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_biometry: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_devicepin: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_eID: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_egk: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_fido_old: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_idnow_offline: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_idnow_online: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_pin: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_postident: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_sso: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_list_identtype_videoident: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_history_logins_label: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_method: LocalizedStringId get() =
    this
/**
 * s_idp_settings_login_preference, its _text and its _title are three independent properties.
 * Reading the base name does not read or combine the other two.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_preference: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_preference_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_preference_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_login_section_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_logout_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_name: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_open_requests: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_open_requests_alert_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_open_requests_alert_titel: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_pers_data_section_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_pers_health_id_section_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_renew_access: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_status_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_settings_terms_and_conditions: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_system_pin: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_system_pin_description: LocalizedStringId get() =
    this
/**
 * All top-level declarations in one package share a namespace. A second s_idp_tan with the same
 * receiver type, in any file of this package, would be a redeclaration error. Each name here must
 * stay unique across the whole package, not just within this file.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_check_tan_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_header: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_enter_tan_info: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_enter_tan_input_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_enter_tan_resend_tan: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_enter_tan_select_alternative: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_enter_tan_send_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_enter_tan_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_enter_tan_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_error_request_new_cta: LocalizedStringId get() =
    this
/**
 * Reading s_idp_tan_error_text_one and s_idp_tan_error_text_two on the same receiver gives one
 * object twice. Putting both into a set therefore leaves a set of size 1, not 2.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_error_text_one: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_error_text_two: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_expired_error_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_identification_continue_alternative_button: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_identification_continue_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_identification_continue_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_identity_description: LocalizedStringId get() =
    this
/**
 * The s_idp_tan_letter_ entries share many suffixes with the s_idp_tan_sms_ entries below, such as
 * enter_tan_input_title and start_request_cta. As values, though, they cannot be told apart from
 * each other or from the plain s_idp_tan_ ones.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_format_error: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_wrong_number_error: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_per_qr_code_info_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_per_qr_code_info_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_send: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_enter_tan_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_identity_description: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_max_request_content_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_max_request_content_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_max_request_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_max_request_heading: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_ask_user_for_arrival_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_done_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_done_header: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_done_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_done_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_failure_timeout_content_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_failure_timeout_content_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_request_loading: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_reverse_to_other_ident_option: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_camera_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_camera_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_cta: LocalizedStringId get() =
    this
/**
 * The _01 and _02 suffixes exist only in the names. The code sets no order, so text_02 follows
 * text_01 only if callers read them that way.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_text_01: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_text_02: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_scan_qr_code_not_correct_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_start_request_cancel: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_start_request_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_start_request_loading_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_letter_start_request_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_not_working_error_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_ask_user_for_arrival_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_cancel: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_content_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_content_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_header: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_content_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_content_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_header: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_request_failure_try_again_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_select_alternative_identification_method_link: LocalizedStringId get() =
    this
/**
 * s_idp_tan_sms begins the s_idp_tan_sms_ run. Like the other entries, its getter takes no
 * argument beyond the receiver, so it cannot vary by channel or locale on its own.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_enter_tan_input_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_enter_tan_resend_tan: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_enter_tan_select_alternative: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_enter_tan_send_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_enter_tan_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_enter_tan_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_identity_description: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_request_ask_user_for_arrival_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_request_failure_timeout_content_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_request_failure_timeout_content_title: LocalizedStringId get() =
    this
/**
 * s_idp_tan_sms_request_loading_message and s_idp_tan_sms_start_request_loading_text are distinct
 * names that return the same receiver. Callers pick between them by name alone.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_request_loading_message: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_start_request_cancel: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_start_request_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_start_request_loading_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_sms_start_request_title: LocalizedStringId get() =
    this
/**
 * The unprefixed s_idp_tan_start_request_ entries sit beside the s_idp_tan_letter_start_request_
 * and s_idp_tan_sms_start_request_ ones. All three share suffixes but are independent
 * declarations, so changing one never affects the others.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_start_request_cancel: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_start_request_cta: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_start_request_loading_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_start_request_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_tan_success_info: LocalizedStringId get() =
    this
/**
 * A caller holding the result of s_idp_ti_decision_high_level_cta_yes cannot tell from the value
 * that it is not the _cta_no result. To keep them apart, the caller must remember which property
 * it read.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_ti_decision_high_level_bold_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_ti_decision_high_level_cta_no: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_ti_decision_high_level_cta_yes: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_ti_decision_high_level_header_title: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_ti_decision_high_level_section_text: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_ti_decision_high_level_section_title: LocalizedStringId get() =
    this
/**
 * The s_idp_url_ entries are typed as LocalizedStringId like all the rest. Nothing in this file
 * parses, checks or builds a URL; these getters return the receiver exactly as the others do.
 */
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_customer_service: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_eid_more_info: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_eid_request_new_pin: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_force_update_support_service: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_help_support_link: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_imprint: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_kvnr_info_bottom_sheet_more_info: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_login_identification_hint: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_policy: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_privacy: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_registration_failed_support_service: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.s_idp_url_registration_identification_hint: LocalizedStringId get() =
    this
/**
 * These two entries use the sekt_ prefix instead of s_idp_. They still share the receiver type,
 * annotation and getter body, so they are read the same way and return the same receiver.
 */
@InternalPublicApi
public val EHealthIdStringId.sekt_idp_consent_health_hervice_bs_cancel_all: LocalizedStringId get() =
    this
@InternalPublicApi
public val EHealthIdStringId.sekt_idp_consent_health_service_bs_cancel_link: LocalizedStringId get() =
    this
