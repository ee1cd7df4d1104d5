package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Each accessor wraps one string resource together with its key name.

val EHealthIdStringId.s_idp_login_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_text, "s_idp_login_text"))

/**
 * This is a getter, not a stored value, so every read builds a new UiString around the same
 * resource id and key name.
 */
val EHealthIdStringId.s_idp_login_options_login_with_alternative_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_login_with_alternative_text, "s_idp_login_options_login_with_alternative_text"))

/**
 * Takes one format argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_login_options_renew_access_text(p1: Any): UiString = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_renew_access_text, "s_idp_login_options_renew_access_text"), p1)

/**
 * Unlike s_idp_login_options_renew_access_text, this title takes no format argument, so it is
 * exposed as a property rather than a function.
 */
val EHealthIdStringId.s_idp_login_options_renew_access_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_renew_access_title, "s_idp_login_options_renew_access_title"))

val EHealthIdStringId.s_idp_login_options_reset_healthid_pin_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_reset_healthid_pin_text, "s_idp_login_options_reset_healthid_pin_text"))

val EHealthIdStringId.s_idp_login_options_reset_healthid_pin_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_reset_healthid_pin_title, "s_idp_login_options_reset_healthid_pin_title"))

/**
 * The _android suffix is part of the resource name itself, so the key literal must keep it too.
 */
val EHealthIdStringId.s_idp_login_options_system_pin_activated_header_title_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_activated_header_title_android, "s_idp_login_options_system_pin_activated_header_title_android"))

val EHealthIdStringId.s_idp_login_options_system_pin_activated_title_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_activated_title_android, "s_idp_login_options_system_pin_activated_title_android"))

val EHealthIdStringId.s_idp_login_options_system_pin_header_title_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_header_title_android, "s_idp_login_options_system_pin_header_title_android"))

val EHealthIdStringId.s_idp_login_options_system_pin_text_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_text_android, "s_idp_login_options_system_pin_text_android"))

val EHealthIdStringId.s_idp_login_options_system_pin_title_android: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_system_pin_title_android, "s_idp_login_options_system_pin_title_android"))

val EHealthIdStringId.s_idp_login_options_use_pin_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_use_pin_cta, "s_idp_login_options_use_pin_cta"))

val EHealthIdStringId.s_idp_login_timeout_alert_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_timeout_alert_text, "s_idp_login_timeout_alert_text"))

val EHealthIdStringId.s_idp_login_timeout_alert_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_login_timeout_alert_title, "s_idp_login_timeout_alert_title"))

/**
 * Takes one format argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_long_consent_update_legal_agreement_title(p1: Any): UiString = UiString.Singular(UiStringSingularId(R.string.s_idp_long_consent_update_legal_agreement_title, "s_idp_long_consent_update_legal_agreement_title"), p1)

val EHealthIdStringId.s_idp_mail_and_verification_code: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_mail_and_verification_code, "s_idp_mail_and_verification_code"))

val EHealthIdStringId.s_idp_mail_and_verification_code_description: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_mail_and_verification_code_description, "s_idp_mail_and_verification_code_description"))

/**
 * No format argument is passed here, so any placeholder in this string's resource would stay
 * unfilled.
 */
val EHealthIdStringId.s_idp_multiple_processes_request_ask_user_to_continue_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_multiple_processes_request_ask_user_to_continue_title, "s_idp_multiple_processes_request_ask_user_to_continue_title"))

/**
 * The onboarding strings come in numbered title and text pairs from 1 to 3. A step added later
 * needs its own pair of accessors.
 */
val EHealthIdStringId.s_idp_onboarding_1_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_1_text, "s_idp_onboarding_1_text"))

val EHealthIdStringId.s_idp_onboarding_1_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_1_title, "s_idp_onboarding_1_title"))

val EHealthIdStringId.s_idp_onboarding_2_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_2_text, "s_idp_onboarding_2_text"))

val EHealthIdStringId.s_idp_onboarding_2_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_2_title, "s_idp_onboarding_2_title"))

val EHealthIdStringId.s_idp_onboarding_3_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_3_text, "s_idp_onboarding_3_text"))

val EHealthIdStringId.s_idp_onboarding_3_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_3_title, "s_idp_onboarding_3_title"))

