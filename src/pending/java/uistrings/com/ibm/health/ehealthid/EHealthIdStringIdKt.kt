package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Accessors that map each card eID string to its resource id and key.

val EHealthIdStringId.card_eid_enter_transport_pin: UiString
    get() {
        // This getter builds a new UiString on every read, since an extension property has no
        // backing field. Callers must not rely on getting the same instance back. The receiver is
        // never used in the body; it only scopes the name.
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_enter_transport_pin,
            "card_eid_enter_transport_pin",
        ))
    }

/**
 * Every accessor pairs the integer from R.string with a key string spelled exactly like the
 * resource name. Renaming a resource means changing both parts, or the key no longer matches the
 * resource id it travels with.
 */
val EHealthIdStringId.card_eid_enter_transport_pin_for_identity_card: UiString
    get() {
        // R comes from the ehealthid sdk module, not from this package. A resource missing there
        // stops the build at this reference rather than failing at run time.
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_enter_transport_pin_for_identity_card,
            "card_eid_enter_transport_pin_for_identity_card",
        ))
    }

val EHealthIdStringId.card_eid_enter_transport_pin_for_identity_card_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_enter_transport_pin_for_identity_card_text,
            "card_eid_enter_transport_pin_for_identity_card_text",
        ))
    }

val EHealthIdStringId.card_eid_enter_transport_pin_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_enter_transport_pin_text,
            "card_eid_enter_transport_pin_text",
        ))
    }

/**
 * Transport PIN and eID PIN are separate resources with separate keys. They are not variants of
 * one string.
 */
val EHealthIdStringId.card_eid_entering_eid_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_entering_eid_pin,
            "card_eid_entering_eid_pin",
        ))
    }

val EHealthIdStringId.card_eid_entering_eid_pin_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_entering_eid_pin_text,
            "card_eid_entering_eid_pin_text",
        ))
    }

val EHealthIdStringId.card_eid_error_card_locked_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_card_locked_text,
            "card_eid_error_card_locked_text",
        ))
    }

val EHealthIdStringId.card_eid_error_card_locked_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_card_locked_title,
            "card_eid_error_card_locked_title",
        ))
    }

val EHealthIdStringId.card_eid_error_card_poor_device_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_card_poor_device_text,
            "card_eid_error_card_poor_device_text",
        ))
    }

val EHealthIdStringId.card_eid_error_card_poor_device_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_card_poor_device_title,
            "card_eid_error_card_poor_device_title",
        ))
    }

/**
 * This "_message" string goes with the "_title" string below, where most other entries use
 * "_text". The suffix is part of the key, so it must be copied exactly.
 */
val EHealthIdStringId.card_eid_error_wrong_record_id_exception_message: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_wrong_record_id_exception_message,
            "card_eid_error_wrong_record_id_exception_message",
        ))
    }

val EHealthIdStringId.card_eid_error_wrong_record_id_exception_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_error_wrong_record_id_exception_title,
            "card_eid_error_wrong_record_id_exception_title",
        ))
    }

val EHealthIdStringId.card_eid_five_digit_transport_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_five_digit_transport_pin,
            "card_eid_five_digit_transport_pin",
        ))
    }

val EHealthIdStringId.card_eid_five_digit_transport_pin_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_five_digit_transport_pin_text,
            "card_eid_five_digit_transport_pin_text",
        ))
    }

val EHealthIdStringId.card_eid_health_id_deleted_error_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_health_id_deleted_error_headline,
            "card_eid_health_id_deleted_error_headline",
        ))
    }

val EHealthIdStringId.card_eid_how_request_the_pin_link: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_how_request_the_pin_link,
            "card_eid_how_request_the_pin_link",
        ))
    }

val EHealthIdStringId.card_eid_id_pin_locked_warning: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_id_pin_locked_warning,
            "card_eid_id_pin_locked_warning",
        ))
    }

val EHealthIdStringId.card_eid_identification_pin_change_successful: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_identification_pin_change_successful,
            "card_eid_identification_pin_change_successful",
        ))
    }

val EHealthIdStringId.card_eid_identification_was_successful: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_identification_was_successful,
            "card_eid_identification_was_successful",
        ))
    }

/**
 * The "_android" entry is a resource of its own next to the plain one above. Each returns only its
 * own id and key, and no accessor falls back to the other.
 */
val EHealthIdStringId.card_eid_identification_was_successful_android: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_identification_was_successful_android,
            "card_eid_identification_was_successful_android",
        ))
    }

val EHealthIdStringId.card_eid_info_card_remove_phone_case: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_info_card_remove_phone_case,
            "card_eid_info_card_remove_phone_case",
        ))
    }

val EHealthIdStringId.card_eid_info_highlight_authorisation_certificate: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_info_highlight_authorisation_certificate,
            "card_eid_info_highlight_authorisation_certificate",
        ))
    }

val EHealthIdStringId.card_eid_info_reference_eid_usage: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_info_reference_eid_usage,
            "card_eid_info_reference_eid_usage",
        ))
    }

