package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Top-level UI string accessors for the eHealthId module, each exposed as an extension on EHealthIdStringId.
inline val EHealthIdStringId.s_idp_kvnr_select_address_street: UiString
    get() {
        // Each entry pairs the generated resource id with its name copied verbatim as text. The
        // Int id is assigned at build time and can change between builds, but the text only
        // changes if someone edits it. When a resource is renamed, update both arguments, or the
        // pair will point at different things. The getter has no backing field, so every read
        // builds a fresh UiString and nothing is cached.
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_address_street, "s_idp_kvnr_select_address_street"))
    }

/**
 * As an inline property, this body is copied into every caller at compile time. Changing the id or
 * name here reaches callers in other modules only when they are recompiled.
 */
inline val EHealthIdStringId.s_idp_kvnr_select_birth_country_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_birth_country_button, "s_idp_kvnr_select_birth_country_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_birth_country_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_birth_country_headline, "s_idp_kvnr_select_birth_country_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_birth_country_search: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_birth_country_search, "s_idp_kvnr_select_birth_country_search"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_country_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_country_headline, "s_idp_kvnr_select_country_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_prefix_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_prefix_button, "s_idp_kvnr_select_name_prefix_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_prefix_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_prefix_headline, "s_idp_kvnr_select_name_prefix_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_prefix_search: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_prefix_search, "s_idp_kvnr_select_name_prefix_search"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_title_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_title_button, "s_idp_kvnr_select_name_title_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_title_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_title_headline, "s_idp_kvnr_select_name_title_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_name_title_search: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_name_title_search, "s_idp_kvnr_select_name_title_search"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_nationality_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_nationality_button, "s_idp_kvnr_select_nationality_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_nationality_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_nationality_headline, "s_idp_kvnr_select_nationality_headline"))
    }

inline val EHealthIdStringId.s_idp_kvnr_select_nationality_search: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_select_nationality_search, "s_idp_kvnr_select_nationality_search"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_clearing_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_clearing_text, "s_idp_kvnr_state_clearing_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_clearing_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_clearing_title, "s_idp_kvnr_state_clearing_title"))
    }

@InternalPublicApi
inline fun EHealthIdStringId.s_idp_kvnr_state_dead_text(p1: Any): UiString {
    return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_dead_text, "s_idp_kvnr_state_dead_text"), p1)
}

/**
 * Same single-argument shape as s_idp_kvnr_state_dead_text. p1 is passed through untouched, with
 * no null, empty or type check here.
 */
@InternalPublicApi
inline fun EHealthIdStringId.s_idp_kvnr_state_error_client_data_text(p1: Any): UiString {
    return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_client_data_text, "s_idp_kvnr_state_error_client_data_text"), p1)
}

inline val EHealthIdStringId.s_idp_kvnr_state_error_client_data_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_client_data_title, "s_idp_kvnr_state_error_client_data_title"))
    }

/**
 * The link entry is a plain string like any other. Nothing here attaches a target or click
 * handling to it.
 */
inline val EHealthIdStringId.s_idp_kvnr_state_error_drv_link: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_drv_link, "s_idp_kvnr_state_error_drv_link"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_error_drv_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_drv_text, "s_idp_kvnr_state_error_drv_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_error_drv_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_drv_title, "s_idp_kvnr_state_error_drv_title"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_error_technical_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_technical_text, "s_idp_kvnr_state_error_technical_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_error_technical_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_error_technical_title, "s_idp_kvnr_state_error_technical_title"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_neutral_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_neutral_text, "s_idp_kvnr_state_neutral_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_neutral_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_neutral_title, "s_idp_kvnr_state_neutral_title"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_not_allowed_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_not_allowed_text, "s_idp_kvnr_state_not_allowed_text"))
    }

inline val EHealthIdStringId.s_idp_kvnr_state_not_allowed_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_not_allowed_title, "s_idp_kvnr_state_not_allowed_title"))
    }

/**
 * Takes one argument like the other state text functions. The matching title-style entries in this
 * file are plain properties with no argument.
 */
