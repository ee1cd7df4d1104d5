package uistrings.com.ibm.health.ui.common

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.ibmhealth_ui_common.R

/**
 * p1 is typed Any, which is non-null in Kotlin, so a null cannot be passed. Any other type goes
 * through unchanged as the one format argument.
 */
public fun HuiCommonUiString.hui_end_date_entered_later_then_max_date(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_end_date_entered_later_then_max_date, "hui_end_date_entered_later_then_max_date"), p1)

/**
 * Each property getter builds a new UiString on every read and does not cache one. The second
 * UiStringSingularId argument repeats the resource name as text. Keep it identical to the R.string
 * name whenever a string is renamed, because nothing here checks that the two match.
 */
public val HuiCommonUiString.hui_entry_delete_confirmation_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_entry_delete_confirmation_message_common, "hui_entry_delete_confirmation_message_common"))

public val HuiCommonUiString.hui_entry_delete_confirmation_yes_label_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_entry_delete_confirmation_yes_label_common, "hui_entry_delete_confirmation_yes_label_common"))

public val HuiCommonUiString.hui_entry_delete_device_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_entry_delete_device_message_common, "hui_entry_delete_device_message_common"))

public val HuiCommonUiString.hui_entry_discard_data_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_entry_discard_data_message_common, "hui_entry_discard_data_message_common"))

public val HuiCommonUiString.hui_entry_discard_data_title_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_entry_discard_data_title_common, "hui_entry_discard_data_title_common"))

public val HuiCommonUiString.hui_entry_discard_data_yes_label_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_entry_discard_data_yes_label_common, "hui_entry_discard_data_yes_label_common"))

public val HuiCommonUiString.hui_entry_optional_fields_sectiontitle_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_entry_optional_fields_sectiontitle_common, "hui_entry_optional_fields_sectiontitle_common"))

/**
 * Same single-argument form: p1 is forwarded as the only format argument for this text.
 */
public fun HuiCommonUiString.hui_entry_with_status_a11y(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_entry_with_status_a11y, "hui_entry_with_status_a11y"), p1)

public val HuiCommonUiString.hui_error_app_technical_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_app_technical_message_common, "hui_error_app_technical_message_common"))

public val HuiCommonUiString.hui_error_app_technical_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_app_technical_title, "hui_error_app_technical_title"))

public val HuiCommonUiString.hui_error_connection_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_connection_message_common, "hui_error_connection_message_common"))

public val HuiCommonUiString.hui_error_connection_title_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_connection_title_common, "hui_error_connection_title_common"))

public val HuiCommonUiString.hui_error_empty_timeline_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_empty_timeline_common, "hui_error_empty_timeline_common"))

public val HuiCommonUiString.hui_error_internet_connection_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_internet_connection_message_common, "hui_error_internet_connection_message_common"))

public val HuiCommonUiString.hui_error_internet_connection_title_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_internet_connection_title_common, "hui_error_internet_connection_title_common"))

public val HuiCommonUiString.hui_error_no_viewer_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_no_viewer_message_common, "hui_error_no_viewer_message_common"))

public val HuiCommonUiString.hui_error_no_viewer_positive_button_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_no_viewer_positive_button_common, "hui_error_no_viewer_positive_button_common"))

public val HuiCommonUiString.hui_error_permission_data_access_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_permission_data_access_message_common, "hui_error_permission_data_access_message_common"))

public val HuiCommonUiString.hui_error_permission_data_access_title_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_permission_data_access_title_common, "hui_error_permission_data_access_title_common"))

public val HuiCommonUiString.hui_error_protocol_fyi_body_copy: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_protocol_fyi_body_copy, "hui_error_protocol_fyi_body_copy"))

public val HuiCommonUiString.hui_error_protocol_fyi_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_protocol_fyi_title, "hui_error_protocol_fyi_title"))

public val HuiCommonUiString.hui_error_session_expired_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_session_expired_message_common, "hui_error_session_expired_message_common"))

public val HuiCommonUiString.hui_error_session_expired_title_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_session_expired_title_common, "hui_error_session_expired_title_common"))

public val HuiCommonUiString.hui_error_slow_connection_message: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_slow_connection_message, "hui_error_slow_connection_message"))

