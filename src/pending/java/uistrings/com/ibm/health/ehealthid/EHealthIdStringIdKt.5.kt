package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// UiString accessors for the EHealthIdStringId string resources; those taking
// an argument pass it on as a format argument.

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_services_history_date_bullet_two(
    p1: Any
): UiString =
  UiString.Singular(
  UiStringSingularId(
      singular = R.string.s_idp_consents_services_history_date_bullet_two,
      generatedStringId =
      "s_idp_consents_services_history_date_bullet_two"
    ),
    *arrayOf(p1)
    )

/**
 * This is a getter, not a stored value, so every read builds a new UiString.Singular with nothing
 * cached, and two reads give two separate objects. The same holds for every property in this file,
 * so keep hot paths from reading one repeatedly if object identity matters.
 */
val EHealthIdStringId.s_idp_consents_sso_cta_activate: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_consents_sso_cta_activate,
      generatedStringId = "s_idp_consents_sso_cta_activate"
    )
  )

/**
 * generatedStringId repeats the R.string field name character for character, as it does in every
 * accessor here. When a resource is renamed, the field reference and this text have to change
 * together, or the two will name different strings.
 */
val EHealthIdStringId.s_idp_consents_sso_cta_do_not_activate: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_consents_sso_cta_do_not_activate,
      generatedStringId =
      "s_idp_consents_sso_cta_do_not_activate"
    )
  )

/**
 * Spreading a one-element array hands exactly one format argument to UiString.Singular. The
 * resource text must therefore expect one placeholder. If it gains a second, this signature needs
 * a second parameter, because nothing here checks the count.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_sso_header_title(p1: Any): UiString =
  UiString.Singular(
  UiStringSingularId(
      singular = R.string.s_idp_consents_sso_header_title,
      generatedStringId = "s_idp_consents_sso_header_title"
    ),
    *arrayOf(p1)
    )

/**
 * Only the singular slot of UiStringSingularId is filled, and there is no quantity parameter. Text
 * that needs plural forms cannot be expressed through this accessor as written.
 */
val EHealthIdStringId.s_idp_consents_sso_revocation_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_consents_sso_revocation_text,
      generatedStringId =
      "s_idp_consents_sso_revocation_text"
    )
  )

val EHealthIdStringId.s_idp_consents_sso_revocation_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_consents_sso_revocation_title,
      generatedStringId =
      "s_idp_consents_sso_revocation_title"
    )
  )

@InternalPublicApi
fun EHealthIdStringId.s_idp_consents_sso_section_text(p1: Any): UiString =
  UiString.Singular(
  UiStringSingularId(
      singular = R.string.s_idp_consents_sso_section_text,
      generatedStringId = "s_idp_consents_sso_section_text"
    ),
    *arrayOf(p1)
    )

val EHealthIdStringId.s_idp_consents_sso_section_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_consents_sso_section_title,
      generatedStringId = "s_idp_consents_sso_section_title"
    )
  )

val EHealthIdStringId.s_idp_contact_general_service_number: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_contact_general_service_number,
      generatedStringId =
      "s_idp_contact_general_service_number"
    )
  )

/**
 * p1 is the non-null type Any, so Kotlin callers cannot pass null. Whatever value is given goes
 * unchanged to the resource as its single format argument; no conversion to text or escaping
 * happens here.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_contact_live_chat_url(p1: Any): UiString = UiString.Singular(
  UiStringSingularId(
      singular = R.string.s_idp_contact_live_chat_url,
      generatedStringId = "s_idp_contact_live_chat_url"
    ),
    *arrayOf(p1)
    )

val EHealthIdStringId.s_idp_contact_technical_service_number: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_contact_technical_service_number,
      generatedStringId =
      "s_idp_contact_technical_service_number"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_address_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_address_label,
      generatedStringId = "s_idp_data_transfer_address_label"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_age_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_age_label,
      generatedStringId = "s_idp_data_transfer_age_label"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_clearance_alert_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_clearance_alert_text,
      generatedStringId =
      "s_idp_data_transfer_clearance_alert_text"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_clearance_alert_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_clearance_alert_title,
      generatedStringId =
      "s_idp_data_transfer_clearance_alert_title"
    )
  )

@InternalPublicApi
fun EHealthIdStringId.s_idp_data_transfer_clearance_header_title(
    p1: Any
): UiString = UiString.Singular(
  UiStringSingularId(
      singular =
          R.string.s_idp_data_transfer_clearance_header_title,
      generatedStringId = "s_idp_data_transfer_clearance_header_title"
    ),
    *arrayOf(p1)
    )

/**
 * No format argument is passed here. The resource text for this accessor must not depend on one,
 * unlike the header title just above it, which takes one.
 */
val EHealthIdStringId.s_idp_data_transfer_clearance_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_clearance_text,
      generatedStringId = "s_idp_data_transfer_clearance_text"
    )
  )

@InternalPublicApi
fun EHealthIdStringId.s_idp_data_transfer_header_title(p1: Any): UiString =
  UiString.Singular(
  UiStringSingularId(
      singular = R.string.s_idp_data_transfer_header_title,
      generatedStringId = "s_idp_data_transfer_header_title"
    ),
    *arrayOf(p1)
    )

val EHealthIdStringId.s_idp_data_transfer_help_cta: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_help_cta,
      generatedStringId = "s_idp_data_transfer_help_cta"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_hl_mandatory: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_hl_mandatory,
      generatedStringId = "s_idp_data_transfer_hl_mandatory"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_hl_optional: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_hl_optional,
      generatedStringId = "s_idp_data_transfer_hl_optional"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_insurance_number_and_affiliation_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_data_transfer_insurance_number_and_affiliation_label,
      generatedStringId =
      "s_idp_data_transfer_insurance_number_and_affiliation_label"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_kvnr_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_kvnr_label,
      generatedStringId = "s_idp_data_transfer_kvnr_label"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_name_label: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_name_label,
      generatedStringId = "s_idp_data_transfer_name_label"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_revocation_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_revocation_text,
      generatedStringId =
      "s_idp_data_transfer_revocation_text"
    )
  )

