package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Top-level extensions that map eHealth ID string identifiers to UiString values.

@InternalPublicApi
public fun EHealthIdStringId.s_idp_healthid_identification_activate_services_complete(
    p1: Any
): UiString = UiString.Singular(
    model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_complete, "s_idp_healthid_identification_activate_services_complete"), p1
)

/**
 * Each getter builds a new UiString on every read and caches nothing, so two reads give two
 * separate instances. The getter never reads the EHealthIdStringId receiver; the receiver only
 * scopes the name.
 */
public val EHealthIdStringId.s_idp_healthid_identification_activate_services_cta: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_cta, "s_idp_healthid_identification_activate_services_cta"))

/**
 * The generated resource id and the key text must name the same entry. Renaming one without the
 * other leaves the pair disagreeing, because the key is plain text that the compiler does not
 * check against R.
 */
public val EHealthIdStringId.s_idp_healthid_identification_activate_services_diga: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_diga, "s_idp_healthid_identification_activate_services_diga"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_epa: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_epa, "s_idp_healthid_identification_activate_services_epa"))

/**
 * Unlike the properties, this function takes a value. p1 is handed to UiString.Singular unchanged
 * after the model, so every call supplies exactly one argument. Because p1 is a non-null Any, it
 * accepts any object but never null.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_healthid_identification_activate_services_extended(p1: Any): UiString = UiString.Singular(
    model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_extended, "s_idp_healthid_identification_activate_services_extended"), p1
)

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_header: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_header, "s_idp_healthid_identification_activate_services_header"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_postbox: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_postbox, "s_idp_healthid_identification_activate_services_postbox"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_receipt: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_receipt, "s_idp_healthid_identification_activate_services_receipt"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_recipes: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_recipes, "s_idp_healthid_identification_activate_services_recipes"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_text: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_text, "s_idp_healthid_identification_activate_services_text"))

public val EHealthIdStringId.s_idp_healthid_identification_activate_services_title: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_identification_activate_services_title, "s_idp_healthid_identification_activate_services_title"))

public val EHealthIdStringId.s_idp_healthid_increase_access_cta: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_increase_access_cta, "s_idp_healthid_increase_access_cta"))

public val EHealthIdStringId.s_idp_healthid_renew_access_cta: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_healthid_renew_access_cta, "s_idp_healthid_renew_access_cta"))

public val EHealthIdStringId.s_idp_help_support_header: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_help_support_header, "s_idp_help_support_header"))

public val EHealthIdStringId.s_idp_help_support_link: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_help_support_link, "s_idp_help_support_link"))

public val EHealthIdStringId.s_idp_help_support_phone_number: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_help_support_phone_number, "s_idp_help_support_phone_number"))

public val EHealthIdStringId.s_idp_help_support_phone_number_value: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_help_support_phone_number_value, "s_idp_help_support_phone_number_value"))

public val EHealthIdStringId.s_idp_help_support_service_number: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_help_support_service_number, "s_idp_help_support_service_number"))

public val EHealthIdStringId.s_idp_help_support_text: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_help_support_text, "s_idp_help_support_text"))

/**
 * Both the text and the title of this dialog take an argument, so a call site needs a value for
 * each of them.
 */
@InternalPublicApi
public fun EHealthIdStringId.s_idp_ident_connection_error_dialog_alert_text(p1: Any): UiString =
    UiString.Singular(model = UiStringSingularId(R.string.s_idp_ident_connection_error_dialog_alert_text, "s_idp_ident_connection_error_dialog_alert_text"), p1)

@InternalPublicApi
public fun EHealthIdStringId.s_idp_ident_connection_error_dialog_alert_title(p1: Any): UiString =
    UiString.Singular(model = UiStringSingularId(R.string.s_idp_ident_connection_error_dialog_alert_title, "s_idp_ident_connection_error_dialog_alert_title"), p1)

public val EHealthIdStringId.s_idp_ident_start_error_sub_text: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_ident_start_error_sub_text, "s_idp_ident_start_error_sub_text"))

/**
 * The entries ending in 2 are separate resources with their own ids, not formatted forms of the
 * entries without the suffix.
 */
public val EHealthIdStringId.s_idp_ident_start_error_sub_text2: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_ident_start_error_sub_text2, "s_idp_ident_start_error_sub_text2"))

