package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Top-level extension properties on EHealthIdStringId that map each s_idp string key
// to a singular UiString, using the matching R.string id.
public val EHealthIdStringId.s_idp_change_email_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_text,
    "s_idp_change_email_text"))

/**
 * Each getter has no backing field, so every read builds a new UiString.Singular around a new
 * UiStringSingularId. A caller that uses the same string several times, for example in a loop or a
 * list, can read it once into a local instead.
 */
public val EHealthIdStringId.s_idp_change_email_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_email_title,
    "s_idp_change_email_title"))

/**
 * The receiver is never read in any getter in this file. It only scopes these names to
 * EHealthIdStringId, so they are reached as members of that type rather than as free top-level
 * values.
 */
public val EHealthIdStringId.s_idp_change_pin_failed_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_failed_header_title,
    "s_idp_change_pin_failed_header_title"))

/**
 * The literal passed beside the resource id always equals both the property name and the R.string
 * field name. Nothing here checks that they agree, so renaming one of the three means renaming the
 * other two by hand.
 */
public val EHealthIdStringId.s_idp_change_pin_failed_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_failed_text,
    "s_idp_change_pin_failed_text"))

/**
 * A missing or renamed resource fails the build at the R.string reference. A mismatched literal
 * compiles without complaint, so that copy of the name needs the extra care.
 */
public val EHealthIdStringId.s_idp_change_pin_failed_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_failed_title,
    "s_idp_change_pin_failed_title"))

/**
 * Entries are kept in alphabetical order of the key. Adding a new key in its sorted place keeps
 * related groups, such as the change_pin ones, next to each other.
 */
public val EHealthIdStringId.s_idp_change_pin_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_header_title,
    "s_idp_change_pin_header_title"))

public val EHealthIdStringId.s_idp_change_pin_success_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_success_header_title,
    "s_idp_change_pin_success_header_title"))

public val EHealthIdStringId.s_idp_change_pin_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_change_pin_title,
    "s_idp_change_pin_title"))

public val EHealthIdStringId.s_idp_common_activate: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_activate,
    "s_idp_common_activate"))

public val EHealthIdStringId.s_idp_common_activate_biometrics: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_activate_biometrics,
    "s_idp_common_activate_biometrics"))

public val EHealthIdStringId.s_idp_common_allright_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_allright_cta,
    "s_idp_common_allright_cta"))

/**
 * When the whole call fits on one line it is not wrapped. The pattern stays the same as in the
 * wrapped entries: the resource id first, then the identical key name.
 */
public val EHealthIdStringId.s_idp_common_cancel: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_cancel, "s_idp_common_cancel"))

public val EHealthIdStringId.s_idp_common_cancel_process_alert_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_cancel_process_alert_text,
    "s_idp_common_cancel_process_alert_text"))

public val EHealthIdStringId.s_idp_common_cancel_process_alert_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_cancel_process_alert_title,
    "s_idp_common_cancel_process_alert_title"))

public val EHealthIdStringId.s_idp_common_close: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_close, "s_idp_common_close"))

public val EHealthIdStringId.s_idp_common_confirm: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_confirm,
    "s_idp_common_confirm"))

public val EHealthIdStringId.s_idp_common_consent_accepted: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_consent_accepted,
    "s_idp_common_consent_accepted"))

public val EHealthIdStringId.s_idp_common_consent_decline: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_consent_decline,
    "s_idp_common_consent_decline"))

public val EHealthIdStringId.s_idp_common_continue: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_continue,
    "s_idp_common_continue"))

public val EHealthIdStringId.s_idp_common_discard: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_discard,
    "s_idp_common_discard"))

public val EHealthIdStringId.s_idp_common_done: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_done, "s_idp_common_done"))

/**
 * The title and text of one message are separate keys with separate resources. A screen needing
 * both reads two properties, and renaming one key does not change its partner.
 */
public val EHealthIdStringId.s_idp_common_error_adapter_unreachable_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_adapter_unreachable_text,
    "s_idp_common_error_adapter_unreachable_text"))

public val EHealthIdStringId.s_idp_common_error_adapter_unreachable_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_adapter_unreachable_title,
    "s_idp_common_error_adapter_unreachable_title"))

/**
 * These two keys differ only by the _text suffix. A mix-up compiles, because both are plain
 * UiString values, so the suffix is the only thing that tells title and body apart.
 */
public val EHealthIdStringId.s_idp_common_error_general_did_not_work: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_general_did_not_work,
    "s_idp_common_error_general_did_not_work"))

public val EHealthIdStringId.s_idp_common_error_general_did_not_work_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_general_did_not_work_text,
    "s_idp_common_error_general_did_not_work_text"))

