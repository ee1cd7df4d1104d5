@file:JvmName("EHealthIdStringIdKt")

package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Extension properties on EHealthIdStringId that return localized UiString values
// for card eID and IDP string keys.

val EHealthIdStringId.card_eid_ready_to_scan_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_ready_to_scan_text_android, "card_eid_ready_to_scan_text_android"))

/**
 * Each read of one of these getters builds a new UiString and UiStringSingularId. Nothing is
 * cached, so two reads give separate objects, and any comparison between them depends on the
 * equality those types define.
 */
val EHealthIdStringId.card_eid_request_transport_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_request_transport_pin, "card_eid_request_transport_pin"))

/**
 * The getter never uses its receiver. EHealthIdStringId only groups these names, and every
 * instance returns the same value.
 */
val EHealthIdStringId.card_eid_request_transport_pin_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_request_transport_pin_cta, "card_eid_request_transport_pin_cta"))

/**
 * The literal repeats the resource key character for character. If a key is renamed, both the
 * R.string reference and the literal must change together, or the same UiStringSingularId will
 * carry an id for one string and a name for another.
 */
val EHealthIdStringId.card_eid_request_transport_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_request_transport_pin_text, "card_eid_request_transport_pin_text"))

val EHealthIdStringId.card_eid_save: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_save, "card_eid_save"))

val EHealthIdStringId.card_eid_scan_eid_and_finish_identification: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_eid_and_finish_identification, "card_eid_scan_eid_and_finish_identification"))

/**
 * An _android key is its own resource, apart from the key without the suffix (compare
 * card_eid_scan_eid_and_finish_identification just above). Editing the text of one leaves the
 * other as it was, so both may need updating when wording changes.
 */
val EHealthIdStringId.card_eid_scan_eid_and_finish_identification_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_eid_and_finish_identification_android, "card_eid_scan_eid_and_finish_identification_android"))

val EHealthIdStringId.card_eid_scan_eid_and_finish_identification_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_eid_and_finish_identification_text_android, "card_eid_scan_eid_and_finish_identification_text_android"))

/**
 * Headline and subline are separate keys. A dialog that shows both must read each one, and a
 * change to one does not carry over to the other.
 */
val EHealthIdStringId.card_eid_scan_failed_dialog_offline_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_dialog_offline_headline, "card_eid_scan_failed_dialog_offline_headline"))

val EHealthIdStringId.card_eid_scan_failed_dialog_offline_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_dialog_offline_subline, "card_eid_scan_failed_dialog_offline_subline"))

val EHealthIdStringId.card_eid_scan_failed_dialog_try_later_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_dialog_try_later_headline, "card_eid_scan_failed_dialog_try_later_headline"))

val EHealthIdStringId.card_eid_scan_failed_dialog_try_later_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_dialog_try_later_subline, "card_eid_scan_failed_dialog_try_later_subline"))

val EHealthIdStringId.card_eid_scan_failed_unknown_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_unknown_text, "card_eid_scan_failed_unknown_text"))

/**
 * This _android key and card_eid_scan_failed_unknown_text resolve separately. A screen that reads
 * the wrong one shows different text without any error.
 */
val EHealthIdStringId.card_eid_scan_failed_unknown_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_failed_unknown_text_android, "card_eid_scan_failed_unknown_text_android"))

val EHealthIdStringId.card_eid_scan_id_expired_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_expired_headline, "card_eid_scan_id_expired_headline"))

val EHealthIdStringId.card_eid_scan_id_expired_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_expired_subline, "card_eid_scan_id_expired_subline"))

val EHealthIdStringId.card_eid_scan_id_identification_failed_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_identification_failed_headline, "card_eid_scan_id_identification_failed_headline"))

val EHealthIdStringId.card_eid_scan_id_identification_failed_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_identification_failed_subline, "card_eid_scan_id_identification_failed_subline"))

val EHealthIdStringId.card_eid_scan_id_wrong_card_headline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_wrong_card_headline, "card_eid_scan_id_wrong_card_headline"))

val EHealthIdStringId.card_eid_scan_id_wrong_card_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_id_wrong_card_subline, "card_eid_scan_id_wrong_card_subline"))

val EHealthIdStringId.card_eid_scan_is_in_progress_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_is_in_progress_android, "card_eid_scan_is_in_progress_android"))

val EHealthIdStringId.card_eid_scan_is_in_progress_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_is_in_progress_text, "card_eid_scan_is_in_progress_text"))

val EHealthIdStringId.card_eid_scan_is_in_progress_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_is_in_progress_text_android, "card_eid_scan_is_in_progress_text_android"))