public val EHealthIdStringId.s_idp_ident_start_error_text: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_ident_start_error_text, "s_idp_ident_start_error_text"))

public val EHealthIdStringId.s_idp_ident_start_error_text2: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_ident_start_error_text2, "s_idp_ident_start_error_text2"))

public val EHealthIdStringId.s_idp_ident_start_error_title: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_ident_start_error_title, "s_idp_ident_start_error_title"))

public val EHealthIdStringId.s_idp_identification_activate_services_alternative_options_section_title: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_activate_services_alternative_options_section_title, "s_idp_identification_activate_services_alternative_options_section_title"))

public val EHealthIdStringId.s_idp_identification_activate_services_ongoing_options_section_title: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_activate_services_ongoing_options_section_title, "s_idp_identification_activate_services_ongoing_options_section_title"))

public val EHealthIdStringId.s_idp_identification_confirm_cta: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_confirm_cta, "s_idp_identification_confirm_cta"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_bullet_one: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_bullet_one, "s_idp_identification_data_match_failed_bullet_one"))

/**
 * The three bullet_two entries (egk, eid, postident) are separate properties and none takes an
 * argument. Choosing among them is left to the code that reads them.
 */
public val EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_egk: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_bullet_two_egk, "s_idp_identification_data_match_failed_bullet_two_egk"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_eid: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_bullet_two_eid, "s_idp_identification_data_match_failed_bullet_two_eid"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_bullet_two_postident: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_bullet_two_postident, "s_idp_identification_data_match_failed_bullet_two_postident"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_header: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_header, "s_idp_identification_data_match_failed_header"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_retry_cta: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_retry_cta, "s_idp_identification_data_match_failed_retry_cta"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_subheader: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_subheader, "s_idp_identification_data_match_failed_subheader"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_text_one: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_text_one, "s_idp_identification_data_match_failed_text_one"))

public val EHealthIdStringId.s_idp_identification_data_match_failed_text_two: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_data_match_failed_text_two, "s_idp_identification_data_match_failed_text_two"))

public val EHealthIdStringId.s_idp_identification_identify: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_identify, "s_idp_identification_identify"))

public val EHealthIdStringId.s_idp_identification_is_being_checked: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_is_being_checked, "s_idp_identification_is_being_checked"))

/**
 * The _pkv entries are separate resources from s_idp_identification_is_being_checked, and nothing
 * here falls back from one to the other.
 */
public val EHealthIdStringId.s_idp_identification_is_being_checked_loading_cta_pkv: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_is_being_checked_loading_cta_pkv, "s_idp_identification_is_being_checked_loading_cta_pkv"))

public val EHealthIdStringId.s_idp_identification_is_being_checked_loading_text_pkv: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_is_being_checked_loading_text_pkv, "s_idp_identification_is_being_checked_loading_text_pkv"))

public val EHealthIdStringId.s_idp_identification_is_being_checked_loading_title_pkv: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identification_is_being_checked_loading_title_pkv, "s_idp_identification_is_being_checked_loading_title_pkv"))

/**
 * No Context is used in this file; each entry stores only the resource id and key, and the text
 * itself is not looked up here.
 */
public val EHealthIdStringId.s_idp_identify_biometry_plus_pin: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identify_biometry_plus_pin, "s_idp_identify_biometry_plus_pin"))

public val EHealthIdStringId.s_idp_identify_biometry_plus_pin_description: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_identify_biometry_plus_pin_description, "s_idp_identify_biometry_plus_pin_description"))

public val EHealthIdStringId.s_idp_idnow_offline_bs_sub_title: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_idnow_offline_bs_sub_title, "s_idp_idnow_offline_bs_sub_title"))

public val EHealthIdStringId.s_idp_idnow_offline_bs_title: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_idnow_offline_bs_title, "s_idp_idnow_offline_bs_title"))

public val EHealthIdStringId.s_idp_idnow_offline_cta: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_idnow_offline_cta, "s_idp_idnow_offline_cta"))

public val EHealthIdStringId.s_idp_idnow_offline_dialog: UiString
    get() = UiString.Singular(model = UiStringSingularId(R.string.s_idp_idnow_offline_dialog, "s_idp_idnow_offline_dialog"))
