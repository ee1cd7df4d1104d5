package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringPluralId
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Top-level accessors on EHealthIdStringId that wrap eHealthID string
// resources as UiString values, plus a few plural helpers.
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_cta:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_request_failure_timeout_cta,
            "s_idp_tan_request_failure_timeout_cta"))

/**
 * Each accessor is a getter without a backing field, so every read builds a new UiString.Singular
 * instead of reusing a cached one. The quoted second argument repeats the R.string field name
 * letter for letter. When a resource is renamed, both must be changed together so the pair stays
 * consistent.
 */
public val EHealthIdStringId.s_idp_tan_request_failure_timeout_header:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_request_failure_timeout_header,
            "s_idp_tan_request_failure_timeout_header"))

public val EHealthIdStringId.s_idp_tan_request_failure_timeout_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_request_failure_timeout_title,
            "s_idp_tan_request_failure_timeout_title"))

public val EHealthIdStringId.s_idp_tan_request_failure_try_again_cta:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_request_failure_try_again_cta,
            "s_idp_tan_request_failure_try_again_cta"))

public
        val EHealthIdStringId.s_idp_tan_select_alternative_identification_method_link:
        UiString
    get() =
            UiString.Singular(UiStringSingularId(R.string.s_idp_tan_select_alternative_identification_method_link,
            "s_idp_tan_select_alternative_identification_method_link"))

public val EHealthIdStringId.s_idp_tan_sms: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms, "s_idp_tan_sms"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_input_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_input_title,
            "s_idp_tan_sms_enter_tan_input_title"))

/**
 * This is a function rather than a property because the text takes one format argument. p1 is
 * passed on unchanged, and its type is Any, so null cannot be given. The value must fit the
 * placeholder that the string resource declares, since nothing here checks it.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_tan_sms_enter_tan_reference_number(p1: Any):
        UiString = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_reference_number,
        "s_idp_tan_sms_enter_tan_reference_number"), p1)

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_resend_tan:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_resend_tan,
            "s_idp_tan_sms_enter_tan_resend_tan"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_select_alternative:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_select_alternative,
            "s_idp_tan_sms_enter_tan_select_alternative"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_send_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_send_cta,
            "s_idp_tan_sms_enter_tan_send_cta"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_text: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_text,
            "s_idp_tan_sms_enter_tan_text"))

public val EHealthIdStringId.s_idp_tan_sms_enter_tan_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_enter_tan_title,
            "s_idp_tan_sms_enter_tan_title"))

public val EHealthIdStringId.s_idp_tan_sms_identity_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_identity_description,
            "s_idp_tan_sms_identity_description"))

public
        val EHealthIdStringId.s_idp_tan_sms_request_ask_user_for_arrival_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_request_ask_user_for_arrival_title,
            "s_idp_tan_sms_request_ask_user_for_arrival_title"))

public
        val EHealthIdStringId.s_idp_tan_sms_request_failure_timeout_content_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_request_failure_timeout_content_text,
            "s_idp_tan_sms_request_failure_timeout_content_text"))

public
        val EHealthIdStringId.s_idp_tan_sms_request_failure_timeout_content_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_request_failure_timeout_content_title,
            "s_idp_tan_sms_request_failure_timeout_content_title"))

public
        val EHealthIdStringId.s_idp_tan_sms_request_loading_message:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_request_loading_message,
            "s_idp_tan_sms_request_loading_message"))

public
        val EHealthIdStringId.s_idp_tan_sms_start_request_cancel:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_start_request_cancel,
            "s_idp_tan_sms_start_request_cancel"))

public
        val EHealthIdStringId.s_idp_tan_sms_start_request_cta:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_start_request_cta,
            "s_idp_tan_sms_start_request_cta"))

public
        val EHealthIdStringId.s_idp_tan_sms_start_request_loading_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_start_request_loading_text,
            "s_idp_tan_sms_start_request_loading_text"))

public
        val EHealthIdStringId.s_idp_tan_sms_start_request_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_sms_start_request_title,
            "s_idp_tan_sms_start_request_title"))

public
        val EHealthIdStringId.s_idp_tan_start_request_cancel:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_start_request_cancel,
            "s_idp_tan_start_request_cancel"))

public
        val EHealthIdStringId.s_idp_tan_start_request_cta:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_start_request_cta,
            "s_idp_tan_start_request_cta"))

public
        val EHealthIdStringId.s_idp_tan_start_request_loading_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_start_request_loading_text,
            "s_idp_tan_start_request_loading_text"))

public
        val EHealthIdStringId.s_idp_tan_start_request_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_start_request_title,
            "s_idp_tan_start_request_title"))

public val EHealthIdStringId.s_idp_tan_success_info: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_tan_success_info,
            "s_idp_tan_success_info"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_bold_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_bold_text,
            "s_idp_ti_decision_high_level_bold_text"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_cta_no:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_cta_no,
            "s_idp_ti_decision_high_level_cta_no"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_cta_yes:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_cta_yes,
            "s_idp_ti_decision_high_level_cta_yes"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_header_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_header_title,
            "s_idp_ti_decision_high_level_header_title"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_section_text:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_section_text,
            "s_idp_ti_decision_high_level_section_text"))

public
        val EHealthIdStringId.s_idp_ti_decision_high_level_section_title:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_ti_decision_high_level_section_title,
            "s_idp_ti_decision_high_level_section_title"))

/**
 * The URL entries are wrapped the same way as display text. The link target therefore comes from
 * the string resource and can differ between resource qualifiers such as locale, like any other
 * string.
 */
