package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// UI string accessors for the eHealth ID screens, each pairing a string resource
// with its resource name.
public val EHealthIdStringId.s_idp_four_field_qrbox_cta: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_qrbox_cta,
      "s_idp_four_field_qrbox_cta"))

/**
 * Each accessor is a custom getter with no backing field. Every read builds a fresh
 * UiString.Singular around a new UiStringSingularId, and nothing is cached between reads. Callers
 * that hold the result keep their own instance.
 */
public val EHealthIdStringId.s_idp_four_field_qrbox_text: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_qrbox_text,
      "s_idp_four_field_qrbox_text"))

/**
 * The second argument repeats the resource name as a plain string literal. The compiler checks
 * only the R.string reference, not the literal. If the resource is renamed, both must be changed
 * together, or the id and name will point at different entries. Removing the resource breaks the
 * build at the R.string reference.
 */
public val EHealthIdStringId.s_idp_four_field_sending_issue_request_exceeded_text: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_sending_issue_request_exceeded_text,
      "s_idp_four_field_sending_issue_request_exceeded_text"))

public val EHealthIdStringId.s_idp_four_field_sending_issue_request_exceeded_title: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_sending_issue_request_exceeded_title,
      "s_idp_four_field_sending_issue_request_exceeded_title"))

public val EHealthIdStringId.s_idp_four_field_sending_issue_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sending_issue_text,
      "s_idp_four_field_sending_issue_text"))

/**
 * The _two suffix is part of the resource name, not a count or an index. This accessor takes no
 * arguments and is unrelated in code to the _text entry above it.
 */
public val EHealthIdStringId.s_idp_four_field_sending_issue_text_two: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sending_issue_text_two,
      "s_idp_four_field_sending_issue_text_two"))

public val EHealthIdStringId.s_idp_four_field_sending_issue_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sending_issue_title,
      "s_idp_four_field_sending_issue_title"))

public val EHealthIdStringId.s_idp_four_field_sub_headline: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sub_headline,
      "s_idp_four_field_sub_headline"))

@InternalPublicApi
public fun EHealthIdStringId.s_idp_four_field_sub_headline_2(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_sub_headline_2,
    "s_idp_four_field_sub_headline_2"), p1)

public val EHealthIdStringId.s_idp_four_field_system_maintenance_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_system_maintenance_text,
      "s_idp_four_field_system_maintenance_text"))

public val EHealthIdStringId.s_idp_four_field_system_maintenance_text_two: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_system_maintenance_text_two,
      "s_idp_four_field_system_maintenance_text_two"))

public val EHealthIdStringId.s_idp_four_field_system_maintenance_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_system_maintenance_title,
      "s_idp_four_field_system_maintenance_title"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_bullet_one: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_bullet_one,
      "s_idp_four_field_verification_failed_bullet_one"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_bullet_two: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_bullet_two,
      "s_idp_four_field_verification_failed_bullet_two"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_get_in_contact: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_get_in_contact,
      "s_idp_four_field_verification_failed_get_in_contact"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_text_one: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_text_one,
      "s_idp_four_field_verification_failed_text_one"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_text_three: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_text_three,
      "s_idp_four_field_verification_failed_text_three"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_text_two: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_four_field_verification_failed_text_two,
      "s_idp_four_field_verification_failed_text_two"))

public val EHealthIdStringId.s_idp_four_field_verification_failed_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_four_field_verification_failed_title,
      "s_idp_four_field_verification_failed_title"))

public val EHealthIdStringId.s_idp_function_not_possible_level_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_function_not_possible_level_text,
      "s_idp_function_not_possible_level_text"))

public val EHealthIdStringId.s_idp_function_not_possible_level_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_function_not_possible_level_title,
      "s_idp_function_not_possible_level_title"))

/**
 * This _link entry and the _url entry above are separate string resources with separate names.
 * Changing one does not change the other.
 */
public val EHealthIdStringId.s_idp_health_id_deleted_error_contact_link: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deleted_error_contact_link,
      "s_idp_health_id_deleted_error_contact_link"))

