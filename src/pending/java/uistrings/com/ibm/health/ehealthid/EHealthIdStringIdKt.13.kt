package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// UiString accessors for the s_idp_postident, s_idp_profile and s_idp_registration
// string ids, with the ones taking a format argument as functions.

public val EHealthIdStringId.s_idp_postident_cancel_identification_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_cancel_identification_text,
      "s_idp_postident_cancel_identification_text"))

/**
 * The get() runs on every read, so nothing is cached here and each access calls UiString.Singular
 * again. The text key repeats the R.string name character for character. Every accessor in this
 * file keeps the two identical, so renaming the resource means renaming the key with it, and the
 * other way round.
 */
public val EHealthIdStringId.s_idp_postident_connection_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_connection_error_text,
      "s_idp_postident_connection_error_text"))

public val EHealthIdStringId.s_idp_postident_connection_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_connection_error_title,
      "s_idp_postident_connection_error_title"))

public val EHealthIdStringId.s_idp_postident_contact_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_contact_cta,
      "s_idp_postident_contact_cta"))

public val EHealthIdStringId.s_idp_postident_external_link_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_external_link_cta,
      "s_idp_postident_external_link_cta"))

public val EHealthIdStringId.s_idp_postident_identification_denied_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identification_denied_error_text,
      "s_idp_postident_identification_denied_error_text"))

public val EHealthIdStringId.s_idp_postident_identification_denied_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identification_denied_error_title,
      "s_idp_postident_identification_denied_error_title"))

public val EHealthIdStringId.s_idp_postident_identification_denied_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identification_denied_header_title,
      "s_idp_postident_identification_denied_header_title"))

public val EHealthIdStringId.s_idp_postident_identify: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identify,
      "s_idp_postident_identify"))

public val EHealthIdStringId.s_idp_postident_identify_description: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identify_description,
      "s_idp_postident_identify_description"))

public val EHealthIdStringId.s_idp_postident_identify_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_identify_header_title,
      "s_idp_postident_identify_header_title"))

public val EHealthIdStringId.s_idp_postident_loading_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_loading_text,
      "s_idp_postident_loading_text"))

public val EHealthIdStringId.s_idp_postident_process_number_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_process_number_text,
      "s_idp_postident_process_number_text"))

public val EHealthIdStringId.s_idp_postident_process_start_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_process_start_error_text,
      "s_idp_postident_process_start_error_text"))

public val EHealthIdStringId.s_idp_postident_process_start_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_process_start_error_title,
      "s_idp_postident_process_start_error_title"))

public val EHealthIdStringId.s_idp_postident_refresh_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_refresh_cta,
      "s_idp_postident_refresh_cta"))

public val EHealthIdStringId.s_idp_postident_request_ask_user_to_continue_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_request_ask_user_to_continue_title,
      "s_idp_postident_request_ask_user_to_continue_title"))

public val EHealthIdStringId.s_idp_postident_retry_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_retry_cta,
      "s_idp_postident_retry_cta"))

public val EHealthIdStringId.s_idp_postident_time_limit_expired_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_time_limit_expired_error_text,
      "s_idp_postident_time_limit_expired_error_text"))

public val EHealthIdStringId.s_idp_postident_time_limit_expired_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_time_limit_expired_error_title,
      "s_idp_postident_time_limit_expired_error_title"))

public val EHealthIdStringId.s_idp_postident_time_limit_expired_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_time_limit_expired_header_title,
      "s_idp_postident_time_limit_expired_header_title"))

public val EHealthIdStringId.s_idp_postident_waiting_identification_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_postident_waiting_identification_text,
      "s_idp_postident_waiting_identification_text"))

@InternalPublicApi
public fun EHealthIdStringId.s_idp_postident_time_limit_info(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.s_idp_postident_time_limit_info,
        "s_idp_postident_time_limit_info"), p1)

/**
 * This accessor is written on one line, but it keeps the same rule as the others: the resource
 * name and the text key are the same string.
 */
public val EHealthIdStringId.s_idp_profile_egk: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_profile_egk, "s_idp_profile_egk"))

public val EHealthIdStringId.s_idp_profile_health_id: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_profile_health_id,
      "s_idp_profile_health_id"))

