@file:JvmName("HuiCommonUiStringKt")

package uistrings.com.ibm.health.ui.common

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.ibmhealth_ui_common.R

// Extension accessors on HuiCommonUiString that wrap the common UI string resources,
// each tagged with its resource key name.
val HuiCommonUiString.epa_login_add_kvnr_hint: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.epa_login_add_kvnr_hint, "epa_login_add_kvnr_hint"),
  )

/**
 * As a getter, this builds a new UiString on every access, so two reads give two separate objects.
 */
val HuiCommonUiString.hui_a_lot_of_search_results: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_a_lot_of_search_results, "hui_a_lot_of_search_results"),
  )

val HuiCommonUiString.hui_activate_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_activate_a11y, "hui_activate_a11y"),
  )

val HuiCommonUiString.hui_activation_timeframe_done_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_activation_timeframe_done_a11y, "hui_activation_timeframe_done_a11y"),
  )

val HuiCommonUiString.hui_active_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_active_a11y, "hui_active_a11y"),
  )

val HuiCommonUiString.hui_add_button_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_add_button_a11y, "hui_add_button_a11y"),
  )

val HuiCommonUiString.hui_adjustable_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_adjustable_a11y, "hui_adjustable_a11y"),
  )

val HuiCommonUiString.hui_alert_share_title_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_alert_share_title_common, "hui_alert_share_title_common"),
  )

/**
 * The plural forms are separate singular resources. The caller picks __plural_one or
 * __plural_other itself, and nothing here chooses the form from p1. For example, a count of 1
 * calls __plural_one(1) and a count of 3 calls __plural_other(3).
 */
fun HuiCommonUiString.hui_amount_documents_a11y__plural_one(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_amount_documents_a11y__plural_one, "hui_amount_documents_a11y__plural_one"),
  p1,
)

/**
 * Keep this paired with __plural_one. Callers branching on a count need both keys to exist, and
 * both take the same single argument.
 */
fun HuiCommonUiString.hui_amount_documents_a11y__plural_other(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_amount_documents_a11y__plural_other, "hui_amount_documents_a11y__plural_other"),
  p1,
)

val HuiCommonUiString.hui_anamnese_action_card_status_1_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_anamnese_action_card_status_1_common, "hui_anamnese_action_card_status_1_common"),
  )

val HuiCommonUiString.hui_anamnese_action_card_status_2_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_anamnese_action_card_status_2_common, "hui_anamnese_action_card_status_2_common"),
  )

val HuiCommonUiString.hui_anamnese_save_data_alert_text_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_anamnese_save_data_alert_text_common, "hui_anamnese_save_data_alert_text_common"),
  )

val HuiCommonUiString.hui_anamnese_save_data_alert_title_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_anamnese_save_data_alert_title_common, "hui_anamnese_save_data_alert_title_common"),
  )

val HuiCommonUiString.hui_back_button_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_back_button_a11y, "hui_back_button_a11y"),
  )

val HuiCommonUiString.hui_back_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_back_common, "hui_back_common"),
  )

val HuiCommonUiString.hui_back_to_service_app: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_back_to_service_app, "hui_back_to_service_app"),
  )

val HuiCommonUiString.hui_blood_group_0_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_blood_group_0_a11y, "hui_blood_group_0_a11y"),
  )

val HuiCommonUiString.hui_blood_group_a_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_blood_group_a_a11y, "hui_blood_group_a_a11y"),
  )

val HuiCommonUiString.hui_blood_group_a_b_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_blood_group_a_b_a11y, "hui_blood_group_a_b_a11y"),
  )

val HuiCommonUiString.hui_blood_group_b_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_blood_group_b_a11y, "hui_blood_group_b_a11y"),
  )

/**
 * Entries whose resource has a placeholder are functions, and the rest are properties. Adding or
 * removing a placeholder in the resource means switching between fun and val, which changes every
 * call site.
 */
fun HuiCommonUiString.hui_blood_group_negative_a11y(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_blood_group_negative_a11y, "hui_blood_group_negative_a11y"),
  p1,
)

/**
 * The sign is in the key, not the argument. p1 is passed unformatted to UiString.Singular
 * alongside the id.
 */
fun HuiCommonUiString.hui_blood_group_positive_a11y(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_blood_group_positive_a11y, "hui_blood_group_positive_a11y"),
  p1,
)

val HuiCommonUiString.hui_bottomsheet_left_action_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_bottomsheet_left_action_common, "hui_bottomsheet_left_action_common"),
  )

