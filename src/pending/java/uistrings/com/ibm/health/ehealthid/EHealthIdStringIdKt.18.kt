@file:JvmName("EHealthIdStringIdKt")

package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// EHealthIdStringId extensions that build the UiString values for the
// login history, settings and TAN string resources.

val EHealthIdStringId.s_idp_settings_login_history_list_identtype_idnow_offline: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_idnow_offline,
            "s_idp_settings_login_history_list_identtype_idnow_offline"
        )
    )
/**
 * Each getter below builds a new UiString on every read, because a get() with no backing field
 * stores nothing between calls. Two reads of the same property give two separate instances, each
 * wrapping a new UiStringSingularId.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_idnow_online: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_idnow_online,
            "s_idp_settings_login_history_list_identtype_idnow_online"
        )
    )
/**
 * The second argument of UiStringSingularId repeats the resource name as plain text. When a
 * resource is renamed, change it together with the R.string reference. Otherwise the integer id
 * and the text key will name two different resources while still compiling.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_pin,
            "s_idp_settings_login_history_list_identtype_pin"
        )
    )
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_postident: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_postident,
            "s_idp_settings_login_history_list_identtype_postident"
        )
    )
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_sso: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_sso,
            "s_idp_settings_login_history_list_identtype_sso"
        )
    )

/**
 * s_idp_settings_login_history_list_identtype_updated_on, formatted with two arguments.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_login_history_list_identtype_updated_on(p1: Any, p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_updated_on,
            "s_idp_settings_login_history_list_identtype_updated_on"
        ),
        p1,
        p2
    )

/**
 * Resources that need format arguments are exposed as functions taking them as Any, like the
 * updated_on entry just above. Resources without arguments, like this one, are read-only
 * properties. Moving a resource from one kind to the other changes every call site between
 * property access and call syntax.
 */
val EHealthIdStringId.s_idp_settings_login_history_list_identtype_videoident: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_list_identtype_videoident,
            "s_idp_settings_login_history_list_identtype_videoident"
        )
    )
val EHealthIdStringId.s_idp_settings_login_history_logins_label: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_history_logins_label,
            "s_idp_settings_login_history_logins_label"
        )
    )
val EHealthIdStringId.s_idp_settings_login_method: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_method,
            "s_idp_settings_login_method"
        )
    )
val EHealthIdStringId.s_idp_settings_login_preference: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_preference,
            "s_idp_settings_login_preference"
        )
    )
val EHealthIdStringId.s_idp_settings_login_preference_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_preference_text,
            "s_idp_settings_login_preference_text"
        )
    )
val EHealthIdStringId.s_idp_settings_login_preference_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_preference_title,
            "s_idp_settings_login_preference_title"
        )
    )
/**
 * Section titles for the settings screen are separate resources from the entries inside each
 * section. This one and the pers_data and pers_health_id titles are looked up independently.
 */
val EHealthIdStringId.s_idp_settings_login_section_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_login_section_title,
            "s_idp_settings_login_section_title"
        )
    )
val EHealthIdStringId.s_idp_settings_logout_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_logout_cta,
            "s_idp_settings_logout_cta"
        )
    )
val EHealthIdStringId.s_idp_settings_name: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_name,
            "s_idp_settings_name"
        )
    )
val EHealthIdStringId.s_idp_settings_open_requests: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_open_requests,
            "s_idp_settings_open_requests"
        )
    )
val EHealthIdStringId.s_idp_settings_open_requests_alert_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_open_requests_alert_text,
            "s_idp_settings_open_requests_alert_text"
        )
    )
/**
 * The property name, the R.string field and the text key all use the same spelling. Renaming only
 * the property leaves the resource untouched. Pointing R.string at a name the resources lack fails
 * to compile, while a changed text key compiles and silently disagrees with the id.
 */
val EHealthIdStringId.s_idp_settings_open_requests_alert_titel: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_open_requests_alert_titel,
            "s_idp_settings_open_requests_alert_titel"
        )
    )
val EHealthIdStringId.s_idp_settings_pers_data_section_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_pers_data_section_title,
            "s_idp_settings_pers_data_section_title"
        )
    )
val EHealthIdStringId.s_idp_settings_pers_health_id_section_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_pers_health_id_section_title,
            "s_idp_settings_pers_health_id_section_title"
        )
    )
val EHealthIdStringId.s_idp_settings_renew_access: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_renew_access,
            "s_idp_settings_renew_access"
        )
    )
val EHealthIdStringId.s_idp_settings_status_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_status_title,
            "s_idp_settings_status_title"
        )
    )
val EHealthIdStringId.s_idp_settings_terms_and_conditions: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_terms_and_conditions,
            "s_idp_settings_terms_and_conditions"
        )
    )