public val EHealthIdStringId.s_idp_common_error_internet_connection: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_internet_connection,
    "s_idp_common_error_internet_connection"))

public val EHealthIdStringId.s_idp_common_error_internet_connection_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_error_internet_connection_text,
    "s_idp_common_error_internet_connection_text"))

public val EHealthIdStringId.s_idp_common_info_reference_ehealthid_usage: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_info_reference_ehealthid_usage,
    "s_idp_common_info_reference_ehealthid_usage"))

public val EHealthIdStringId.s_idp_common_leave: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_leave, "s_idp_common_leave"))

public val EHealthIdStringId.s_idp_common_link_data_privacy: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_link_data_privacy,
    "s_idp_common_link_data_privacy"))

public val EHealthIdStringId.s_idp_common_link_imprint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_link_imprint,
    "s_idp_common_link_imprint"))

public val EHealthIdStringId.s_idp_common_link_terms_and_conditions: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_link_terms_and_conditions,
    "s_idp_common_link_terms_and_conditions"))

public val EHealthIdStringId.s_idp_common_login: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_login, "s_idp_common_login"))

public val EHealthIdStringId.s_idp_common_login_this_device: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_login_this_device,
    "s_idp_common_login_this_device"))

public val EHealthIdStringId.s_idp_common_logout: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_logout, "s_idp_common_logout"))

public val EHealthIdStringId.s_idp_common_more_information_link: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_more_information_link,
    "s_idp_common_more_information_link"))

public val EHealthIdStringId.s_idp_common_no: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_no, "s_idp_common_no"))

public val EHealthIdStringId.s_idp_common_no_nfc_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_no_nfc_header_title,
    "s_idp_common_no_nfc_header_title"))

public val EHealthIdStringId.s_idp_common_no_nfc_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_no_nfc_text,
    "s_idp_common_no_nfc_text"))

public val EHealthIdStringId.s_idp_common_okay: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_okay, "s_idp_common_okay"))

/**
 * Four keys share the operating_system_too_old stem, ending in cta, header, text and title. Adding
 * or removing one of them leaves the others untouched.
 */
public val EHealthIdStringId.s_idp_common_operating_system_too_old_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_operating_system_too_old_cta,
    "s_idp_common_operating_system_too_old_cta"))

public val EHealthIdStringId.s_idp_common_operating_system_too_old_header: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_operating_system_too_old_header,
    "s_idp_common_operating_system_too_old_header"))

public val EHealthIdStringId.s_idp_common_operating_system_too_old_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_operating_system_too_old_text,
    "s_idp_common_operating_system_too_old_text"))

public val EHealthIdStringId.s_idp_common_operating_system_too_old_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_operating_system_too_old_title,
    "s_idp_common_operating_system_too_old_title"))

public val EHealthIdStringId.s_idp_common_permit: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_permit, "s_idp_common_permit"))

public val EHealthIdStringId.s_idp_common_registration: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_registration,
    "s_idp_common_registration"))

public val EHealthIdStringId.s_idp_common_remove: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_remove, "s_idp_common_remove"))

public val EHealthIdStringId.s_idp_common_repeat: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_repeat, "s_idp_common_repeat"))

public val EHealthIdStringId.s_idp_common_retry_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_retry_cta,
    "s_idp_common_retry_cta"))

public val EHealthIdStringId.s_idp_common_save: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_save, "s_idp_common_save"))

public val EHealthIdStringId.s_idp_common_security_requirements_header_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_security_requirements_header_title,
    "s_idp_common_security_requirements_header_title"))

public val EHealthIdStringId.s_idp_common_security_requirements_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_security_requirements_text,
    "s_idp_common_security_requirements_text"))

public val EHealthIdStringId.s_idp_common_settings: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_settings,
    "s_idp_common_settings"))

public val EHealthIdStringId.s_idp_common_skip: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_skip, "s_idp_common_skip"))

public val EHealthIdStringId.s_idp_common_start_flow_again: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_start_flow_again,
    "s_idp_common_start_flow_again"))

/**
 * All three timeout_extend_session keys are plain Singular strings. Any text here that depends on
 * a count would need a different UiString form, which this file does not use.
 */
public val EHealthIdStringId.s_idp_common_timeout_extend_session: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_extend_session,
    "s_idp_common_timeout_extend_session"))

public val EHealthIdStringId.s_idp_common_timeout_extend_session_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_extend_session_cta,
    "s_idp_common_timeout_extend_session_cta"))

public val EHealthIdStringId.s_idp_common_timeout_extend_session_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_common_timeout_extend_session_text,
    "s_idp_common_timeout_extend_session_text"))