val EHealthIdStringId.card_eid_insurance_number: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_insurance_number,
            "card_eid_insurance_number",
        ))
    }

val EHealthIdStringId.card_eid_insurance_number_input_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_insurance_number_input_hint,
            "card_eid_insurance_number_input_hint",
        ))
    }

val EHealthIdStringId.card_eid_link_data_privacy: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_link_data_privacy,
            "card_eid_link_data_privacy",
        ))
    }

val EHealthIdStringId.card_eid_link_imprint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_link_imprint,
            "card_eid_link_imprint",
        ))
    }

val EHealthIdStringId.card_eid_link_terms_and_conditions: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_link_terms_and_conditions,
            "card_eid_link_terms_and_conditions",
        ))
    }

/**
 * Entries are sorted by name, so "three" comes before "two". The order of the accessors here does
 * not give the order of the bullet points.
 */
val EHealthIdStringId.card_eid_login_id_usage_bullet_point_one: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_bullet_point_one,
            "card_eid_login_id_usage_bullet_point_one",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_bullet_point_three: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_bullet_point_three,
            "card_eid_login_id_usage_bullet_point_three",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_bullet_point_two: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_bullet_point_two,
            "card_eid_login_id_usage_bullet_point_two",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_header_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_header_title,
            "card_eid_login_id_usage_header_title",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_text,
            "card_eid_login_id_usage_text",
        ))
    }

/**
 * The "_text_one" and "_text_two" keys are separate from the plain "_text" key above. All three
 * can exist together.
 */
val EHealthIdStringId.card_eid_login_id_usage_text_one: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_text_one,
            "card_eid_login_id_usage_text_one",
        ))
    }

val EHealthIdStringId.card_eid_login_id_usage_text_two: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_login_id_usage_text_two,
            "card_eid_login_id_usage_text_two",
        ))
    }

val EHealthIdStringId.card_eid_more_information_for_eid_registration_link: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_more_information_for_eid_registration_link,
            "card_eid_more_information_for_eid_registration_link",
        ))
    }

val EHealthIdStringId.card_eid_no_pin_existent: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_no_pin_existent,
            "card_eid_no_pin_existent",
        ))
    }

val EHealthIdStringId.card_eid_no_pin_existent_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_no_pin_existent_text,
            "card_eid_no_pin_existent_text",
        ))
    }

val EHealthIdStringId.card_eid_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin,
            "card_eid_pin",
        ))
    }

val EHealthIdStringId.card_eid_pin_availability: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_availability,
            "card_eid_pin_availability",
        ))
    }

val EHealthIdStringId.card_eid_pin_availability_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_availability_text,
            "card_eid_pin_availability_text",
        ))
    }

/**
 * This key has only the "_android" form. A plain counterpart does not exist among these accessors.
 */
val EHealthIdStringId.card_eid_pin_change_successful_android: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_change_successful_android,
            "card_eid_pin_change_successful_android",
        ))
    }

val EHealthIdStringId.card_eid_pin_format_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_format_hint,
            "card_eid_pin_format_hint",
        ))
    }

/**
 * "_fallback" is part of the resource name. The accessor does not choose between strings.
 */
val EHealthIdStringId.card_eid_pin_input_error_fallback: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_input_error_fallback,
            "card_eid_pin_input_error_fallback",
        ))
    }

val EHealthIdStringId.card_eid_pin_input_wrong_format_error: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_input_wrong_format_error,
            "card_eid_pin_input_wrong_format_error",
        ))
    }

val EHealthIdStringId.card_eid_pin_reset_letter: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_pin_reset_letter,
            "card_eid_pin_reset_letter",
        ))
    }

val EHealthIdStringId.card_eid_puk_format_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_format_hint,
            "card_eid_puk_format_hint",
        ))
    }

val EHealthIdStringId.card_eid_puk_input_error: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_error,
            "card_eid_puk_input_error",
        ))
    }

/**
 * The length error has its own key, apart from the general PUK input error above. Callers pick one
 * of the two, because neither accessor includes the other.
 */
val EHealthIdStringId.card_eid_puk_input_error_length: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_error_length,
            "card_eid_puk_input_error_length",
        ))
    }

val EHealthIdStringId.card_eid_puk_input_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_hint,
            "card_eid_puk_input_hint",
        ))
    }

val EHealthIdStringId.card_eid_puk_input_label: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_label,
            "card_eid_puk_input_label",
        ))
    }

val EHealthIdStringId.card_eid_puk_input_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_text,
            "card_eid_puk_input_text",
        ))
    }

val EHealthIdStringId.card_eid_puk_input_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_puk_input_title,
            "card_eid_puk_input_title",
        ))
    }

/**
 * Both scan entries use the same Singular form. Nothing here selects a plural, so any count in the
 * text is up to the resource itself.
 */
val EHealthIdStringId.card_eid_ready_to_scan_android: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_ready_to_scan_android,
            "card_eid_ready_to_scan_android",
        ))
    }

val EHealthIdStringId.card_eid_ready_to_scan_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(
            R.string.card_eid_ready_to_scan_text,
            "card_eid_ready_to_scan_text",
        ))
    }