/**
 * s_idp_settings_validity_period_label, formatted with one argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_settings_validity_period_label(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_settings_validity_period_label,
            "s_idp_settings_validity_period_label"
        ),
        p1
    )

/**
 * R.string values are integers assigned by the Android resource build and can differ from one
 * build to the next. The text key is the only part of each entry that stays fixed by name.
 */
val EHealthIdStringId.s_idp_system_pin: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_system_pin,
            "s_idp_system_pin"
        )
    )
val EHealthIdStringId.s_idp_system_pin_description: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_system_pin_description,
            "s_idp_system_pin_description"
        )
    )
val EHealthIdStringId.s_idp_tan: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan,
            "s_idp_tan"
        )
    )
val EHealthIdStringId.s_idp_tan_check_tan_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_check_tan_title,
            "s_idp_tan_check_tan_title"
        )
    )
/**
 * These four share one prefix and differ only in the last word. Each maps to its own resource, so
 * swapping two of them compiles but shows the wrong text.
 */
val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_data_can_not_be_send_close_cta,
            "s_idp_tan_data_can_not_be_send_close_cta"
        )
    )
val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_header: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_data_can_not_be_send_close_header,
            "s_idp_tan_data_can_not_be_send_close_header"
        )
    )
val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_data_can_not_be_send_close_text,
            "s_idp_tan_data_can_not_be_send_close_text"
        )
    )
val EHealthIdStringId.s_idp_tan_data_can_not_be_send_close_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_data_can_not_be_send_close_title,
            "s_idp_tan_data_can_not_be_send_close_title"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_info: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_info,
            "s_idp_tan_enter_tan_info"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_input_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_input_title,
            "s_idp_tan_enter_tan_input_title"
        )
    )

/**
 * s_idp_tan_enter_tan_reference_number, formatted with one argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_tan_enter_tan_reference_number(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_reference_number,
            "s_idp_tan_enter_tan_reference_number"
        ),
        p1
    )

/**
 * The entries follow the sorted order of the resource names. That is why the formatted
 * reference_number function sits between enter_tan_input_title and this property rather than in a
 * separate group.
 */
val EHealthIdStringId.s_idp_tan_enter_tan_resend_tan: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_resend_tan,
            "s_idp_tan_enter_tan_resend_tan"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_select_alternative: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_select_alternative,
            "s_idp_tan_enter_tan_select_alternative"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_send_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_send_cta,
            "s_idp_tan_enter_tan_send_cta"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_text: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_text,
            "s_idp_tan_enter_tan_text"
        )
    )
val EHealthIdStringId.s_idp_tan_enter_tan_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_enter_tan_title,
            "s_idp_tan_enter_tan_title"
        )
    )
val EHealthIdStringId.s_idp_tan_error_request_new_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_error_request_new_cta,
            "s_idp_tan_error_request_new_cta"
        )
    )
val EHealthIdStringId.s_idp_tan_error_text_one: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_error_text_one,
            "s_idp_tan_error_text_one"
        )
    )
val EHealthIdStringId.s_idp_tan_error_text_two: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_error_text_two,
            "s_idp_tan_error_text_two"
        )
    )
val EHealthIdStringId.s_idp_tan_expired_error_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_expired_error_title,
            "s_idp_tan_expired_error_title"
        )
    )
/**
 * This property has no arguments and differs from continue_cta only in its last words. The
 * continue_text entry further down is a function that takes one argument.
 */
val EHealthIdStringId.s_idp_tan_identification_continue_alternative_button: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identification_continue_alternative_button,
            "s_idp_tan_identification_continue_alternative_button"
        )
    )
val EHealthIdStringId.s_idp_tan_identification_continue_cta: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identification_continue_cta,
            "s_idp_tan_identification_continue_cta"
        )
    )

/**
 * s_idp_tan_identification_continue_text, formatted with one argument.
 */
@InternalPublicApi
fun EHealthIdStringId.s_idp_tan_identification_continue_text(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identification_continue_text,
            "s_idp_tan_identification_continue_text"
        ),
        p1
    )

val EHealthIdStringId.s_idp_tan_identification_continue_title: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identification_continue_title,
            "s_idp_tan_identification_continue_title"
        )
    )
val EHealthIdStringId.s_idp_tan_identity_description: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_identity_description,
            "s_idp_tan_identity_description"
        )
    )
val EHealthIdStringId.s_idp_tan_letter: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_letter,
            "s_idp_tan_letter"
        )
    )
/**
 * The key repeats the full resource name, including the tan_letter prefix. It is not built from
 * s_idp_tan_letter, so renaming the parent resource leaves this entry unchanged.
 */
val EHealthIdStringId.s_idp_tan_letter_enter_tan_input_format_error: UiString
    get() = UiString.Singular(
        UiStringSingularId(
            R.string.s_idp_tan_letter_enter_tan_input_format_error,
            "s_idp_tan_letter_enter_tan_input_format_error"
        )
    )