val EHealthIdStringId.s_idp_data_transfer_revocation_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_revocation_title,
      generatedStringId =
      "s_idp_data_transfer_revocation_title"
    )
  )

/**
 * Like the other one-argument accessors, this is a function and not a property, so the argument is
 * fixed when the call is made. Calling it again with another value gives a new, independent
 * UiString.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_data_transfer_text(p1: Any): UiString =
  UiString.Singular(
  UiStringSingularId(
      singular = R.string.s_idp_data_transfer_text,
      generatedStringId = "s_idp_data_transfer_text"
    ),
    *arrayOf(p1)
    )

val EHealthIdStringId.s_idp_data_transfer_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_data_transfer_title,
      generatedStringId = "s_idp_data_transfer_title"
    )
  )

val EHealthIdStringId.s_idp_default: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_default,
      generatedStringId = "s_idp_default"
    )
  )

val EHealthIdStringId.s_idp_default_description: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_default_description,
      generatedStringId = "s_idp_default_description"
    )
  )

val EHealthIdStringId.s_idp_delete_health_id_alert_confirmation_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_delete_health_id_alert_confirmation_text,
      generatedStringId =
      "s_idp_delete_health_id_alert_confirmation_text"
    )
  )

val EHealthIdStringId.s_idp_delete_health_id_alert_confirmation_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_delete_health_id_alert_confirmation_title,
      generatedStringId =
      "s_idp_delete_health_id_alert_confirmation_title"
    )
  )

val EHealthIdStringId.s_idp_device_change_name_toast_success: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_change_name_toast_success,
      generatedStringId =
      "s_idp_device_change_name_toast_success"
    )
  )

val EHealthIdStringId.s_idp_device_locked_contact_link: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_locked_contact_link,
      generatedStringId =
      "s_idp_device_locked_contact_link"
    )
  )

val EHealthIdStringId.s_idp_device_locked_error_subtitle: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_locked_error_subtitle,
      generatedStringId =
      "s_idp_device_locked_error_subtitle"
    )
  )

val EHealthIdStringId.s_idp_device_locked_error_text: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_locked_error_text,
      generatedStringId = "s_idp_device_locked_error_text"
    )
  )

val EHealthIdStringId.s_idp_device_locked_error_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_locked_error_title,
      generatedStringId =
      "s_idp_device_locked_error_title"
    )
  )

val EHealthIdStringId.s_idp_device_locked_help_option: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_locked_help_option,
      generatedStringId = "s_idp_device_locked_help_option"
    )
  )

val EHealthIdStringId.s_idp_device_locked_info: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_locked_info,
      generatedStringId =
      "s_idp_device_locked_info"
    )
  )

val EHealthIdStringId.s_idp_device_locked_login_with_alternative: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_locked_login_with_alternative,
      generatedStringId =
      "s_idp_device_locked_login_with_alternative"
    )
  )

val EHealthIdStringId.s_idp_device_locked_register_again_cta: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_locked_register_again_cta,
      generatedStringId =
      "s_idp_device_locked_register_again_cta"
    )
  )

val EHealthIdStringId.s_idp_device_login_success_title: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_login_success_title,
      generatedStringId =
      "s_idp_device_login_success_title"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular = R.string.s_idp_device_reconnection,
      generatedStringId = "s_idp_device_reconnection"
    )
  )

/**
 * The UiString type sits on the line after the name only for length. The getter below still
 * belongs to this property and, like the others, builds a new object on each read.
 */
val EHealthIdStringId.s_idp_device_reconnection_identification_link:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_reconnection_identification_link,
      generatedStringId =
      "s_idp_device_reconnection_identification_link"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection_identification_text:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_reconnection_identification_text,
      generatedStringId =
      "s_idp_device_reconnection_identification_text"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection_info_default_new_pin:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_reconnection_info_default_new_pin,
      generatedStringId =
      "s_idp_device_reconnection_info_default_new_pin"
    )
  )

/**
 * The val keyword stands alone only because the receiver and property name are too long to share
 * its line. The declaration continues over the next two lines, with the getter below.
 */
val
    EHealthIdStringId.s_idp_device_reconnection_info_default_option_selection:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_reconnection_info_default_option_selection,
      generatedStringId =
      "s_idp_device_reconnection_info_default_option_selection"
    )
  )

/**
 * The no_account_found string and its three bullets are separate resources with no link between
 * them in code. A screen showing them has to fetch each one.
 */
val EHealthIdStringId.s_idp_device_reconnection_no_account_found: UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_reconnection_no_account_found,
      generatedStringId =
      "s_idp_device_reconnection_no_account_found"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_one:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_reconnection_no_account_found_bullet_one,
      generatedStringId =
      "s_idp_device_reconnection_no_account_found_bullet_one"
    )
  )

/**
 * Declarations run in alphabetical order, so bullet_three comes before bullet_two. Position in
 * this file says nothing about the order the bullets belong in.
 */
val EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_three:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_reconnection_no_account_found_bullet_three,
      generatedStringId =
      "s_idp_device_reconnection_no_account_found_bullet_three"
    )
  )

val EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_two:
    UiString
    get() = UiString.Singular(
    UiStringSingularId(
      singular =
          R.string.s_idp_device_reconnection_no_account_found_bullet_two,
      generatedStringId =
      "s_idp_device_reconnection_no_account_found_bullet_two"
    )
  )
