package uistrings.com.ibm.health.ui.common

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.ibmhealth_ui_common.R

/**
 * The receiver is never read in these accessors. It only groups the names under HuiCommonUiString.
 * The second argument of each UiStringSingularId repeats the resource name exactly, so renaming a
 * resource means changing both the R.string reference and this text together.
 */
val HuiCommonUiString.hui_datapool_delete_alert_range_label_common: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_datapool_delete_alert_range_label_common, "hui_datapool_delete_alert_range_label_common"))
/**
 * Each property getter runs on every access and builds a new UiString. Nothing here is cached, so
 * reading the same property twice gives two separate objects.
 */
val HuiCommonUiString.hui_datapool_delete_alert_title_common: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_datapool_delete_alert_title_common, "hui_datapool_delete_alert_title_common"))
val HuiCommonUiString.hui_date_format_a11y_android: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_format_a11y_android, "hui_date_format_a11y_android"))
val HuiCommonUiString.hui_date_format_error_message_a11y_android: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_format_error_message_a11y_android, "hui_date_format_error_message_a11y_android"))
val HuiCommonUiString.hui_date_input_field_format_letters_dd: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_dd, "hui_date_input_field_format_letters_dd"))
val HuiCommonUiString.hui_date_input_field_format_letters_dd_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_dd_a11y, "hui_date_input_field_format_letters_dd_a11y"))
val HuiCommonUiString.hui_date_input_field_format_letters_hh_uppercase: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_hh_uppercase, "hui_date_input_field_format_letters_hh_uppercase"))
val HuiCommonUiString.hui_date_input_field_format_letters_hh_uppercase_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_hh_uppercase_a11y, "hui_date_input_field_format_letters_hh_uppercase_a11y"))
val HuiCommonUiString.hui_date_input_field_format_letters_mm: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_mm, "hui_date_input_field_format_letters_mm"))
val HuiCommonUiString.hui_date_input_field_format_letters_mm_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_mm_a11y, "hui_date_input_field_format_letters_mm_a11y"))
val HuiCommonUiString.hui_date_input_field_format_letters_mm_uppercase: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_mm_uppercase, "hui_date_input_field_format_letters_mm_uppercase"))
val HuiCommonUiString.hui_date_input_field_format_letters_mm_uppercase_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_mm_uppercase_a11y, "hui_date_input_field_format_letters_mm_uppercase_a11y"))
val HuiCommonUiString.hui_date_input_field_format_letters_yyyy: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_yyyy, "hui_date_input_field_format_letters_yyyy"))
val HuiCommonUiString.hui_date_input_field_format_letters_yyyy_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_input_field_format_letters_yyyy_a11y, "hui_date_input_field_format_letters_yyyy_a11y"))

/**
 * No conversion or check is done on p1 here. It is handed on to UiString.Singular exactly as the
 * caller passed it, whatever its type.
 */
fun HuiCommonUiString.hui_date_input_format(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_date_input_format, "hui_date_input_format"),
			p1
	)
}

fun HuiCommonUiString.hui_date_input_format_error(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_date_input_format_error, "hui_date_input_format_error"),
			p1
	)
}

fun HuiCommonUiString.hui_date_input_max_range_error(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_date_input_max_range_error, "hui_date_input_max_range_error"),
			p1
	)
}

fun HuiCommonUiString.hui_date_input_min_range_error(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_date_input_min_range_error, "hui_date_input_min_range_error"),
			p1
	)
}

/**
 * p1 and p2 are passed to UiString.Singular in this order, so swapping them at a call site swaps
 * which value fills which argument slot of the resource text.
 */
fun HuiCommonUiString.hui_date_input_range_error(p1: Any, p2: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_date_input_range_error, "hui_date_input_range_error"),
			p1, p2
	)
}

/**
 * The same ordering rule as the range error above applies: p1 is always the first argument and p2
 * the second.
 */
fun HuiCommonUiString.hui_datetime_a11y(p1: Any, p2: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_datetime_a11y, "hui_datetime_a11y"),
			p1, p2
	)
}

val HuiCommonUiString.hui_day_selection_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_day_selection_a11y, "hui_day_selection_a11y"))

