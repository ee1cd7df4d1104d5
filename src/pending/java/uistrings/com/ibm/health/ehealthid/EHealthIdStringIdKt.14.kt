@file:JvmName("EHealthIdStringIdKt")

package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Extension getters that wrap the eHealthID registration string resources as
// singular UI strings.

val EHealthIdStringId.s_idp_registration_confirmation_code_from_mail_timeout_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirmation_code_from_mail_timeout_error, "s_idp_registration_confirmation_code_from_mail_timeout_error"))

/**
 * The string literal in each getter must match the resource name exactly. Renaming a resource
 * changes the R.string reference at compile time, but the literal is plain text and stays as it
 * was. Both halves of every pair below must be edited together; the build will not catch a
 * mismatch.
 */
val EHealthIdStringId.s_idp_registration_define_ehealthid: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid, "s_idp_registration_define_ehealthid"))

/**
 * The receiver is never read in any of these bodies. It only scopes the names, so every
 * EHealthIdStringId value returns the same resource. Callers still need some instance in hand to
 * reach these getters.
 */
val EHealthIdStringId.s_idp_registration_define_ehealthid_first_input: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_first_input, "s_idp_registration_define_ehealthid_first_input"))

/**
 * These are get() properties with no backing field. Each read builds a new UiStringSingularId and
 * a new UiString.Singular, and nothing is cached. Reading the same getter twice gives two separate
 * objects that wrap the same id and name.
 */
val EHealthIdStringId.s_idp_registration_define_ehealthid_first_input_wrong_format_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_first_input_wrong_format_error, "s_idp_registration_define_ehealthid_first_input_wrong_format_error"))

/**
 * R is imported from the ehealthid sdk package, so every id here resolves against that module's
 * resources. A resource with the same name declared in another module is not reached through this
 * import.
 */
val EHealthIdStringId.s_idp_registration_define_ehealthid_input_hint: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_input_hint, "s_idp_registration_define_ehealthid_input_hint"))

val EHealthIdStringId.s_idp_registration_define_ehealthid_second_input: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_second_input, "s_idp_registration_define_ehealthid_second_input"))

/**
 * This error text and the one for the first input are separate resources. Changing one leaves the
 * other untouched.
 */
val EHealthIdStringId.s_idp_registration_define_ehealthid_second_input_not_matching_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_second_input_not_matching_error, "s_idp_registration_define_ehealthid_second_input_not_matching_error"))

val EHealthIdStringId.s_idp_registration_define_ehealthid_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_define_ehealthid_text, "s_idp_registration_define_ehealthid_text"))

/**
 * Entries follow the alphabetical order of the resource names. Inserting new getters in that order
 * keeps each one easy to find next to the related strings.
 */
val EHealthIdStringId.s_idp_registration_enter_mail_address: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_enter_mail_address, "s_idp_registration_enter_mail_address"))

val EHealthIdStringId.s_idp_registration_enter_mail_address_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_enter_mail_address_text, "s_idp_registration_enter_mail_address_text"))

/**
 * The three "_dkv" entries share one suffix and are independent resources. Adding a variant under
 * another suffix needs its own three getters; none of these can be reused.
 */
val EHealthIdStringId.s_idp_registration_entry_cta_dkv: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_entry_cta_dkv, "s_idp_registration_entry_cta_dkv"))

val EHealthIdStringId.s_idp_registration_entry_text_dkv: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_entry_text_dkv, "s_idp_registration_entry_text_dkv"))

val EHealthIdStringId.s_idp_registration_entry_title_dkv: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_entry_title_dkv, "s_idp_registration_entry_title_dkv"))

/**
 * The bullets and text paragraphs for the failed first attempt are split into numbered resources.
 * A third bullet needs a new resource and a new getter, because nothing here iterates over them.
 */
val EHealthIdStringId.s_idp_registration_first_attempt_data_match_failed_bullet_one: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_data_match_failed_bullet_one, "s_idp_registration_first_attempt_data_match_failed_bullet_one"))

val EHealthIdStringId.s_idp_registration_first_attempt_data_match_failed_bullet_two: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_data_match_failed_bullet_two, "s_idp_registration_first_attempt_data_match_failed_bullet_two"))

val EHealthIdStringId.s_idp_registration_first_attempt_data_match_failed_text_one: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_data_match_failed_text_one, "s_idp_registration_first_attempt_data_match_failed_text_one"))

val EHealthIdStringId.s_idp_registration_first_attempt_data_match_failed_text_two: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_data_match_failed_text_two, "s_idp_registration_first_attempt_data_match_failed_text_two"))

val EHealthIdStringId.s_idp_registration_first_attempt_not_successful_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_first_attempt_not_successful_text, "s_idp_registration_first_attempt_not_successful_text"))

