@file:JvmName("HuiCommonUiStringKt")

package uistrings.com.ibm.health.ui.common

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringPluralId
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.ibmhealth_ui_common.R

// Top-level extension properties and functions on HuiCommonUiString that build singular and
// plural UiString values for the hui_* resource entries, from the sso settings entries through
// to the year selection and day count entries.

val HuiCommonUiString.hui_sso_settings_switches_caption: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_sso_settings_switches_caption, "hui_sso_settings_switches_caption"))
/**
 * Each id pairs the resource integer with the resource name as a literal, and the two always match
 * here. Renaming a resource means changing both the R reference and the text. The custom getter
 * builds a new UiString on every read, and nothing is cached.
 */
val HuiCommonUiString.hui_sso_settings_switches_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_sso_settings_switches_title, "hui_sso_settings_switches_title"))
val HuiCommonUiString.hui_sso_settings_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_sso_settings_title, "hui_sso_settings_title"))
val HuiCommonUiString.hui_status_off_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_status_off_a11y, "hui_status_off_a11y"))
val HuiCommonUiString.hui_status_on_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_status_on_a11y, "hui_status_on_a11y"))
val HuiCommonUiString.hui_success_text_element_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_success_text_element_a11y, "hui_success_text_element_a11y"))
val HuiCommonUiString.hui_syringe_category_icon_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_syringe_category_icon_a11y, "hui_syringe_category_icon_a11y"))
val HuiCommonUiString.hui_table_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_table_a11y, "hui_table_a11y"))
/**
 * p1 is typed Any, so the compiler checks nothing about the value. It has to fit the placeholder
 * in the resource text.
 */
fun HuiCommonUiString.hui_table_column_context_a11y(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_column_context_a11y, "hui_table_column_context_a11y"), p1)
fun HuiCommonUiString.hui_table_row_context_a11y(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_row_context_a11y, "hui_table_row_context_a11y"), p1)
/**
 * Despite the plural suffix, this function and the next three read plain string resources through
 * UiString.Singular, so no plural rule is applied. The caller must choose the _plural_one or
 * _plural_other variant itself, and p1 is passed along only as a format argument.
 */
fun HuiCommonUiString.hui_table_total_column_number_a11y_plural_one(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_total_column_number_a11y_plural_one, "hui_table_total_column_number_a11y_plural_one"), p1)
/**
 * Pairs with the _plural_one function above, and both take the same single argument. Keep the pair
 * in step if the resource text changes.
 */
fun HuiCommonUiString.hui_table_total_column_number_a11y_plural_other(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_total_column_number_a11y_plural_other, "hui_table_total_column_number_a11y_plural_other"), p1)
fun HuiCommonUiString.hui_table_total_row_number_a11y_plural_one(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_total_row_number_a11y_plural_one, "hui_table_total_row_number_a11y_plural_one"), p1)
fun HuiCommonUiString.hui_table_total_row_number_a11y_plural_other(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_total_row_number_a11y_plural_other, "hui_table_total_row_number_a11y_plural_other"), p1)
val HuiCommonUiString.hui_text_field_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_text_field_a11y, "hui_text_field_a11y"))
val HuiCommonUiString.hui_time_format_a11y_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_time_format_a11y_android, "hui_time_format_a11y_android"))
val HuiCommonUiString.hui_time_format_error_message_a11y_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_time_format_error_message_a11y_android, "hui_time_format_error_message_a11y_android"))
val HuiCommonUiString.hui_timeline_entry_newbadge_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_timeline_entry_newbadge_common, "hui_timeline_entry_newbadge_common"))
val HuiCommonUiString.hui_timeline_sick_leave_arrow_content_description_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_timeline_sick_leave_arrow_content_description_common, "hui_timeline_sick_leave_arrow_content_description_common"))
val HuiCommonUiString.hui_toast_success_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_toast_success_a11y, "hui_toast_success_a11y"))
val HuiCommonUiString.hui_toast_warning_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_toast_warning_a11y, "hui_toast_warning_a11y"))
val HuiCommonUiString.hui_treatment_date_entered_incorrectly: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_treatment_date_entered_incorrectly, "hui_treatment_date_entered_incorrectly"))
val HuiCommonUiString.hui_unread_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_unread_a11y, "hui_unread_a11y"))
val HuiCommonUiString.hui_video_element_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_video_element_a11y, "hui_video_element_a11y"))
val HuiCommonUiString.hui_waiting_timeframe_hint_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_waiting_timeframe_hint_a11y, "hui_waiting_timeframe_hint_a11y"))
/**
 * The days and one-day variants are two separate singular resources, not a plural entry. The
 * caller decides which applies and passes p1 to either one.
 */