@InternalPublicApi
inline fun EHealthIdStringId.s_idp_kvnr_state_success_text(p1: Any): UiString {
    return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_state_success_text, "s_idp_kvnr_state_success_text"), p1)
}

inline val EHealthIdStringId.s_idp_kvnr_success_button: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_success_button, "s_idp_kvnr_success_button"))
    }

inline val EHealthIdStringId.s_idp_kvnr_success_content: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_success_content, "s_idp_kvnr_success_content"))
    }

inline val EHealthIdStringId.s_idp_kvnr_success_headline: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_kvnr_success_headline, "s_idp_kvnr_success_headline"))
    }

/**
 * This base login entry is a property, while s_idp_login_client_name just below it is a function.
 * Callers must use the function form and supply p1 when they need the client-name variant.
 */
inline val EHealthIdStringId.s_idp_login: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login, "s_idp_login"))
    }


/**
 * This is the only login entry that takes an argument. p1 is forwarded as the sole extra value,
 * and none of the other login strings here pass one.
 */
@InternalPublicApi
inline fun EHealthIdStringId.s_idp_login_client_name(p1: Any): UiString {
    return UiString.Singular(UiStringSingularId(R.string.s_idp_login_client_name, "s_idp_login_client_name"), p1)
}

inline val EHealthIdStringId.s_idp_login_cta: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_cta, "s_idp_login_cta"))
    }

inline val EHealthIdStringId.s_idp_login_generate_new_code_link: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_generate_new_code_link, "s_idp_login_generate_new_code_link"))
    }

inline val EHealthIdStringId.s_idp_login_guest_login_cta_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_guest_login_cta_text, "s_idp_login_guest_login_cta_text"))
    }

/**
 * This is the message for a length error only. The length rule itself is not checked anywhere in
 * this file.
 */
inline val EHealthIdStringId.s_idp_login_health_id_input_error_length: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_health_id_input_error_length, "s_idp_login_health_id_input_error_length"))
    }

inline val EHealthIdStringId.s_idp_login_healthid_input_hint: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_healthid_input_hint, "s_idp_login_healthid_input_hint"))
    }

inline val EHealthIdStringId.s_idp_login_healthid_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_healthid_pin, "s_idp_login_healthid_pin"))
    }

inline val EHealthIdStringId.s_idp_login_info_assurance_level: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_assurance_level, "s_idp_login_info_assurance_level"))
    }

inline val EHealthIdStringId.s_idp_login_info_assurance_level_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_assurance_level_title, "s_idp_login_info_assurance_level_title"))
    }

inline val EHealthIdStringId.s_idp_login_info_service_not_available_header_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_service_not_available_header_title, "s_idp_login_info_service_not_available_header_title"))
    }

inline val EHealthIdStringId.s_idp_login_info_service_not_available_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_service_not_available_text, "s_idp_login_info_service_not_available_text"))
    }

inline val EHealthIdStringId.s_idp_login_info_service_not_available_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_info_service_not_available_title, "s_idp_login_info_service_not_available_title"))
    }

inline val EHealthIdStringId.s_idp_login_loading_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_loading_text, "s_idp_login_loading_text"))
    }

inline val EHealthIdStringId.s_idp_login_loading_title: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_loading_title, "s_idp_login_loading_title"))
    }

inline val EHealthIdStringId.s_idp_login_options_email_code: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_email_code, "s_idp_login_options_email_code"))
    }

inline val EHealthIdStringId.s_idp_login_options_forgotten_healthid_pin: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_forgotten_healthid_pin, "s_idp_login_options_forgotten_healthid_pin"))
    }

inline val EHealthIdStringId.s_idp_login_options_guest_login_text: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_guest_login_text, "s_idp_login_options_guest_login_text"))
    }

inline val EHealthIdStringId.s_idp_login_options_login_with_alternative: UiString
    get() {
        return UiString.Singular(UiStringSingularId(R.string.s_idp_login_options_login_with_alternative, "s_idp_login_options_login_with_alternative"))
    }
