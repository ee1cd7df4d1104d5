package uistrings.com.ibm.health.ehealthid

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.health.ehealthid.ehealthid.sdk.R

// Extension properties that map string ids of EHealthIdStringId to their UiString.
public val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_last_name: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_input_bottom_sheet_last_name,
        "s_idp_kvnr_data_input_bottom_sheet_last_name"
    ))

/**
 * Each read runs this getter again and builds a new UiString, because a property with only a get()
 * has no backing field. Two reads of the same property therefore need not return the same
 * instance, and nothing is cached between calls.
 */
public val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_name_prefix: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_input_bottom_sheet_name_prefix,
        "s_idp_kvnr_data_input_bottom_sheet_name_prefix"
    ))

/**
 * The receiver is never read in any of these getters, so the result is the same for every
 * EHealthIdStringId value. The type serves only to group the names, so callers need some
 * EHealthIdStringId in hand to reach them.
 */
public val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_name_title: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_input_bottom_sheet_name_title,
        "s_idp_kvnr_data_input_bottom_sheet_name_title"
    ))

/**
 * The string literal must match the R.string field name character for character. If a resource is
 * renamed and only one of the two is changed, the id and the name in the pair no longer refer to
 * the same entry, and the compiler catches only the R.string side.
 */
public val EHealthIdStringId.s_idp_kvnr_data_input_bottom_sheet_subline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_input_bottom_sheet_subline,
        "s_idp_kvnr_data_input_bottom_sheet_subline"
    ))

/**
 * R.string values are ids generated at build time and are not guaranteed to stay the same between
 * builds. The literal paired with each id does not change with them, so anything keyed by name
 * keeps matching after a rebuild.
 */
public val EHealthIdStringId.s_idp_kvnr_data_review_address: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_address,
        "s_idp_kvnr_data_review_address"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_birth_name: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_birth_name,
        "s_idp_kvnr_data_review_birth_name"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_button,
        "s_idp_kvnr_data_review_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_date: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_date,
        "s_idp_kvnr_data_review_date"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_gender: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_gender,
        "s_idp_kvnr_data_review_gender"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_headline,
        "s_idp_kvnr_data_review_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_name: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_name,
        "s_idp_kvnr_data_review_name"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_nationality: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_nationality,
        "s_idp_kvnr_data_review_nationality"
    ))

public val EHealthIdStringId.s_idp_kvnr_data_review_place: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_data_review_place,
        "s_idp_kvnr_data_review_place"
    ))

public val EHealthIdStringId.s_idp_kvnr_generic_error_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_generic_error_headline,
        "s_idp_kvnr_generic_error_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_generic_error_text: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_generic_error_text,
        "s_idp_kvnr_generic_error_text"
    ))

public val EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_info_bottom_sheet_button,
        "s_idp_kvnr_info_bottom_sheet_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_content: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_info_bottom_sheet_content,
        "s_idp_kvnr_info_bottom_sheet_content"
    ))

public val EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_info_bottom_sheet_headline,
        "s_idp_kvnr_info_bottom_sheet_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_info_bottom_sheet_more_info_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_info_bottom_sheet_more_info_link,
        "s_idp_kvnr_info_bottom_sheet_more_info_link"
    ))

public val EHealthIdStringId.s_idp_kvnr_input_field_format_hint_5_digits: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_input_field_format_hint_5_digits,
        "s_idp_kvnr_input_field_format_hint_5_digits"
    ))

public val EHealthIdStringId.s_idp_kvnr_input_field_format_hint_date: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_input_field_format_hint_date,
        "s_idp_kvnr_input_field_format_hint_date"
    ))

public val EHealthIdStringId.s_idp_kvnr_input_field_format_hint_gender: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_input_field_format_hint_gender,
        "s_idp_kvnr_input_field_format_hint_gender"
    ))