val EHealthIdStringId.card_eid_scan_positioning_warning_text_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_scan_positioning_warning_text_android, "card_eid_scan_positioning_warning_text_android"))

val EHealthIdStringId.card_eid_shealth_id_deleted_error_subline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_shealth_id_deleted_error_subline, "card_eid_shealth_id_deleted_error_subline"))

/**
 * This getter only supplies a label. Nothing here checks how long a PIN is or what it contains,
 * whatever the key name says.
 */
val EHealthIdStringId.card_eid_six_digit_eid_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_six_digit_eid_pin, "card_eid_six_digit_eid_pin"))

val EHealthIdStringId.card_eid_six_digit_eid_pin_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_six_digit_eid_pin_text, "card_eid_six_digit_eid_pin_text"))

val EHealthIdStringId.card_eid_start_scan_process: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_start_scan_process, "card_eid_start_scan_process"))

val EHealthIdStringId.card_eid_transport_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin, "card_eid_transport_pin"))

val EHealthIdStringId.card_eid_transport_pin_input_hint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin_input_hint, "card_eid_transport_pin_input_hint"))

/**
 * This is only the message text for a format error. The format rule itself is not enforced by this
 * property.
 */
val EHealthIdStringId.card_eid_transport_pin_input_wrong_format_error: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin_input_wrong_format_error, "card_eid_transport_pin_input_wrong_format_error"))

val EHealthIdStringId.card_eid_transport_pin_locked_warning: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin_locked_warning, "card_eid_transport_pin_locked_warning"))

val EHealthIdStringId.card_eid_transport_pin_was_not_received: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_transport_pin_was_not_received, "card_eid_transport_pin_was_not_received"))

/**
 * The numbered bullet points are independent keys, so the order they appear in is set wherever
 * they are read, not by this file.
 */
val EHealthIdStringId.card_eid_unknown_id_bullet_point_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_bullet_point_one, "card_eid_unknown_id_bullet_point_one"))

val EHealthIdStringId.card_eid_unknown_id_bullet_point_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_bullet_point_two, "card_eid_unknown_id_bullet_point_two"))

val EHealthIdStringId.card_eid_unknown_id_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_header_title, "card_eid_unknown_id_header_title"))

val EHealthIdStringId.card_eid_unknown_id_text_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_text_one, "card_eid_unknown_id_text_one"))

val EHealthIdStringId.card_eid_unknown_id_text_two: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_text_two, "card_eid_unknown_id_text_two"))

val EHealthIdStringId.card_eid_unknown_id_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_unknown_id_title, "card_eid_unknown_id_title"))

/**
 * The s_idp_ and card_eid_ prefixes are only part of the key names. Both groups hang off the same
 * receiver and the same generated R class.
 */
val EHealthIdStringId.s_idp_account_cannot_be_deleted_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_account_cannot_be_deleted_text, "s_idp_account_cannot_be_deleted_text"))

val EHealthIdStringId.s_idp_account_cannot_be_deleted_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_account_cannot_be_deleted_title, "s_idp_account_cannot_be_deleted_title"))

val EHealthIdStringId.s_idp_authenticator_alright_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_alright_cta, "s_idp_authenticator_alright_cta"))

val EHealthIdStringId.s_idp_authenticator_app_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_app_header_title, "s_idp_authenticator_app_header_title"))

val EHealthIdStringId.s_idp_authenticator_startscreen_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_startscreen_title, "s_idp_authenticator_startscreen_title"))

val EHealthIdStringId.s_idp_authenticator_timeout_alert_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_timeout_alert_text, "s_idp_authenticator_timeout_alert_text"))

val EHealthIdStringId.s_idp_authenticator_timeout_alert_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_authenticator_timeout_alert_title, "s_idp_authenticator_timeout_alert_title"))

val EHealthIdStringId.s_idp_change_email_address_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_address_cta, "s_idp_change_email_address_cta"))

val EHealthIdStringId.s_idp_change_email_address_send_new_confirmation_code_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_address_send_new_confirmation_code_cta, "s_idp_change_email_address_send_new_confirmation_code_cta"))

val EHealthIdStringId.s_idp_change_email_failed_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_failed_title, "s_idp_change_email_failed_title"))

val EHealthIdStringId.s_idp_change_email_not_possible_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_not_possible_text, "s_idp_change_email_not_possible_text"))

val EHealthIdStringId.s_idp_change_email_not_possible_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_not_possible_title, "s_idp_change_email_not_possible_title"))

val EHealthIdStringId.s_idp_change_email_sussess_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_sussess_title, "s_idp_change_email_sussess_title"))
