package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Top-level extension members on EHealthIdStringId.
// Each member maps one string resource key to a UiString, either as a plain property or,
// where a value is substituted in, as a function taking that value.

val EHealthIdStringId.card_eid_add_id_cta: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_add_id_cta, "card_eid_add_id_cta"))

/**
 * These properties have custom getters and no backing field. Every read builds a new UiString
 * instead of returning a stored one. Code that reads one property several times gets a separate
 * object each time.
 */
val EHealthIdStringId.card_eid_agree: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.card_eid_agree, "card_eid_agree"))

/**
 * The string literal repeats the R.string name character for character, in every member of this
 * file. Nothing here checks that the two agree. When a key is renamed, change both together so
 * they don't drift apart.
 */
val EHealthIdStringId.card_eid_can_input_error_length: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_can_input_error_length, "card_eid_can_input_error_length")
    )

/**
 * A getter can be split across lines without changing what it returns. Whether the
 * UiStringSingularId call sits on one line or several, the id and name passed are the same.
 */
val EHealthIdStringId.card_eid_can_label_hint: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_can_label_hint, "card_eid_can_label_hint")
    )
val EHealthIdStringId.card_eid_cancel_process_alert_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_cancel_process_alert_title, "card_eid_cancel_process_alert_title")
    )

val EHealthIdStringId.card_eid_common_close_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_close_cta, "card_eid_common_close_cta")
    )

val EHealthIdStringId.card_eid_common_confirm_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_confirm_cta, "card_eid_common_confirm_cta")
    )

val EHealthIdStringId.card_eid_common_discard: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_discard, "card_eid_common_discard")
    )

val EHealthIdStringId.card_eid_common_leave_and_delete_input: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_leave_and_delete_input, "card_eid_common_leave_and_delete_input")
    )

val EHealthIdStringId.card_eid_common_ok_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_ok_cta, "card_eid_common_ok_cta")
    )

val EHealthIdStringId.card_eid_common_retry_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_retry_cta, "card_eid_common_retry_cta")
    )

val EHealthIdStringId.card_eid_common_timeout_extend_session: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_timeout_extend_session, "card_eid_common_timeout_extend_session")
    )

/**
 * The extend-session key and its _cta variant are separate resources, not one string plus a
 * suffix. Changing one leaves the other as it was.
 */
val EHealthIdStringId.card_eid_common_timeout_extend_session_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_common_timeout_extend_session_cta, "card_eid_common_timeout_extend_session_cta")
    )

@InternalPublicApi
fun EHealthIdStringId.card_eid_common_timeout_extend_session_text(p1: Any): UiString = UiString.Singular(
    UiStringSingularId(
        R.string.card_eid_common_timeout_extend_session_text, "card_eid_common_timeout_extend_session_text"
    ), p1
)

val EHealthIdStringId.card_eid_common_timeout_start_process_again: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_common_timeout_start_process_again, "card_eid_common_timeout_start_process_again"
        )
    )

/**
 * This _text key takes no argument, but the extend-session _text key does take one. A key's suffix
 * does not tell you whether it needs a value; how it is declared here does. A key can change from
 * a property to a function, or back. If it does, every caller has to change with it, because the
 * call syntax differs.
 */
val EHealthIdStringId.card_eid_common_timeout_start_process_again_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_common_timeout_start_process_again_text, "card_eid_common_timeout_start_process_again_text"
        )
    )

val EHealthIdStringId.card_eid_consent_authorization_certificate_button_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_authorization_certificate_button_label,
            "card_eid_consent_authorization_certificate_button_label"
        )
    )

val EHealthIdStringId.card_eid_consent_authorization_certificate_issuer_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_authorization_certificate_issuer_label,
            "card_eid_consent_authorization_certificate_issuer_label"
        )
    )

val EHealthIdStringId.card_eid_consent_authorization_certificate_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_authorization_certificate_title,
            "card_eid_consent_authorization_certificate_title"
        )
    )

val EHealthIdStringId.card_eid_consent_data_usage: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage, "card_eid_consent_data_usage")
    )

val EHealthIdStringId.card_eid_consent_data_usage_acceptance: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_acceptance, "card_eid_consent_data_usage_acceptance")
    )

val EHealthIdStringId.card_eid_consent_data_usage_bullet_one: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_bullet_one, "card_eid_consent_data_usage_bullet_one")
    )

/**
 * Members are ordered alphabetically by key, not by the order they appear on screen. That is why
 * bullet_three comes before bullet_two. A new key goes where its name sorts, so the sequence stays
 * easy to search and to compare against the resource list.
 */
val EHealthIdStringId.card_eid_consent_data_usage_bullet_three: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_bullet_three, "card_eid_consent_data_usage_bullet_three")
    )

