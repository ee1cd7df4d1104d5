@file:JvmName("HuiCommonUiStringKt")

package uistrings.com.ibm.health.ui.common

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.ibmhealth_ui_common.R

// Top-level string accessors on HuiCommonUiString build UiString values for
// camera scan, error, loading, confidentiality, consent and connector messages.

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_damaged_cancel_button(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_damaged_cancel_button,
        uniqueId = "hui_common_add_qr_camera_scan_damaged_cancel_button",
    )
)

/**
 * Every accessor builds a new UiString.Singular on each call and repeats the resource name as
 * uniqueId next to the generated R.string int. Android regenerates that int on each build, while
 * the string stays fixed, so renaming a resource means editing both values or they will no longer
 * match. From Java, these functions are static methods on HuiCommonUiStringKt that take the
 * HuiCommonUiString receiver as their first argument.
 */
fun HuiCommonUiString.getHui_common_add_qr_camera_scan_damaged_scan_button(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_damaged_scan_button,
        uniqueId = "hui_common_add_qr_camera_scan_damaged_scan_button",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_damaged_text(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_damaged_text,
        uniqueId = "hui_common_add_qr_camera_scan_damaged_text",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_damaged_title(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_damaged_title,
        uniqueId = "hui_common_add_qr_camera_scan_damaged_title",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_interrupted_cancel_button(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_interrupted_cancel_button,
        uniqueId = "hui_common_add_qr_camera_scan_interrupted_cancel_button",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_interrupted_scan_button(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_interrupted_scan_button,
        uniqueId = "hui_common_add_qr_camera_scan_interrupted_scan_button",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_interrupted_text(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_interrupted_text,
        uniqueId = "hui_common_add_qr_camera_scan_interrupted_text",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_interrupted_title(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_interrupted_title,
        uniqueId = "hui_common_add_qr_camera_scan_interrupted_title",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_not_found_cancel_button(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_not_found_cancel_button,
        uniqueId = "hui_common_add_qr_camera_scan_not_found_cancel_button",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_not_found_scan_button(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_not_found_scan_button,
        uniqueId = "hui_common_add_qr_camera_scan_not_found_scan_button",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_not_found_text(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_not_found_text,
        uniqueId = "hui_common_add_qr_camera_scan_not_found_text",
    )
)

fun HuiCommonUiString.getHui_common_add_qr_camera_scan_not_found_title(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_not_found_title,
        uniqueId = "hui_common_add_qr_camera_scan_not_found_title",
    )
)

/**
 * Parameterless accessors use the get prefix. The ones that take arguments, like the next one,
 * drop it, so a search by prefix alone misses them.
 */
fun HuiCommonUiString.getHui_common_camera_scan_no_access_cta(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_camera_scan_no_access_cta,
        uniqueId = "hui_common_camera_scan_no_access_cta",
    )
)

/**
 * p1 is typed Any, so the compiler accepts any value here. It is passed to UiString.Singular after
 * the id as the only extra argument.
 */
fun HuiCommonUiString.hui_common_camera_scan_no_access_text(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_camera_scan_no_access_text,
        uniqueId = "hui_common_camera_scan_no_access_text",
    ),
    p1
)

fun HuiCommonUiString.getHui_common_camera_scan_no_access_title(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_camera_scan_no_access_title,
        uniqueId = "hui_common_camera_scan_no_access_title",
    )
)

/**
 * This accessor and the next one form a title and subtitle pair. Each one resolves its own
 * resource independently, so either can be used alone.
 */
fun HuiCommonUiString.getHui_common_encrypted_notification_fallback_subtitle(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_encrypted_notification_fallback_subtitle,
        uniqueId = "hui_common_encrypted_notification_fallback_subtitle",
    )
)

fun HuiCommonUiString.getHui_common_encrypted_notification_fallback_title(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_encrypted_notification_fallback_title,
        uniqueId = "hui_common_encrypted_notification_fallback_title",
    )
)

fun HuiCommonUiString.getHui_common_error_choice_group_selection_required(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_choice_group_selection_required,
        uniqueId = "hui_common_error_choice_group_selection_required",
    )
)

fun HuiCommonUiString.getHui_common_error_email_format(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_email_format,
        uniqueId = "hui_common_error_email_format",
    )
)

fun HuiCommonUiString.getHui_common_error_email_not_valid(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_email_not_valid,
        uniqueId = "hui_common_error_email_not_valid",
    )
)

fun HuiCommonUiString.getHui_common_error_input_format(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_input_format,
        uniqueId = "hui_common_error_input_format",
    )
)

fun HuiCommonUiString.getHui_common_error_input_required(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_input_required,
        uniqueId = "hui_common_error_input_required",
    )
)

fun HuiCommonUiString.getHui_common_error_kvnr_format(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_kvnr_format,
        uniqueId = "hui_common_error_kvnr_format",
    )
)