public val EHealthIdStringId.s_idp_health_id_deletion_dialog_cta: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_dialog_cta,
      "s_idp_health_id_deletion_dialog_cta"))

public val EHealthIdStringId.s_idp_health_id_deletion_dialog_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_dialog_text,
      "s_idp_health_id_deletion_dialog_text"))

public val EHealthIdStringId.s_idp_health_id_deletion_dialog_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_dialog_title,
      "s_idp_health_id_deletion_dialog_title"))

public val EHealthIdStringId.s_idp_health_id_deletion_success_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_success_text,
      "s_idp_health_id_deletion_success_text"))

public val EHealthIdStringId.s_idp_health_id_deletion_success_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_deletion_success_title,
      "s_idp_health_id_deletion_success_title"))

/**
 * Despite the _url suffix, this is wrapped exactly like the text entries: a Singular UiString over
 * a string resource. Nothing here parses or validates the content as a link. Any such handling
 * belongs to whoever reads the resolved text.
 */
public val EHealthIdStringId.s_idp_health_id_locked_error_contact_link_url: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_locked_error_contact_link_url,
      "s_idp_health_id_locked_error_contact_link_url"))

public val EHealthIdStringId.s_idp_health_id_locked_error_help_link: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_locked_error_help_link,
      "s_idp_health_id_locked_error_help_link"))

public val EHealthIdStringId.s_idp_health_id_locked_error_subtitle: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_locked_error_subtitle,
      "s_idp_health_id_locked_error_subtitle"))

public val EHealthIdStringId.s_idp_health_id_locked_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_locked_error_text,
      "s_idp_health_id_locked_error_text"))

public val EHealthIdStringId.s_idp_health_id_locked_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_locked_error_title,
      "s_idp_health_id_locked_error_title"))

/**
 * The same id-and-name pairing applies even when both fit on one line. The literal must stay
 * identical to the R.string name.
 */
public val EHealthIdStringId.s_idp_health_id_pin: UiString
  get() =
      UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin, "s_idp_health_id_pin"))

public val EHealthIdStringId.s_idp_health_id_pin_description: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_description,
      "s_idp_health_id_pin_description"))

/**
 * The pin_locked entries each map one-to-one to their own resource. None of them is derived from
 * another, so adding or removing a string means adding or removing exactly one accessor and one
 * resource.
 */
public val EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_cta: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_continue_registration_cta,
      "s_idp_health_id_pin_locked_continue_registration_cta"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_subtitle: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_continue_registration_subtitle,
      "s_idp_health_id_pin_locked_continue_registration_subtitle"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_continue_registration_text: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_continue_registration_text,
      "s_idp_health_id_pin_locked_continue_registration_text"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_cta: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_cta,
      "s_idp_health_id_pin_locked_error_cta"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_error_header_title,
      "s_idp_health_id_pin_locked_error_header_title"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_subtitle: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_subtitle,
      "s_idp_health_id_pin_locked_error_subtitle"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_text: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_text,
      "s_idp_health_id_pin_locked_error_text"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_text_two: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_text_two,
      "s_idp_health_id_pin_locked_error_text_two"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_error_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_error_title,
      "s_idp_health_id_pin_locked_error_title"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_header_title: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_header_title,
      "s_idp_health_id_pin_locked_header_title"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_help_option: UiString
  get() = UiString.Singular(UiStringSingularId(R.string.s_idp_health_id_pin_locked_help_option,
      "s_idp_health_id_pin_locked_help_option"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_login_with_alternative: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_login_with_alternative,
      "s_idp_health_id_pin_locked_login_with_alternative"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_restart_registration_cta: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_restart_registration_cta,
      "s_idp_health_id_pin_locked_restart_registration_cta"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_restart_registration_subtitle: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_restart_registration_subtitle,
      "s_idp_health_id_pin_locked_restart_registration_subtitle"))

public val EHealthIdStringId.s_idp_health_id_pin_locked_restart_registration_text: UiString
  get() = UiString.Singular(UiStringSingularId(
      R.string.s_idp_health_id_pin_locked_restart_registration_text,
      "s_idp_health_id_pin_locked_restart_registration_text"))