val EHealthIdStringId.card_eid_consent_data_usage_bullet_two: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_bullet_two, "card_eid_consent_data_usage_bullet_two")
    )

val EHealthIdStringId.card_eid_consent_data_usage_text_one: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_text_one, "card_eid_consent_data_usage_text_one")
    )

val EHealthIdStringId.card_eid_consent_data_usage_text_two: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_data_usage_text_two, "card_eid_consent_data_usage_text_two")
    )

val EHealthIdStringId.card_eid_consent_more_information: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_more_information, "card_eid_consent_more_information")
    )

val EHealthIdStringId.card_eid_consent_provider_information_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_provider_information_label, "card_eid_consent_provider_information_label"
        )
    )

val EHealthIdStringId.card_eid_consent_provider_information_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_consent_provider_information_title, "card_eid_consent_provider_information_title"
        )
    )

val EHealthIdStringId.card_eid_consent_provider_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_provider_label, "card_eid_consent_provider_label")
    )

val EHealthIdStringId.card_eid_consent_validity_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_consent_validity_label, "card_eid_consent_validity_label")
    )

val EHealthIdStringId.card_eid_continue: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_continue, "card_eid_continue")
    )

val EHealthIdStringId.card_eid_continue_with_eid_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_continue_with_eid_pin, "card_eid_continue_with_eid_pin")
    )

val EHealthIdStringId.card_eid_continue_with_transport_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_continue_with_transport_pin, "card_eid_continue_with_transport_pin")
    )

val EHealthIdStringId.card_eid_define_eid_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin, "card_eid_define_eid_pin")
    )

val EHealthIdStringId.card_eid_define_eid_pin_initial_input: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_initial_input, "card_eid_define_eid_pin_initial_input")
    )

val EHealthIdStringId.card_eid_define_eid_pin_initial_input_hint: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_define_eid_pin_initial_input_hint, "card_eid_define_eid_pin_initial_input_hint"
        )
    )

val EHealthIdStringId.card_eid_define_eid_pin_initial_input_wrong_format_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_define_eid_pin_initial_input_wrong_format_error,
            "card_eid_define_eid_pin_initial_input_wrong_format_error"
        )
    )

val EHealthIdStringId.card_eid_define_eid_pin_input_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_input_error, "card_eid_define_eid_pin_input_error")
    )

val EHealthIdStringId.card_eid_define_eid_pin_repeated_input: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_repeated_input, "card_eid_define_eid_pin_repeated_input")
    )

/**
 * The plain and repeated PIN inputs each have their own error keys. These include separate
 * wrong-format variants for each, so a message changed on one input does not carry over to the
 * other.
 */
val EHealthIdStringId.card_eid_define_eid_pin_repeated_input_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_repeated_input_error, "card_eid_define_eid_pin_repeated_input_error")
    )

val EHealthIdStringId.card_eid_define_eid_pin_repeated_input_wrong_format_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_define_eid_pin_repeated_input_wrong_format_error,
            "card_eid_define_eid_pin_repeated_input_wrong_format_error"
        )
    )

val EHealthIdStringId.card_eid_define_eid_pin_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_define_eid_pin_text, "card_eid_define_eid_pin_text")
    )

val EHealthIdStringId.card_eid_enter_can_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_can_error, "card_eid_enter_can_error")
    )

val EHealthIdStringId.card_eid_enter_can_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_can_label, "card_eid_enter_can_label")
    )

val EHealthIdStringId.card_eid_enter_can_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_can_text, "card_eid_enter_can_text")
    )

val EHealthIdStringId.card_eid_enter_can_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_can_title, "card_eid_enter_can_title")
    )

val EHealthIdStringId.card_eid_enter_insurance_number: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_insurance_number, "card_eid_enter_insurance_number")
    )

val EHealthIdStringId.card_eid_enter_insurance_number_input_wrong_format_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.card_eid_enter_insurance_number_input_wrong_format_error,
            "card_eid_enter_insurance_number_input_wrong_format_error"
        )
    )

val EHealthIdStringId.card_eid_enter_insurance_number_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_insurance_number_text, "card_eid_enter_insurance_number_text")
    )

val EHealthIdStringId.card_eid_enter_puk_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_puk_error, "card_eid_enter_puk_error")
    )

val EHealthIdStringId.card_eid_enter_puk_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_puk_label, "card_eid_enter_puk_label")
    )

val EHealthIdStringId.card_eid_enter_puk_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_puk_text, "card_eid_enter_puk_text")
    )

val EHealthIdStringId.card_eid_enter_puk_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(R.string.card_eid_enter_puk_title, "card_eid_enter_puk_title")
    )