val EHealthIdStringId.s_idp_registration_get_in_contact_link: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_get_in_contact_link, "s_idp_registration_get_in_contact_link"))

val EHealthIdStringId.s_idp_registration_identification: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_identification, "s_idp_registration_identification"))

val EHealthIdStringId.s_idp_registration_identification_link: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_identification_link, "s_idp_registration_identification_link"))

val EHealthIdStringId.s_idp_registration_identification_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_identification_text, "s_idp_registration_identification_text"))

val EHealthIdStringId.s_idp_registration_identify: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_identify, "s_idp_registration_identify"))

val EHealthIdStringId.s_idp_registration_info_no_nfc_capability: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_info_no_nfc_capability, "s_idp_registration_info_no_nfc_capability"))

val EHealthIdStringId.s_idp_registration_is_being_checked: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_being_checked, "s_idp_registration_is_being_checked"))

val EHealthIdStringId.s_idp_registration_is_being_checked_loading: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_being_checked_loading, "s_idp_registration_is_being_checked_loading"))

val EHealthIdStringId.s_idp_registration_is_being_checked_loading_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_being_checked_loading_text, "s_idp_registration_is_being_checked_loading_text"))

val EHealthIdStringId.s_idp_registration_is_being_checked_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_being_checked_text, "s_idp_registration_is_being_checked_text"))

val EHealthIdStringId.s_idp_registration_is_completed: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_completed, "s_idp_registration_is_completed"))

val EHealthIdStringId.s_idp_registration_is_completed_subtitle: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_completed_subtitle, "s_idp_registration_is_completed_subtitle"))

val EHealthIdStringId.s_idp_registration_is_completed_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_is_completed_text, "s_idp_registration_is_completed_text"))

/**
 * The cancel, leave and text strings for this prompt are separate getters. Keep their names in
 * step with the resources when any of them is renamed.
 */
val EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_cancel: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_carry_on_later_cancel, "s_idp_registration_leave_and_carry_on_later_cancel"))

val EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_leave: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_carry_on_later_leave, "s_idp_registration_leave_and_carry_on_later_leave"))

val EHealthIdStringId.s_idp_registration_leave_and_carry_on_later_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_carry_on_later_text, "s_idp_registration_leave_and_carry_on_later_text"))

val EHealthIdStringId.s_idp_registration_leave_and_delete_input_continue_registration: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_delete_input_continue_registration, "s_idp_registration_leave_and_delete_input_continue_registration"))

val EHealthIdStringId.s_idp_registration_leave_and_delete_input_discard: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_delete_input_discard, "s_idp_registration_leave_and_delete_input_discard"))

val EHealthIdStringId.s_idp_registration_leave_and_delete_input_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_and_delete_input_text, "s_idp_registration_leave_and_delete_input_text"))

val EHealthIdStringId.s_idp_registration_leave_application: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_application, "s_idp_registration_leave_application"))

val EHealthIdStringId.s_idp_registration_leave_application_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_leave_application_text, "s_idp_registration_leave_application_text"))

val EHealthIdStringId.s_idp_registration_list_of_access_functions_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_list_of_access_functions_title, "s_idp_registration_list_of_access_functions_title"))

val EHealthIdStringId.s_idp_registration_login_with_healthid: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_login_with_healthid, "s_idp_registration_login_with_healthid"))

val EHealthIdStringId.s_idp_registration_logout_pin_info_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_logout_pin_info_text, "s_idp_registration_logout_pin_info_text"))

val EHealthIdStringId.s_idp_registration_logout_pin_info_title: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_logout_pin_info_title, "s_idp_registration_logout_pin_info_title"))

val EHealthIdStringId.s_idp_registration_mail_address: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_mail_address, "s_idp_registration_mail_address"))

val EHealthIdStringId.s_idp_registration_mail_address_not_valid_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_mail_address_not_valid_error, "s_idp_registration_mail_address_not_valid_error"))

/**
 * The misspelled-looking name must be kept as it is in both the R.string reference and the
 * literal. Correcting only one of them breaks either compilation or the name match.
 */
val EHealthIdStringId.s_idp_registration_mail_address_should_replaced_error: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_mail_address_should_replaced_error, "s_idp_registration_mail_address_should_replaced_error"))

val EHealthIdStringId.s_idp_registration_not_successful: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_not_successful, "s_idp_registration_not_successful"))

val EHealthIdStringId.s_idp_registration_not_successful_text: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_not_successful_text, "s_idp_registration_not_successful_text"))

val EHealthIdStringId.s_idp_registration_privacy_policy_note_taken: UiString get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_privacy_policy_note_taken, "s_idp_registration_privacy_policy_note_taken"))
