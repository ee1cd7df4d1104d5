package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Top-level extension properties on EHealthIdStringId that build the singular UiString
// for each s_idp string resource.
public val EHealthIdStringId.s_idp_device_reconnection_no_account_found_subtitle: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_device_reconnection_no_account_found_subtitle,
      snapshotId = "s_idp_device_reconnection_no_account_found_subtitle"
    )
  )

/**
 * Despite the "_one" suffix, this is a separate string resource wrapped as Singular, not the "one"
 * quantity of a plural. It pairs with text_two below, and each is looked up on its own.
 */
public val EHealthIdStringId.s_idp_device_reconnection_no_account_found_text_one: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_device_reconnection_no_account_found_text_one,
      snapshotId = "s_idp_device_reconnection_no_account_found_text_one"
    )
  )

/**
 * This is the second of two independent texts. It is not a plural form, so no count is passed or
 * expected.
 */
public val EHealthIdStringId.s_idp_device_reconnection_no_account_found_text_two: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_device_reconnection_no_account_found_text_two,
      snapshotId = "s_idp_device_reconnection_no_account_found_text_two"
    )
  )

public val EHealthIdStringId.s_idp_device_reconnection_pin_created_successful: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_device_reconnection_pin_created_successful,
      snapshotId = "s_idp_device_reconnection_pin_created_successful"
    )
  )

public val EHealthIdStringId.s_idp_device_reconnection_pin_created_successful_text: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_device_reconnection_pin_created_successful_text,
      snapshotId = "s_idp_device_reconnection_pin_created_successful_text"
    )
  )

/**
 * The receiver is never read inside the getter. EHealthIdStringId only scopes these names, so any
 * instance yields the same UiString.
 */
public val EHealthIdStringId.s_idp_device_referal_identify_description: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_device_referal_identify_description,
      snapshotId = "s_idp_device_referal_identify_description"
    )
  )

/**
 * The property name, the R.string entry and the snapshotId literal must all use this exact
 * spelling. The compiler checks the R reference, but it cannot check that the literal still
 * matches.
 */
public val EHealthIdStringId.s_idp_device_reveral_identify: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_device_reveral_identify,
      snapshotId = "s_idp_device_reveral_identify"
    )
  )

/**
 * The snapshotId is the resource name copied as a string literal. If the resource is renamed,
 * update the literal by hand in the same edit, or snapshot lookups keyed on it will drift from the
 * real resource.
 */
public val EHealthIdStringId.s_idp_egk: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_egk,
      snapshotId = "s_idp_egk"
    )
  )

public val EHealthIdStringId.s_idp_egk_identify_description: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_egk_identify_description,
      snapshotId = "s_idp_egk_identify_description"
    )
  )

public val EHealthIdStringId.s_idp_eid: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_eid,
      snapshotId = "s_idp_eid"
    )
  )

public val EHealthIdStringId.s_idp_eid_identify_description: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_eid_identify_description,
      snapshotId = "s_idp_eid_identify_description"
    )
  )

/**
 * This title and the four-field one further down are separate resources with separate snapshot
 * ids. Changing one leaves the other as it is.
 */
public val EHealthIdStringId.s_idp_eid_request_ask_user_to_continue_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_eid_request_ask_user_to_continue_title,
      snapshotId = "s_idp_eid_request_ask_user_to_continue_title"
    )
  )

public val EHealthIdStringId.s_idp_error_no_devicepin_sub_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_error_no_devicepin_sub_title,
      snapshotId = "s_idp_error_no_devicepin_sub_title"
    )
  )

public val EHealthIdStringId.s_idp_error_wrong_card_sub_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_error_wrong_card_sub_title,
      snapshotId = "s_idp_error_wrong_card_sub_title"
    )
  )

public val EHealthIdStringId.s_idp_error_wrong_card_text: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_error_wrong_card_text,
      snapshotId = "s_idp_error_wrong_card_text"
    )
  )

public val EHealthIdStringId.s_idp_error_wrong_card_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_error_wrong_card_title,
      snapshotId = "s_idp_error_wrong_card_title"
    )
  )

public val EHealthIdStringId.s_idp_faceid_identify_description: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_faceid_identify_description,
      snapshotId = "s_idp_faceid_identify_description"
    )
  )

public val EHealthIdStringId.s_idp_faceid_identify_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_faceid_identify_title,
      snapshotId = "s_idp_faceid_identify_title"
    )
  )

public val EHealthIdStringId.s_idp_fingerprint_identify_description: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_fingerprint_identify_description,
      snapshotId = "s_idp_fingerprint_identify_description"
    )
  )

public val EHealthIdStringId.s_idp_fingerprint_identify_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_fingerprint_identify_title,
      snapshotId = "s_idp_fingerprint_identify_title"
    )
  )

/**
 * The "_android" suffix is part of the resource name. Keep it in both the R reference and the
 * snapshotId.
 */
public val EHealthIdStringId.s_idp_forced_update_fullscreen_alert_cta_android: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_forced_update_fullscreen_alert_cta_android,
      snapshotId = "s_idp_forced_update_fullscreen_alert_cta_android"
    )
  )

public val EHealthIdStringId.s_idp_forced_update_fullscreen_alert_support_link: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_forced_update_fullscreen_alert_support_link,
      snapshotId = "s_idp_forced_update_fullscreen_alert_support_link"
    )
  )