val HuiCommonUiString.hui_bottomsheet_right_action_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_bottomsheet_right_action_common, "hui_bottomsheet_right_action_common"),
  )

/**
 * Arguments are passed on in order, so p1 fills the first placeholder and p2 the second. Swapping
 * them at a call site swaps them in the text.
 */
fun HuiCommonUiString.hui_bulleted_list_a11y(p1: Any, p2: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_bulleted_list_a11y, "hui_bulleted_list_a11y"),
  p1,
  p2,
)

val HuiCommonUiString.hui_button_element_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_button_element_a11y, "hui_button_element_a11y"),
  )

val HuiCommonUiString.hui_call_action_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_call_action_a11y, "hui_call_action_a11y"),
  )

val HuiCommonUiString.hui_camera_open_status_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_camera_open_status_a11y, "hui_camera_open_status_a11y"),
  )

/**
 * Shares the p1 parameter shape with hui_camera_permission_access_title, though the two keys are
 * separate resources.
 */
fun HuiCommonUiString.hui_camera_permission_access_denied_title(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_camera_permission_access_denied_title, "hui_camera_permission_access_denied_title"),
  p1,
)

val HuiCommonUiString.hui_camera_permission_access_subtitle: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_camera_permission_access_subtitle, "hui_camera_permission_access_subtitle"),
  )

/**
 * Takes p1 while the matching subtitle takes none. Each entry mirrors only its own resource's
 * argument count.
 */
fun HuiCommonUiString.hui_camera_permission_access_title(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_camera_permission_access_title, "hui_camera_permission_access_title"),
  p1,
)

val HuiCommonUiString.hui_camera_permission_cancel_button: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_camera_permission_cancel_button, "hui_camera_permission_cancel_button"),
  )

val HuiCommonUiString.hui_camera_permission_not_allow_button: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_camera_permission_not_allow_button, "hui_camera_permission_not_allow_button"),
  )

val HuiCommonUiString.hui_camera_permission_ok_button: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_camera_permission_ok_button, "hui_camera_permission_ok_button"),
  )

val HuiCommonUiString.hui_camera_permission_settings_button: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_camera_permission_settings_button, "hui_camera_permission_settings_button"),
  )

/**
 * p1 and p2 are typed Any, so the compiler never checks their count or types against the
 * resource's placeholders. Order at the call site decides which slot each fills.
 */
fun HuiCommonUiString.hui_can_screen_field_digit_accessibility_common(p1: Any, p2: Any): UiString
    = UiString.Singular(
  UiStringSingularId(R.string.hui_can_screen_field_digit_accessibility_common, "hui_can_screen_field_digit_accessibility_common"),
  p1,
  p2,
)

val HuiCommonUiString.hui_cancel_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_cancel_common, "hui_cancel_common"),
  )

val HuiCommonUiString.hui_carry_on_button_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_carry_on_button_a11y, "hui_carry_on_button_a11y"),
  )

val HuiCommonUiString.hui_cases_add_button_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_cases_add_button_common, "hui_cases_add_button_common"),
  )

val HuiCommonUiString.hui_cases_label_common: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_cases_label_common, "hui_cases_label_common"),
  )

val HuiCommonUiString.hui_check_marked_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_check_marked_a11y, "hui_check_marked_a11y"),
  )

val HuiCommonUiString.hui_checkbox_active_hint_a11y_android: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_checkbox_active_hint_a11y_android, "hui_checkbox_active_hint_a11y_android"),
  )

val HuiCommonUiString.hui_checkbox_button_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_checkbox_button_a11y, "hui_checkbox_button_a11y"),
  )

val HuiCommonUiString.hui_checkbox_inactive_hint_a11y_android: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_checkbox_inactive_hint_a11y_android, "hui_checkbox_inactive_hint_a11y_android"),
  )

val HuiCommonUiString.hui_close_button_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_close_button_a11y, "hui_close_button_a11y"),
  )

val HuiCommonUiString.hui_close_login_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_close_login_a11y, "hui_close_login_a11y"),
  )

val HuiCommonUiString.hui_close_more_options_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_close_more_options_a11y, "hui_close_more_options_a11y"),
  )

val HuiCommonUiString.hui_collapse_hint_a11y_android: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_collapse_hint_a11y_android, "hui_collapse_hint_a11y_android"),
  )

val HuiCommonUiString.hui_collapsed_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_collapsed_a11y, "hui_collapsed_a11y"),
  )