public val EHealthIdStringId.s_idp_kvnr_more_info_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_more_info_link,
        "s_idp_kvnr_more_info_link"
    ))

public val EHealthIdStringId.s_idp_kvnr_not_possible_error_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_not_possible_error_headline,
        "s_idp_kvnr_not_possible_error_headline"
    ))

/**
 * The _1 and _2 texts are two separate resources. Nothing in this file joins them or fixes the
 * order in which they appear, so that order must be kept by whatever places them.
 */
public val EHealthIdStringId.s_idp_kvnr_not_possible_error_text_1: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_not_possible_error_text_1,
        "s_idp_kvnr_not_possible_error_text_1"
    ))

public val EHealthIdStringId.s_idp_kvnr_not_possible_error_text_2: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_not_possible_error_text_2,
        "s_idp_kvnr_not_possible_error_text_2"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_button,
        "s_idp_kvnr_request_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_contact: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_contact,
        "s_idp_kvnr_request_contact"
    ))

/**
 * Like the other numbered pairs, content_1 and content_2 are two independent lookups, and either
 * can be used without the other.
 */
public val EHealthIdStringId.s_idp_kvnr_request_content_1: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_content_1,
        "s_idp_kvnr_request_content_1"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_content_2: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_content_2,
        "s_idp_kvnr_request_content_2"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_button,
        "s_idp_kvnr_request_in_progress_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_content_1: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_content_1,
        "s_idp_kvnr_request_in_progress_content_1"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_content_2: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_content_2,
        "s_idp_kvnr_request_in_progress_content_2"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_info_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_info_link,
        "s_idp_kvnr_request_in_progress_info_link"
    ))

/**
 * This entry is built the same way as every other one, through UiString.Singular. Nothing in this
 * file treats its value differently from plain display text.
 */
public val EHealthIdStringId.s_idp_kvnr_request_in_progress_info_link_url: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_info_link_url,
        "s_idp_kvnr_request_in_progress_info_link_url"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_in_progress_title: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_in_progress_title,
        "s_idp_kvnr_request_in_progress_title"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_link,
        "s_idp_kvnr_request_link"
    ))

public val EHealthIdStringId.s_idp_kvnr_request_title: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_request_title,
        "s_idp_kvnr_request_title"
    ))

/**
 * Entries follow the alphabetical order of their resource names. A new property goes where its
 * name sorts, which keeps a missing or duplicate name easy to spot.
 */
public val EHealthIdStringId.s_idp_kvnr_reset_selection: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_reset_selection,
        "s_idp_kvnr_reset_selection"
    ))

public val EHealthIdStringId.s_idp_kvnr_retry_link: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_retry_link,
        "s_idp_kvnr_retry_link"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_academic_title_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_academic_title_button,
        "s_idp_kvnr_select_academic_title_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_academic_title_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_academic_title_headline,
        "s_idp_kvnr_select_academic_title_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_academic_title_search: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_academic_title_search,
        "s_idp_kvnr_select_academic_title_search"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_area_code: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_area_code,
        "s_idp_kvnr_select_address_area_code"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_button: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_button,
        "s_idp_kvnr_select_address_button"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_city: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_city,
        "s_idp_kvnr_select_address_city"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_country: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_country,
        "s_idp_kvnr_select_address_country"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_headline: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_headline,
        "s_idp_kvnr_select_address_headline"
    ))

public val EHealthIdStringId.s_idp_kvnr_select_address_nationality: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_nationality,
        "s_idp_kvnr_select_address_nationality"
    ))

/**
 * Two properties with the same name on EHealthIdStringId in this package would fail to compile. A
 * duplicate resource name therefore surfaces as a build error, not as two differing strings.
 */
public val EHealthIdStringId.s_idp_kvnr_select_address_number: UiString
    get() = UiString.Singular(UiStringSingularId(
        R.string.s_idp_kvnr_select_address_number,
        "s_idp_kvnr_select_address_number"
    ))