/**
 * Although named for a plural form, this builds a Singular string from one fixed resource. Nothing
 * here looks at p1 to pick a form, so the caller must decide from the count whether to use this
 * accessor or the _plural_other one.
 */
fun HuiCommonUiString.hui_days_common__plural_one(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_days_common__plural_one, "hui_days_common__plural_one"),
			p1
	)
}

/**
 * This is the counterpart of the _plural_one accessor. It also never inspects p1, so it returns
 * this same resource for every count the caller routes to it.
 */
fun HuiCommonUiString.hui_days_common__plural_other(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_days_common__plural_other, "hui_days_common__plural_other"),
			p1
	)
}

val HuiCommonUiString.hui_delete_button_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_delete_button_a11y, "hui_delete_button_a11y"))

fun HuiCommonUiString.hui_delete_button_hint_a11y_android(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_delete_button_hint_a11y_android, "hui_delete_button_hint_a11y_android"),
			p1
	)
}

val HuiCommonUiString.hui_delete_button_message_hint_a11y_android: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_delete_button_message_hint_a11y_android, "hui_delete_button_message_hint_a11y_android"))
val HuiCommonUiString.hui_delete_common: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_delete_common, "hui_delete_common"))
val HuiCommonUiString.hui_delete_input_button_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_delete_input_button_a11y, "hui_delete_input_button_a11y"))
val HuiCommonUiString.hui_delete_value_button_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_delete_value_button_a11y, "hui_delete_value_button_a11y"))
val HuiCommonUiString.hui_dialog_discard_back_data_button: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_discard_back_data_button, "hui_dialog_discard_back_data_button"))
val HuiCommonUiString.hui_dialog_discard_back_data_cta: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_discard_back_data_cta, "hui_dialog_discard_back_data_cta"))
val HuiCommonUiString.hui_dialog_discard_back_data_text: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_discard_back_data_text, "hui_dialog_discard_back_data_text"))
val HuiCommonUiString.hui_dialog_discard_back_data_title: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_discard_back_data_title, "hui_dialog_discard_back_data_title"))
val HuiCommonUiString.hui_dialog_discard_cancel_data_button: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_discard_cancel_data_button, "hui_dialog_discard_cancel_data_button"))
val HuiCommonUiString.hui_dialog_discard_cancel_data_cta: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_discard_cancel_data_cta, "hui_dialog_discard_cancel_data_cta"))
val HuiCommonUiString.hui_dialog_discard_cancel_data_text: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_discard_cancel_data_text, "hui_dialog_discard_cancel_data_text"))
val HuiCommonUiString.hui_dialog_discard_cancel_data_title: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_discard_cancel_data_title, "hui_dialog_discard_cancel_data_title"))
val HuiCommonUiString.hui_dialog_error_send_error_btn_common: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dialog_error_send_error_btn_common, "hui_dialog_error_send_error_btn_common"))
val HuiCommonUiString.hui_dictionary_text_element_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_dictionary_text_element_a11y, "hui_dictionary_text_element_a11y"))
val HuiCommonUiString.hui_document_foto_title_common: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_document_foto_title_common, "hui_document_foto_title_common"))
val HuiCommonUiString.hui_done_button_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_done_button_a11y, "hui_done_button_a11y"))
val HuiCommonUiString.hui_double_tap_to_change_accessibility_android: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_double_tap_to_change_accessibility_android, "hui_double_tap_to_change_accessibility_android"))
val HuiCommonUiString.hui_download_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_download_a11y, "hui_download_a11y"))

fun HuiCommonUiString.hui_download_hint_a11y_android(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_download_hint_a11y_android, "hui_download_hint_a11y_android"),
			p1
	)
}

val HuiCommonUiString.hui_edit_button_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_edit_button_a11y, "hui_edit_button_a11y"))
val HuiCommonUiString.hui_edit_hint_a11y_android: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_edit_hint_a11y_android, "hui_edit_hint_a11y_android"))
val HuiCommonUiString.hui_end_date_entered_before_start_date: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_end_date_entered_before_start_date, "hui_end_date_entered_before_start_date"))