public val EHealthIdStringId.s_idp_url_customer_service: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_customer_service,
            "s_idp_url_customer_service"))

public val EHealthIdStringId.s_idp_url_eid_more_info: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_eid_more_info,
            "s_idp_url_eid_more_info"))

public val EHealthIdStringId.s_idp_url_eid_request_new_pin: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_eid_request_new_pin,
            "s_idp_url_eid_request_new_pin"))

public
        val EHealthIdStringId.s_idp_url_force_update_support_service:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_force_update_support_service,
            "s_idp_url_force_update_support_service"))

public val EHealthIdStringId.s_idp_url_help_support_link: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_help_support_link,
            "s_idp_url_help_support_link"))

public val EHealthIdStringId.s_idp_url_imprint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_imprint, "s_idp_url_imprint"))

public
        val EHealthIdStringId.s_idp_url_kvnr_info_bottom_sheet_more_info:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_kvnr_info_bottom_sheet_more_info,
            "s_idp_url_kvnr_info_bottom_sheet_more_info"))

public
        val EHealthIdStringId.s_idp_url_login_identification_hint:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_login_identification_hint,
            "s_idp_url_login_identification_hint"))

public val EHealthIdStringId.s_idp_url_policy: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_policy, "s_idp_url_policy"))

public val EHealthIdStringId.s_idp_url_privacy: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_privacy, "s_idp_url_privacy"))

public
        val EHealthIdStringId.s_idp_url_registration_failed_support_service:
        UiString
    get() =
            UiString.Singular(UiStringSingularId(R.string.s_idp_url_registration_failed_support_service,
            "s_idp_url_registration_failed_support_service"))

public
        val EHealthIdStringId.s_idp_url_registration_identification_hint:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.s_idp_url_registration_identification_hint,
            "s_idp_url_registration_identification_hint"))

/**
 * The property name and the quoted key both match the R.string field exactly, spelling included.
 * Renaming one of the three without the others either breaks compilation on the R.string reference
 * or leaves the quoted key out of step with the resource it names.
 */
public
        val EHealthIdStringId.sekt_idp_consent_health_hervice_bs_cancel_all:
        UiString
    get() = UiString.Singular(UiStringSingularId(R.string.sekt_idp_consent_health_hervice_bs_cancel_all,
            "sekt_idp_consent_health_hervice_bs_cancel_all"))

public
        val EHealthIdStringId.sekt_idp_consent_health_service_bs_cancel_link:
        UiString
    get() =
            UiString.Singular(UiStringSingularId(R.string.sekt_idp_consent_health_service_bs_cancel_link,
            "sekt_idp_consent_health_service_bs_cancel_link"))

/**
 * count goes to UiString.Plural together with a plurals resource rather than a plain string, so
 * the quantity decides which wording is used. No bounds check happens here: a count of zero or a
 * negative count is passed through as given.
 */
@InternalPublicApi
public fun EHealthIdStringId.card_eid_pin_input_error(count: Int):
        UiString = UiString.Plural(UiStringPluralId(R.plurals.card_eid_pin_input_error,
        "card_eid_pin_input_error"), count)

/**
 * This follows the same pattern as card_eid_pin_input_error. Every call yields a fresh Plural
 * value, and count is forwarded without any adjustment or validation.
 */
@InternalPublicApi
public fun EHealthIdStringId.card_eid_puk_input_error_remaining(count: Int):
        UiString = UiString.Plural(UiStringPluralId(R.plurals.card_eid_puk_input_error_remaining,
        "card_eid_puk_input_error_remaining"), count)

/**
 * This follows the same pattern as the other plural helpers. count is forwarded as given, so
 * callers decide which value is shown for the transport PIN error.
 */
@InternalPublicApi
public fun EHealthIdStringId.card_eid_transport_pin_error(count: Int):
        UiString = UiString.Plural(UiStringPluralId(R.plurals.card_eid_transport_pin_error,
        "card_eid_transport_pin_error"), count)