/**
 * This follows the same pattern as s_idp_postident_time_limit_info. The argument comes with each
 * call, so this cannot be a plain property. p1 goes to UiString.Singular unchecked.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_profile_sub_headline_kvnr(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.s_idp_profile_sub_headline_kvnr,
        "s_idp_profile_sub_headline_kvnr"), p1)

/**
 * The s_idp_registration accessors begin here. Like the postident ones, each property builds its
 * UiString from a resource id and a matching key, with no argument.
 */
public val EHealthIdStringId.s_idp_registration_accept_consents_infobox: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_accept_consents_infobox,
      "s_idp_registration_accept_consents_infobox"))

public val EHealthIdStringId.s_idp_registration_accept_consents_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_accept_consents_text,
      "s_idp_registration_accept_consents_text"))

public val EHealthIdStringId.s_idp_registration_accept_consents_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_accept_consents_title,
      "s_idp_registration_accept_consents_title"))

public val EHealthIdStringId.s_idp_registration_access_to_document_submission: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_access_to_document_submission,
      "s_idp_registration_access_to_document_submission"))

public val EHealthIdStringId.s_idp_registration_access_to_insurance_app: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_access_to_insurance_app,
      "s_idp_registration_access_to_insurance_app"))

public val EHealthIdStringId.s_idp_registration_access_to_postbox: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_access_to_postbox,
      "s_idp_registration_access_to_postbox"))

public val EHealthIdStringId.s_idp_registration_activate_nfc_functionality: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activate_nfc_functionality,
      "s_idp_registration_activate_nfc_functionality"))

public val EHealthIdStringId.s_idp_registration_activate_nfc_functionality_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activate_nfc_functionality_text,
      "s_idp_registration_activate_nfc_functionality_text"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry,
      "s_idp_registration_activatication_of_biometry"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry_alert_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry_alert_text,
      "s_idp_registration_activatication_of_biometry_alert_text"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry_done: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry_done,
      "s_idp_registration_activatication_of_biometry_done"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry_done_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry_done_text,
      "s_idp_registration_activatication_of_biometry_done_text"))

public val EHealthIdStringId.s_idp_registration_activatication_of_biometry_open: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_activatication_of_biometry_open,
      "s_idp_registration_activatication_of_biometry_open"))

public val EHealthIdStringId.s_idp_registration_biometry_did_not_work_face: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_biometry_did_not_work_face,
      "s_idp_registration_biometry_did_not_work_face"))

public val EHealthIdStringId.s_idp_registration_biometry_did_not_work_face_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_biometry_did_not_work_face_text,
      "s_idp_registration_biometry_did_not_work_face_text"))

public val EHealthIdStringId.s_idp_registration_biometry_did_not_work_fingerprint: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_biometry_did_not_work_fingerprint,
      "s_idp_registration_biometry_did_not_work_fingerprint"))

public val EHealthIdStringId.s_idp_registration_biometry_did_not_work_fingerprint_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_biometry_did_not_work_fingerprint_text,
      "s_idp_registration_biometry_did_not_work_fingerprint_text"))

public val EHealthIdStringId.s_idp_registration_change_mail_address: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_change_mail_address,
      "s_idp_registration_change_mail_address"))

public val EHealthIdStringId.s_idp_registration_change_mail_address_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_change_mail_address_cta,
      "s_idp_registration_change_mail_address_cta"))

public val EHealthIdStringId.s_idp_registration_change_mail_address_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_change_mail_address_text,
      "s_idp_registration_change_mail_address_text"))

public val EHealthIdStringId.s_idp_registration_confirm_mail_address: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirm_mail_address,
      "s_idp_registration_confirm_mail_address"))

@InternalPublicApi
public fun EHealthIdStringId.s_idp_registration_confirm_mail_address_text(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirm_mail_address_text,
        "s_idp_registration_confirm_mail_address_text"), p1)

public val EHealthIdStringId.s_idp_registration_confirmation_code_from_mail: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirmation_code_from_mail,
      "s_idp_registration_confirmation_code_from_mail"))

/**
 * This is the longest key in the file. The quoted key must still repeat the R.string name exactly,
 * because nothing in this file derives one from the other.
 */
public val EHealthIdStringId.s_idp_registration_confirmation_code_from_mail_not_valid_error: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_registration_confirmation_code_from_mail_not_valid_error,
      "s_idp_registration_confirmation_code_from_mail_not_valid_error"))