fun HuiCommonUiString.hui_warning_authorization_expires_days(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_warning_authorization_expires_days, "hui_warning_authorization_expires_days"), p1)
fun HuiCommonUiString.hui_warning_authorization_expires_one_day(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_warning_authorization_expires_one_day, "hui_warning_authorization_expires_one_day"), p1)
val HuiCommonUiString.hui_warning_content_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_warning_content_description, "hui_warning_content_description"))
val HuiCommonUiString.hui_warning_text_element_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_warning_text_element_a11y, "hui_warning_text_element_a11y"))
val HuiCommonUiString.hui_weight_input_field_format_error: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_weight_input_field_format_error, "hui_weight_input_field_format_error"))
val HuiCommonUiString.hui_weight_input_field_format_hint: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_weight_input_field_format_hint, "hui_weight_input_field_format_hint"))
val HuiCommonUiString.hui_wrong_pin_code_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_wrong_pin_code_message_common, "hui_wrong_pin_code_message_common"))
val HuiCommonUiString.hui_year_selection_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_year_selection_a11y, "hui_year_selection_a11y"))
val HuiCommonUiString.hui_yes_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_yes_common, "hui_yes_common"))
val HuiCommonUiString.hui_your_can_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_your_can_common, "hui_your_can_common"))
/**
 * From here on the functions use R.plurals and UiString.Plural, so count selects the plural form.
 * No other format argument is passed, only count.
 */
fun HuiCommonUiString.hui_amount_permission_access_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_amount_permission_access_a11y, "hui_amount_permission_access_a11y"), count)
fun HuiCommonUiString.hui_amount_search_result_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_amount_search_result_a11y, "hui_amount_search_result_a11y"), count)
fun HuiCommonUiString.hui_filter_active_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_filter_active_a11y, "hui_filter_active_a11y"), count)
fun HuiCommonUiString.hui_number_of_news_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_number_of_news_a11y, "hui_number_of_news_a11y"), count)
fun HuiCommonUiString.hui_minutes_until_activation_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_minutes_until_activation_a11y, "hui_minutes_until_activation_a11y"), count)
fun HuiCommonUiString.hui_link_announcement_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_link_announcement_a11y, "hui_link_announcement_a11y"), count)
/**
 * The fraction wording is fixed by the resource key, and count only selects the plural form. Each
 * fraction kind needs its own function.
 */
fun HuiCommonUiString.hui_fraction_number_and_a_quarter_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_a_quarter_a11y, "hui_fraction_number_and_a_quarter_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_a_third_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_a_third_a11y, "hui_fraction_number_and_a_third_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_two_quarter_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_two_quarter_a11y, "hui_fraction_number_and_two_quarter_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_two_thirds_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_two_thirds_a11y, "hui_fraction_number_and_two_thirds_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_three_quarter_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_three_quarter_a11y, "hui_fraction_number_and_three_quarter_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_one_eighth_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_one_eighth_a11y, "hui_fraction_number_and_one_eighth_a11y"), count)
/**
 * count reaches UiString.Plural unchanged, and zero or a negative value is not rejected here.
 */
fun HuiCommonUiString.hui_days_common(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_days_common, "hui_days_common"), count)