fun HuiCommonUiString.getHui_common_error_no_selection_yet_a11y(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_no_selection_yet_a11y,
        uniqueId = "hui_common_error_no_selection_yet_a11y",
    )
)

fun HuiCommonUiString.getHui_common_error_number_below_one(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_number_below_one,
        uniqueId = "hui_common_error_number_below_one",
    )
)

fun HuiCommonUiString.getHui_common_error_selection_required(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_selection_required,
        uniqueId = "hui_common_error_selection_required",
    )
)

/**
 * p1 and p2 go to UiString.Singular in exactly this order. Both are Any, so swapped arguments at a
 * call site still compile. For example, hui_common_input_error_number_range(1, 10) passes 1 first
 * and 10 second, and (10, 1) passes them the other way round with no error.
 */
fun HuiCommonUiString.hui_common_input_error_number_range(
    p1: Any,
    p2: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_input_error_number_range,
        uniqueId = "hui_common_input_error_number_range",
    ),
    p1,
    p2
)

fun HuiCommonUiString.getHui_common_loading_error_message(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_loading_error_message,
        uniqueId = "hui_common_loading_error_message",
    )
)

fun HuiCommonUiString.getHui_common_loading_message(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_loading_message,
        uniqueId = "hui_common_loading_message",
    )
)

fun HuiCommonUiString.getHui_common_loading_repeat(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_loading_repeat,
        uniqueId = "hui_common_loading_repeat",
    )
)

fun HuiCommonUiString.getHui_confidentiality_confidentiall_a11y(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confidentiality_confidentiall_a11y,
        uniqueId = "hui_confidentiality_confidentiall_a11y",
    )
)

fun HuiCommonUiString.getHui_confidentiality_normal_a11y(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confidentiality_normal_a11y,
        uniqueId = "hui_confidentiality_normal_a11y",
    )
)

/**
 * The single Any argument is passed through unchanged after the id. Whatever the caller supplies,
 * including another UiString, reaches UiString.Singular as is.
 */
fun HuiCommonUiString.hui_confidentiality_status_a11y(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confidentiality_status_a11y,
        uniqueId = "hui_confidentiality_status_a11y",
    ),
    p1
)

fun HuiCommonUiString.getHui_confidentiality_very_confidentiall_a11y(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confidentiality_very_confidentiall_a11y,
        uniqueId = "hui_confidentiality_very_confidentiall_a11y",
    )
)

fun HuiCommonUiString.getHui_confirm_button_a11y(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confirm_button_a11y,
        uniqueId = "hui_confirm_button_a11y",
    )
)

fun HuiCommonUiString.getHui_confirm_common(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confirm_common,
        uniqueId = "hui_confirm_common",
    )
)

/**
 * Same positional rule as the range accessor: p1 is passed before p2, and nothing stops callers
 * from swapping them, since both are Any.
 */
fun HuiCommonUiString.hui_connector_date_and_time_till_a11y(
    p1: Any,
    p2: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_connector_date_and_time_till_a11y,
        uniqueId = "hui_connector_date_and_time_till_a11y",
    ),
    p1,
    p2
)

/**
 * p1 then p2, in that order, with no type check on either. Keep call sites consistent with this
 * order when changing the resource text.
 */
fun HuiCommonUiString.hui_connector_generally_to_a11y(
    p1: Any,
    p2: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_connector_generally_to_a11y,
        uniqueId = "hui_connector_generally_to_a11y",
    ),
    p1,
    p2
)

/**
 * Takes one Any argument passed after the id. The shown code does not convert or format it, so
 * whatever form the caller gives is what UiString.Singular receives.
 */
fun HuiCommonUiString.hui_consent_granted_at_common(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_consent_granted_at_common,
        uniqueId = "hui_consent_granted_at_common",
    ),
    p1
)

/**
 * Mirrors the granted accessor above, with one Any argument passed through unchanged. Changing one
 * of the pair does not change the other.
 */
fun HuiCommonUiString.hui_consent_revoked_at_common(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_consent_revoked_at_common,
        uniqueId = "hui_consent_revoked_at_common",
    ),
    p1
)

fun HuiCommonUiString.getHui_continue_button_a11y(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_continue_button_a11y,
        uniqueId = "hui_continue_button_a11y",
    )
)

fun HuiCommonUiString.getHui_continue_common(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_continue_common,
        uniqueId = "hui_continue_common",
    )
)

fun HuiCommonUiString.getHui_creme_category_icon_a11y(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_creme_category_icon_a11y,
        uniqueId = "hui_creme_category_icon_a11y",
    )
)

/**
 * One Any argument passed after the id, with no conversion in this function.
 */
fun HuiCommonUiString.hui_current_selection_common(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_current_selection_common,
        uniqueId = "hui_current_selection_common",
    ),
    p1
)

fun HuiCommonUiString.getHui_danger_text_element_a11y(): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_danger_text_element_a11y,
        uniqueId = "hui_danger_text_element_a11y",
    )
)