val EHealthIdStringId.s_idp_onboarding_primary_action: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_onboarding_primary_action, "s_idp_onboarding_primary_action"))

val EHealthIdStringId.s_idp_personal_data_identify_description: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_personal_data_identify_description, "s_idp_personal_data_identify_description"))

val EHealthIdStringId.s_idp_personal_data_identify_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_personal_data_identify_title, "s_idp_personal_data_identify_title"))

val EHealthIdStringId.s_idp_pin_input_current_pin_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_current_pin_label, "s_idp_pin_input_current_pin_label"))

val EHealthIdStringId.s_idp_pin_input_format_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_format_label, "s_idp_pin_input_format_label"))

val EHealthIdStringId.s_idp_pin_input_new_pin_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_new_pin_label, "s_idp_pin_input_new_pin_label"))

val EHealthIdStringId.s_idp_pin_input_pin_mismatch_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_pin_mismatch_error, "s_idp_pin_input_pin_mismatch_error"))

val EHealthIdStringId.s_idp_pin_input_repeat_new_pin_label: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_repeat_new_pin_label, "s_idp_pin_input_repeat_new_pin_label"))

val EHealthIdStringId.s_idp_pin_input_used_pin_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pin_input_used_pin_error, "s_idp_pin_input_used_pin_error"))

val EHealthIdStringId.s_idp_pkv_identification_being_checked_headline: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_being_checked_headline, "s_idp_pkv_identification_being_checked_headline"))

val EHealthIdStringId.s_idp_pkv_identification_being_checked_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_being_checked_text, "s_idp_pkv_identification_being_checked_text"))

val EHealthIdStringId.s_idp_pkv_identification_completed_headline: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_completed_headline, "s_idp_pkv_identification_completed_headline"))

val EHealthIdStringId.s_idp_pkv_identification_completed_subtitle: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_completed_subtitle, "s_idp_pkv_identification_completed_subtitle"))

val EHealthIdStringId.s_idp_pkv_identification_completed_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_completed_text, "s_idp_pkv_identification_completed_text"))

val EHealthIdStringId.s_idp_pkv_identification_contact_link: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_contact_link, "s_idp_pkv_identification_contact_link"))

val EHealthIdStringId.s_idp_pkv_identification_leave_application: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_leave_application, "s_idp_pkv_identification_leave_application"))

val EHealthIdStringId.s_idp_pkv_identification_leave_application_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_leave_application_text, "s_idp_pkv_identification_leave_application_text"))

val EHealthIdStringId.s_idp_pkv_identification_not_successful_headline: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_not_successful_headline, "s_idp_pkv_identification_not_successful_headline"))

val EHealthIdStringId.s_idp_pkv_identification_not_successful_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_pkv_identification_not_successful_text, "s_idp_pkv_identification_not_successful_text"))

/**
 * The key name passed next to R.string.s_idp_postident spells the resource name exactly. Renaming
 * the resource means changing both the R field and this literal, or the key name will no longer
 * match the id it travels with.
 */
val EHealthIdStringId.s_idp_postident: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident, "s_idp_postident"))

val EHealthIdStringId.s_idp_postident_abort_cancel_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_cancel_cta, "s_idp_postident_abort_cancel_cta"))

val EHealthIdStringId.s_idp_postident_abort_confirmation_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_confirmation_cta, "s_idp_postident_abort_confirmation_cta"))

val EHealthIdStringId.s_idp_postident_abort_error_dialog_alert_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_error_dialog_alert_text, "s_idp_postident_abort_error_dialog_alert_text"))

val EHealthIdStringId.s_idp_postident_abort_error_dialog_alert_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_error_dialog_alert_title, "s_idp_postident_abort_error_dialog_alert_title"))

val EHealthIdStringId.s_idp_postident_abort_process_confirmation_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_process_confirmation_text, "s_idp_postident_abort_process_confirmation_text"))

val EHealthIdStringId.s_idp_postident_abort_process_confirmation_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_abort_process_confirmation_title, "s_idp_postident_abort_process_confirmation_title"))

val EHealthIdStringId.s_idp_postident_cancel_current_process_cta: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_cancel_current_process_cta, "s_idp_postident_cancel_current_process_cta"))