public val HuiCommonUiString.hui_error_slow_connection_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_slow_connection_title, "hui_error_slow_connection_title"))

public val HuiCommonUiString.hui_error_timeline_retry_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_timeline_retry_common, "hui_error_timeline_retry_common"))

public val HuiCommonUiString.hui_error_timeout_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_timeout_message_common, "hui_error_timeout_message_common"))

public val HuiCommonUiString.hui_error_timeout_title_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_timeout_title_common, "hui_error_timeout_title_common"))

public val HuiCommonUiString.hui_error_wrong_record_id_exception_message: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_wrong_record_id_exception_message, "hui_error_wrong_record_id_exception_message"))

public val HuiCommonUiString.hui_error_wrong_record_id_exception_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_wrong_record_id_exception_title, "hui_error_wrong_record_id_exception_title"))

public val HuiCommonUiString.hui_expand_hint_a11y_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_expand_hint_a11y_android, "hui_expand_hint_a11y_android"))

public val HuiCommonUiString.hui_expanded_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_expanded_a11y, "hui_expanded_a11y"))

public val HuiCommonUiString.hui_export_success_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_export_success_message_common, "hui_export_success_message_common"))

public val HuiCommonUiString.hui_filtertag_delete_hint_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_filtertag_delete_hint_a11y, "hui_filtertag_delete_hint_a11y"))

/**
 * This is separate from hui_filtertag_delete_hint_a11y above. Each resolves its own R.string id,
 * so changing one leaves the other text as it was.
 */
public val HuiCommonUiString.hui_filtertag_delete_hint_a11y_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_filtertag_delete_hint_a11y_android, "hui_filtertag_delete_hint_a11y_android"))

public val HuiCommonUiString.hui_fluid_category_icon_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fluid_category_icon_a11y, "hui_fluid_category_icon_a11y"))

public val HuiCommonUiString.hui_forward_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_forward_common, "hui_forward_common"))

/**
 * Both forms of this pair are wrapped as UiString.Singular, so no plural rule is applied here. The
 * caller has to pick this __plural_one property or the __plural_other function below by the number
 * itself. This form takes no argument, so no value is substituted into it.
 */
public val HuiCommonUiString.hui_fraction_number_and_a_quarter_a11y__plural_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_a_quarter_a11y__plural_one, "hui_fraction_number_and_a_quarter_a11y__plural_one"))

/**
 * The __plural_other form takes the value as p1 and passes it as the only format argument after
 * the id.
 */
public fun HuiCommonUiString.hui_fraction_number_and_a_quarter_a11y__plural_other(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_a_quarter_a11y__plural_other, "hui_fraction_number_and_a_quarter_a11y__plural_other"), p1)

/**
 * Same split as the quarter pair: the __plural_one property takes no value, and the __plural_other
 * function below takes it as p1.
 */
public val HuiCommonUiString.hui_fraction_number_and_a_third_a11y__plural_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_a_third_a11y__plural_one, "hui_fraction_number_and_a_third_a11y__plural_one"))

public fun HuiCommonUiString.hui_fraction_number_and_a_third_a11y__plural_other(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_a_third_a11y__plural_other, "hui_fraction_number_and_a_third_a11y__plural_other"), p1)

/**
 * Same split: no argument for __plural_one, with p1 passed only to the __plural_other function.
 */
public val HuiCommonUiString.hui_fraction_number_and_one_eighth_a11y__plural_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_one_eighth_a11y__plural_one, "hui_fraction_number_and_one_eighth_a11y__plural_one"))

public fun HuiCommonUiString.hui_fraction_number_and_one_eighth_a11y__plural_other(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_one_eighth_a11y__plural_other, "hui_fraction_number_and_one_eighth_a11y__plural_other"), p1)

/**
 * Same split: no argument for __plural_one, with p1 passed only to the __plural_other function.
 */
public val HuiCommonUiString.hui_fraction_number_and_three_quarter_a11y__plural_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_three_quarter_a11y__plural_one, "hui_fraction_number_and_three_quarter_a11y__plural_one"))

public fun HuiCommonUiString.hui_fraction_number_and_three_quarter_a11y__plural_other(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_three_quarter_a11y__plural_other, "hui_fraction_number_and_three_quarter_a11y__plural_other"), p1)