public val EHealthIdStringId.s_idp_forced_update_fullscreen_alert_text: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_forced_update_fullscreen_alert_text,
      snapshotId = "s_idp_forced_update_fullscreen_alert_text"
    )
  )

public val EHealthIdStringId.s_idp_forced_update_fullscreen_alert_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_forced_update_fullscreen_alert_title,
      snapshotId = "s_idp_forced_update_fullscreen_alert_title"
    )
  )

public val EHealthIdStringId.s_idp_four_field_adapt_data_cta: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_adapt_data_cta,
      snapshotId = "s_idp_four_field_adapt_data_cta"
    )
  )

public val EHealthIdStringId.s_idp_four_field_cancel_identification_button: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_cancel_identification_button,
      snapshotId = "s_idp_four_field_cancel_identification_button"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_birth_date: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_birth_date,
      snapshotId = "s_idp_four_field_data_birth_date"
    )
  )

/**
 * The format hint and the two invalid-date messages below are independent strings. Nothing here
 * links the hint's wording to the checks that choose an error message.
 */
public val EHealthIdStringId.s_idp_four_field_data_birth_date_format_hint: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_birth_date_format_hint,
      snapshotId = "s_idp_four_field_data_birth_date_format_hint"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_birth_date_invalid: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_birth_date_invalid,
      snapshotId = "s_idp_four_field_data_birth_date_invalid"
    )
  )

/**
 * This is distinct from the birth_date_invalid entry above. Both resources must exist, because
 * each property references its own R.string field.
 */
public val EHealthIdStringId.s_idp_four_field_data_birth_date_invalid_format: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_birth_date_invalid_format,
      snapshotId = "s_idp_four_field_data_birth_date_invalid_format"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_check_data_text: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_check_data_text,
      snapshotId = "s_idp_four_field_data_check_data_text"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_check_data_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_check_data_title,
      snapshotId = "s_idp_four_field_data_check_data_title"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_fill_in_data_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_fill_in_data_title,
      snapshotId = "s_idp_four_field_data_fill_in_data_title"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_fill_in_success_message: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_fill_in_success_message,
      snapshotId = "s_idp_four_field_data_fill_in_success_message"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_first_name: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_first_name,
      snapshotId = "s_idp_four_field_data_first_name"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_insurance_number: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_insurance_number,
      snapshotId = "s_idp_four_field_data_insurance_number"
    )
  )

/**
 * The input-format text and the invalid-format text that follows are separate resources. This file
 * neither validates nor formats an insurance number.
 */
public val EHealthIdStringId.s_idp_four_field_data_insurance_number_input_format: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_insurance_number_input_format,
      snapshotId = "s_idp_four_field_data_insurance_number_input_format"
    )
  )

/**
 * The type sits on its own line only to wrap a long declaration. It is still a getter-only
 * extension property of type UiString, like the others in this file.
 */
public val EHealthIdStringId.s_idp_four_field_data_insurance_number_input_invalid_format:
    UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_insurance_number_input_invalid_format,
      snapshotId = "s_idp_four_field_data_insurance_number_input_invalid_format"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_last_name: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_last_name,
      snapshotId = "s_idp_four_field_data_last_name"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_not_found_text: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_not_found_text,
      snapshotId = "s_idp_four_field_data_not_found_text"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_not_found_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_not_found_title,
      snapshotId = "s_idp_four_field_data_not_found_title"
    )
  )

/**
 * Each entry holds only a resource id and its snapshot key. Text, arguments and locale are
 * resolved later by whatever consumes the UiString.
 */
public val EHealthIdStringId.s_idp_four_field_data_qr_code_add_data_manually_cta: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_qr_code_add_data_manually_cta,
      snapshotId = "s_idp_four_field_data_qr_code_add_data_manually_cta"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_qr_code_not_recognized_text: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_qr_code_not_recognized_text,
      snapshotId = "s_idp_four_field_data_qr_code_not_recognized_text"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_qr_code_not_recognized_text_two: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_qr_code_not_recognized_text_two,
      snapshotId = "s_idp_four_field_data_qr_code_not_recognized_text_two"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_qr_code_not_recognized_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_qr_code_not_recognized_title,
      snapshotId = "s_idp_four_field_data_qr_code_not_recognized_title"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_qr_code_scan_camera_hint: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_qr_code_scan_camera_hint,
      snapshotId = "s_idp_four_field_data_qr_code_scan_camera_hint"
    )
  )

public val EHealthIdStringId.s_idp_four_field_data_request_ask_user_to_continue_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_data_request_ask_user_to_continue_title,
      snapshotId = "s_idp_four_field_data_request_ask_user_to_continue_title"
    )
  )

/**
 * The three leave-process dialog strings (cancel, proceed, title) are independent entries. Their
 * order in this file has no effect, because each property is looked up by name.
 */
public val EHealthIdStringId.s_idp_four_field_leave_process_dialog_cancel: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_leave_process_dialog_cancel,
      snapshotId = "s_idp_four_field_leave_process_dialog_cancel"
    )
  )

public val EHealthIdStringId.s_idp_four_field_leave_process_dialog_proceed: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_leave_process_dialog_proceed,
      snapshotId = "s_idp_four_field_leave_process_dialog_proceed"
    )
  )

public val EHealthIdStringId.s_idp_four_field_leave_process_dialog_title: UiString
  get() = UiString.Singular(
    stringRes = UiStringSingularId(
      resource = R.string.s_idp_four_field_leave_process_dialog_title,
      snapshotId = "s_idp_four_field_leave_process_dialog_title"
    )
  )
