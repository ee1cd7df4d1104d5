/*
 * Maps the common UI string and plural resources to UiString values, pairing each R id with its
 * resource name as a key, so screens get text through a HuiCommonUiString receiver rather than raw
 * ids. Entries without placeholders are extension properties. Entries with placeholders are
 * extension functions that forward p1 and p2, in that order, to UiString.Singular. The
 * count-driven entries at the end take an Int and build UiString.Plural from an R.plurals id. No
 * state is shared, so the accessors can be used in any order. JvmName keeps the Java facade at
 * HuiCommonUiStringKt, where the file name alone would give HuiCommonUiStringKtKt.
 */
@file:JvmName("HuiCommonUiStringKt")

package uistrings.com.ibm.health.ui.common

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringPluralId
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.ibmhealth_ui_common.R

// Extension accessors on HuiCommonUiString that wrap the common UI string resources,
// each tagged with its resource key name.
val HuiCommonUiString.epa_login_add_kvnr_hint: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.epa_login_add_kvnr_hint, "epa_login_add_kvnr_hint"),
  )

/**
 * Kotlin gives extension properties no backing field and allows no initializer on them, so each
 * entry of this kind has to be written with get(). A form such as val HuiCommonUiString.x:
 * UiString = ... would not build. The trailing comma after the id argument is accepted syntax and
 * adds no second argument, so this call passes the id alone.
 */
val HuiCommonUiString.hui_a_lot_of_search_results: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_a_lot_of_search_results, "hui_a_lot_of_search_results"),
  )

/**
 * The Int id and the String key are passed by position, so their order is fixed by the
 * UiStringSingularId constructor. Swapping them fails to build because the types differ. Copying
 * the key literal from a neighbouring entry does build, though, and leaves id and key naming
 * different resources; nothing in this file detects that.
 */
val HuiCommonUiString.hui_activate_a11y: UiString
  get() = UiString.Singular(
    UiStringSingularId(R.string.hui_activate_a11y, "hui_activate_a11y"),
  )

/**
 * From Java, a property getter is named by putting get before the property name with its first
 * letter upper-cased. This entry is therefore read as
 * HuiCommonUiStringKt.getHui_activation_timeframe_done_a11y(receiver), and renaming the Kotlin
 * property also renames that Java method.
 */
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
 * The one and other forms of this text are two separate R.string entries, each with its own
 * accessor, and nothing here inspects p1 to choose between them. For example,
 * hui_amount_documents_a11y__plural_one(1) builds a Singular keyed
 * "hui_amount_documents_a11y__plural_one" with argument 1. Passing 5 instead still picks this same
 * entry, because only the accessor name decides.
 */
fun HuiCommonUiString.hui_amount_documents_a11y__plural_one(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_amount_documents_a11y__plural_one, "hui_amount_documents_a11y__plural_one"),
  p1,
)

/**
 * Unlike the R.plurals accessors at the end of the file, this entry references R.string and builds
 * UiString.Singular, so the quantity form is fixed by which accessor the caller names. Any value,
 * including one that would need the one form, goes through unchanged as the single argument.
 */
fun HuiCommonUiString.hui_amount_documents_a11y__plural_other(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_amount_documents_a11y__plural_other, "hui_amount_documents_a11y__plural_other"),
  p1,
)

/**
 * The two status entries differ only by the number in their names. No accessor here maps a number
 * to one of them, so each is reached only by naming it directly.
 */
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

/**
 * Each blood group has its own resource and accessor. No function here takes a group value and
 * selects among these four, so each entry is reached only by its own name. Adding a group means
 * adding a resource, an accessor and a matching key together.
 */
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
 * p1 is declared as non-null Any, so Kotlin callers cannot pass null, and a Java caller that
 * passes null is stopped by Kotlin's parameter check on entry, before any UiString is built. Any
 * other type is accepted and forwarded unchanged, since nothing here narrows or converts it.
 */
fun HuiCommonUiString.hui_blood_group_negative_a11y(p1: Any): UiString =
    UiString.Singular(
  UiStringSingularId(R.string.hui_blood_group_negative_a11y, "hui_blood_group_negative_a11y"),
  p1,
)

/**
 * The positive variant has the same shape as the negative one above: one Any argument forwarded as
 * the only format argument. The two differ only in resource id and key, so editing the text of one
 * resource leaves the other accessor untouched.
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
 * The two arguments are passed in declaration order, p1 before p2, with nothing in between. A call
 * hui_bulleted_list_a11y("a", "b") hands over "a" then "b". Reversing them at the call site still
 * builds, because both are Any, so only the callers keep the order right.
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
 * This title takes an argument, while the subtitle and the button entries in the same group are
 * properties. Giving a resource a placeholder, or removing one, means switching its accessor
 * between property and function. That changes every use from .name to .name(arg), or back.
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
 * This two-argument entry forwards p1 and p2 as given, so a call with (3, 6) passes 3 first and 6
 * second. The = that starts the next line belongs to this declaration, so the body is a single
 * expression and the function returns the built UiString.
 */
fun HuiCommonUiString.hui_can_screen_field_digit_accessibility_common(p1: Any, p2: Any): UiString
    = UiString.Singular(
  UiStringSingularId(R.string.hui_can_screen_field_digit_accessibility_common, "hui_can_screen_field_digit_accessibility_common"),
  p1,
  p2,
)

/**
 * hui_cancel_common and the camera permission cancel button above are separate resources with
 * separate keys. Editing the text of one leaves the other as it was, and neither accessor falls
 * back to the other.
 */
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

/**
 * The active and inactive hints are two entries, and no accessor here chooses between them by any
 * state; each is returned only when asked for by name. The _android suffix is part of both the R
 * name and the key, so it has to appear in both.
 */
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

// Top-level string accessors on HuiCommonUiString build UiString values for
// camera scan, error, loading, confidentiality, consent and connector messages.

val HuiCommonUiString.hui_common_add_qr_camera_scan_damaged_cancel_button: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_damaged_cancel_button,
        key = "hui_common_add_qr_camera_scan_damaged_cancel_button",
    )
)

/**
 * Every accessor builds a new UiString.Singular on each call and repeats the resource name as
 * key next to the generated R.string int. Android regenerates that int on each build, while
 * the string stays fixed, so renaming a resource means editing both values or they will no longer
 * match. From Java, their getters are static methods on HuiCommonUiStringKt that take the
 * HuiCommonUiString receiver as their first argument.
 */
val HuiCommonUiString.hui_common_add_qr_camera_scan_damaged_scan_button: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_damaged_scan_button,
        key = "hui_common_add_qr_camera_scan_damaged_scan_button",
    )
)

/**
 * From here on the arguments are named. A call written with id = and key = keeps building if the
 * constructor parameters are reordered, but stops building if they are renamed. The positional
 * calls elsewhere in the file behave the other way round. Both styles yield the same
 * UiStringSingularId for the same values.
 */
val HuiCommonUiString.hui_common_add_qr_camera_scan_damaged_text: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_damaged_text,
        key = "hui_common_add_qr_camera_scan_damaged_text",
    )
)

/**
 * Two different parameters are both called id here. The outer one takes the UiStringSingularId and
 * the inner one takes the Int from R.string. Because their types differ, passing the R constant
 * directly to the outer id would not build.
 */
val HuiCommonUiString.hui_common_add_qr_camera_scan_damaged_title: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_damaged_title,
        key = "hui_common_add_qr_camera_scan_damaged_title",
    )
)

val HuiCommonUiString.hui_common_add_qr_camera_scan_interrupted_cancel_button: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_interrupted_cancel_button,
        key = "hui_common_add_qr_camera_scan_interrupted_cancel_button",
    )
)

val HuiCommonUiString.hui_common_add_qr_camera_scan_interrupted_scan_button: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_interrupted_scan_button,
        key = "hui_common_add_qr_camera_scan_interrupted_scan_button",
    )
)

val HuiCommonUiString.hui_common_add_qr_camera_scan_interrupted_text: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_interrupted_text,
        key = "hui_common_add_qr_camera_scan_interrupted_text",
    )
)

val HuiCommonUiString.hui_common_add_qr_camera_scan_interrupted_title: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_interrupted_title,
        key = "hui_common_add_qr_camera_scan_interrupted_title",
    )
)

val HuiCommonUiString.hui_common_add_qr_camera_scan_not_found_cancel_button: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_not_found_cancel_button,
        key = "hui_common_add_qr_camera_scan_not_found_cancel_button",
    )
)

val HuiCommonUiString.hui_common_add_qr_camera_scan_not_found_scan_button: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_not_found_scan_button,
        key = "hui_common_add_qr_camera_scan_not_found_scan_button",
    )
)

val HuiCommonUiString.hui_common_add_qr_camera_scan_not_found_text: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_not_found_text,
        key = "hui_common_add_qr_camera_scan_not_found_text",
    )
)

val HuiCommonUiString.hui_common_add_qr_camera_scan_not_found_title: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_add_qr_camera_scan_not_found_title,
        key = "hui_common_add_qr_camera_scan_not_found_title",
    )
)

/**
 * The call to action of the no-access group is a property, while its text below needs an argument.
 * The three entries of that group are therefore reached in two call styles.
 */
val HuiCommonUiString.hui_common_camera_scan_no_access_cta: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_camera_scan_no_access_cta,
        key = "hui_common_camera_scan_no_access_cta",
    )
)

/**
 * p1 follows the named id as a positional argument. Kotlin accepts that mix only while every named
 * argument sits in its own position, so this call depends on id being the first parameter of
 * UiString.Singular. Moving that parameter would break every accessor that mixes a named id with a
 * positional argument.
 */
fun HuiCommonUiString.hui_common_camera_scan_no_access_text(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_camera_scan_no_access_text,
        key = "hui_common_camera_scan_no_access_text",
    ),
    p1
)

val HuiCommonUiString.hui_common_camera_scan_no_access_title: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_camera_scan_no_access_title,
        key = "hui_common_camera_scan_no_access_title",
    )
)

/**
 * Title and subtitle for the encrypted notification fallback are separate properties. Reading both
 * takes two accessor calls, each building its own value from its own id and key.
 */
val HuiCommonUiString.hui_common_encrypted_notification_fallback_subtitle: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_encrypted_notification_fallback_subtitle,
        key = "hui_common_encrypted_notification_fallback_subtitle",
    )
)

val HuiCommonUiString.hui_common_encrypted_notification_fallback_title: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_encrypted_notification_fallback_title,
        key = "hui_common_encrypted_notification_fallback_title",
    )
)

val HuiCommonUiString.hui_common_error_choice_group_selection_required: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_choice_group_selection_required,
        key = "hui_common_error_choice_group_selection_required",
    )
)

val HuiCommonUiString.hui_common_error_email_format: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_email_format,
        key = "hui_common_error_email_format",
    )
)

val HuiCommonUiString.hui_common_error_email_not_valid: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_email_not_valid,
        key = "hui_common_error_email_not_valid",
    )
)

val HuiCommonUiString.hui_common_error_input_format: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_input_format,
        key = "hui_common_error_input_format",
    )
)

val HuiCommonUiString.hui_common_error_input_required: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_input_required,
        key = "hui_common_error_input_required",
    )
)

val HuiCommonUiString.hui_common_error_kvnr_format: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_kvnr_format,
        key = "hui_common_error_kvnr_format",
    )
)

val HuiCommonUiString.hui_common_error_no_selection_yet_a11y: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_no_selection_yet_a11y,
        key = "hui_common_error_no_selection_yet_a11y",
    )
)

val HuiCommonUiString.hui_common_error_number_below_one: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_number_below_one,
        key = "hui_common_error_number_below_one",
    )
)

val HuiCommonUiString.hui_common_error_selection_required: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_error_selection_required,
        key = "hui_common_error_selection_required",
    )
)

/**
 * A call hui_common_input_error_number_range(1, 10) forwards 1 then 10 in that order. No check
 * here relates the two values, so passing them reversed or equal still builds the same kind of
 * UiString with those arguments as given.
 */
fun HuiCommonUiString.hui_common_input_error_number_range(
    p1: Any,
    p2: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_input_error_number_range,
        key = "hui_common_input_error_number_range",
    ),
    p1,
    p2
)

/**
 * The loading message, loading error message and repeat entries are three independent properties.
 * None of them takes an argument, so these texts carry no detail such as an error code through
 * this file.
 */
val HuiCommonUiString.hui_common_loading_error_message: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_loading_error_message,
        key = "hui_common_loading_error_message",
    )
)

val HuiCommonUiString.hui_common_loading_message: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_loading_message,
        key = "hui_common_loading_message",
    )
)

val HuiCommonUiString.hui_common_loading_repeat: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_common_loading_repeat,
        key = "hui_common_loading_repeat",
    )
)

val HuiCommonUiString.hui_confidentiality_confidentiall_a11y: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confidentiality_confidentiall_a11y,
        key = "hui_confidentiality_confidentiall_a11y",
    )
)

val HuiCommonUiString.hui_confidentiality_normal_a11y: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confidentiality_normal_a11y,
        key = "hui_confidentiality_normal_a11y",
    )
)

/**
 * Whatever p1 holds, plain text or another object, is forwarded as it is. Nothing here links p1 to
 * the three confidentiality level entries around it, so this accessor never chooses one of those
 * texts itself.
 */
fun HuiCommonUiString.hui_confidentiality_status_a11y(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confidentiality_status_a11y,
        key = "hui_confidentiality_status_a11y",
    ),
    p1
)

val HuiCommonUiString.hui_confidentiality_very_confidentiall_a11y: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confidentiality_very_confidentiall_a11y,
        key = "hui_confidentiality_very_confidentiall_a11y",
    )
)

val HuiCommonUiString.hui_confirm_button_a11y: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confirm_button_a11y,
        key = "hui_confirm_button_a11y",
    )
)

val HuiCommonUiString.hui_confirm_common: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_confirm_common,
        key = "hui_confirm_common",
    )
)

/**
 * Two arguments reach UiString.Singular in the order p1, p2. The generally_to entry below has the
 * same two-argument shape, so the two can be swapped at a call site without a build error while
 * yielding different resources.
 */
fun HuiCommonUiString.hui_connector_date_and_time_till_a11y(
    p1: Any,
    p2: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_connector_date_and_time_till_a11y,
        key = "hui_connector_date_and_time_till_a11y",
    ),
    p1,
    p2
)

fun HuiCommonUiString.hui_connector_generally_to_a11y(
    p1: Any,
    p2: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_connector_generally_to_a11y,
        key = "hui_connector_generally_to_a11y",
    ),
    p1,
    p2
)

/**
 * No date or time formatting happens here; p1 is passed to UiString.Singular exactly as received.
 * The revoked variant below is built the same way, so both texts show whatever form the caller
 * supplies.
 */
fun HuiCommonUiString.hui_consent_granted_at_common(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_consent_granted_at_common,
        key = "hui_consent_granted_at_common",
    ),
    p1
)

fun HuiCommonUiString.hui_consent_revoked_at_common(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_consent_revoked_at_common,
        key = "hui_consent_revoked_at_common",
    ),
    p1
)

val HuiCommonUiString.hui_continue_button_a11y: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_continue_button_a11y,
        key = "hui_continue_button_a11y",
    )
)

val HuiCommonUiString.hui_continue_common: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_continue_common,
        key = "hui_continue_common",
    )
)

val HuiCommonUiString.hui_creme_category_icon_a11y: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_creme_category_icon_a11y,
        key = "hui_creme_category_icon_a11y",
    )
)

/**
 * The current selection arrives as p1 and is the only format argument. An empty value is still
 * forwarded, because this function does no check on content.
 */
fun HuiCommonUiString.hui_current_selection_common(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_current_selection_common,
        key = "hui_current_selection_common",
    ),
    p1
)

val HuiCommonUiString.hui_danger_text_element_a11y: UiString get() = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_danger_text_element_a11y,
        key = "hui_danger_text_element_a11y",
    )
)

/**
 * From here the entries switch to a compact one-line style with positional arguments and tab
 * indentation. The layout has no effect on behaviour: each getter still passes only the id and
 * key, with no format arguments.
 */
val HuiCommonUiString.hui_datapool_delete_alert_range_label_common: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_datapool_delete_alert_range_label_common, "hui_datapool_delete_alert_range_label_common"))
val HuiCommonUiString.hui_datapool_delete_alert_title_common: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_datapool_delete_alert_title_common, "hui_datapool_delete_alert_title_common"))
val HuiCommonUiString.hui_date_format_a11y_android: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_format_a11y_android, "hui_date_format_a11y_android"))
val HuiCommonUiString.hui_date_format_error_message_a11y_android: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_date_format_error_message_a11y_android, "hui_date_format_error_message_a11y_android"))
/**
 * Each date format letter comes as a plain entry and an _a11y entry with separate resources, keys
 * and accessors. Neither is derived from the other, so changing the text behind dd leaves dd_a11y
 * as it was. The hh_uppercase, mm, mm_uppercase and yyyy pairs work the same way.
 */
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
 * The block body with an explicit return builds the same value as the expression-bodied accessors;
 * only the layout differs. p1 is the sole format argument after the id.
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
 * A range error takes two arguments, while the min and max errors above take one each. Calling
 * this with (a, b) passes a then b, and nothing here compares the two values.
 */
fun HuiCommonUiString.hui_date_input_range_error(p1: Any, p2: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_date_input_range_error, "hui_date_input_range_error"),
			p1, p2
	)
}

/**
 * Date and time come in as p1 and p2 and are forwarded in that order without formatting. Both
 * parameters are required, so one combined value cannot be passed alone.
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
 * The days text is reachable three ways. This __plural_one accessor and the __plural_other one
 * below use R.string entries, and hui_days_common(count) at the end uses an R.plurals entry. For
 * three days, hui_days_common__plural_other(3) passes 3 as a format argument, whereas
 * hui_days_common(3) passes 3 as the count to UiString.Plural. These are different resources and
 * keys.
 */
fun HuiCommonUiString.hui_days_common__plural_one(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_days_common__plural_one, "hui_days_common__plural_one"),
			p1
	)
}

fun HuiCommonUiString.hui_days_common__plural_other(p1: Any): UiString {
	return UiString.Singular(
			UiStringSingularId(R.string.hui_days_common__plural_other, "hui_days_common__plural_other"),
			p1
	)
}

val HuiCommonUiString.hui_delete_button_a11y: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_delete_button_a11y, "hui_delete_button_a11y"))

/**
 * This hint takes p1, while the delete button label above takes none. p1 is forwarded with no
 * conversion, so whatever object is passed reaches UiString as it is.
 */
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
/**
 * The discard dialogs come in two sets of four entries, one for back and one for cancel, each with
 * a button, cta, text and title. The sets share no resource, so changing the wording of the back
 * set does not change the cancel set.
 */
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

/**
 * p1 is forwarded as the single argument to the download hint, in the same shape as the share and
 * delete hints elsewhere in the file.
 */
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
/**
 * The end-before-start text is a property with no argument, while the later-than-max text below
 * takes one. The two are separate entries, and neither refers to the other.
 */
val HuiCommonUiString.hui_end_date_entered_before_start_date: UiString
	get() = UiString.Singular(UiStringSingularId(R.string.hui_end_date_entered_before_start_date, "hui_end_date_entered_before_start_date"))

/**
 * public is Kotlin's default visibility, so it changes nothing compared with the unmarked
 * accessors above. The trailing comma after p1 is allowed syntax and does not add a parameter.
 */
public fun HuiCommonUiString.hui_end_date_entered_later_then_max_date(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_end_date_entered_later_then_max_date, "hui_end_date_entered_later_then_max_date"), p1)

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
 * The status arrives as p1 and is forwarded unchanged; this accessor does not look up a status
 * text itself.
 */
public fun HuiCommonUiString.hui_entry_with_status_a11y(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_entry_with_status_a11y, "hui_entry_with_status_a11y"), p1)

public val HuiCommonUiString.hui_error_app_technical_message_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_app_technical_message_common, "hui_error_app_technical_message_common"))

public val HuiCommonUiString.hui_error_app_technical_title: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_error_app_technical_title, "hui_error_app_technical_title"))

/**
 * Most error entries come as a title and message pair with separate keys, such as the connection
 * title and message. A screen that shows both has to read two accessors, because they are not
 * bundled into one value here.
 */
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

/**
 * Two delete hints exist for filter tags, one with and one without the _android suffix. They are
 * separate entries with their own keys, and nothing here picks one by platform.
 */
public val HuiCommonUiString.hui_filtertag_delete_hint_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_filtertag_delete_hint_a11y, "hui_filtertag_delete_hint_a11y"))

public val HuiCommonUiString.hui_filtertag_delete_hint_a11y_android: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_filtertag_delete_hint_a11y_android, "hui_filtertag_delete_hint_a11y_android"))

public val HuiCommonUiString.hui_fluid_category_icon_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fluid_category_icon_a11y, "hui_fluid_category_icon_a11y"))

public val HuiCommonUiString.hui_forward_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_forward_common, "hui_forward_common"))

/**
 * The one form of this fraction is a property with no argument, while the other form below takes
 * p1, so only the other form carries a value into the text. Calling the other form with 2 passes 2
 * as its single format argument, while the one form is read as a plain property.
 */
public val HuiCommonUiString.hui_fraction_number_and_a_quarter_a11y__plural_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_a_quarter_a11y__plural_one, "hui_fraction_number_and_a_quarter_a11y__plural_one"))

public fun HuiCommonUiString.hui_fraction_number_and_a_quarter_a11y__plural_other(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_a_quarter_a11y__plural_other, "hui_fraction_number_and_a_quarter_a11y__plural_other"), p1)

public val HuiCommonUiString.hui_fraction_number_and_a_third_a11y__plural_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_a_third_a11y__plural_one, "hui_fraction_number_and_a_third_a11y__plural_one"))

public fun HuiCommonUiString.hui_fraction_number_and_a_third_a11y__plural_other(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_a_third_a11y__plural_other, "hui_fraction_number_and_a_third_a11y__plural_other"), p1)

public val HuiCommonUiString.hui_fraction_number_and_one_eighth_a11y__plural_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_one_eighth_a11y__plural_one, "hui_fraction_number_and_one_eighth_a11y__plural_one"))

public fun HuiCommonUiString.hui_fraction_number_and_one_eighth_a11y__plural_other(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_one_eighth_a11y__plural_other, "hui_fraction_number_and_one_eighth_a11y__plural_other"), p1)

public val HuiCommonUiString.hui_fraction_number_and_three_quarter_a11y__plural_one: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_three_quarter_a11y__plural_one, "hui_fraction_number_and_three_quarter_a11y__plural_one"))

public fun HuiCommonUiString.hui_fraction_number_and_three_quarter_a11y__plural_other(
    p1: Any,
): UiString = UiString.Singular(UiStringSingularId(R.string.hui_fraction_number_and_three_quarter_a11y__plural_other, "hui_fraction_number_and_three_quarter_a11y__plural_other"), p1)

/**
 * The two arguments are passed in order. This entry, the option context entry below and the screen
 * context entry further down share the same two-Any shape, so mixing them up at a call site builds
 * without error.
 */
fun HuiCommonUiString.hui_general_context_a11y(p1: Any, p2: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_general_context_a11y, "hui_general_context_a11y"), p1, p2)
val HuiCommonUiString.hui_news_available_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_news_available_a11y, "hui_news_available_a11y"))
val HuiCommonUiString.hui_no_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_no_common, "hui_no_common"))
val HuiCommonUiString.hui_notifications_button_a11y: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_notifications_button_a11y, "hui_notifications_button_a11y"))
val HuiCommonUiString.hui_ok_common: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_ok_common, "hui_ok_common"))
fun HuiCommonUiString.hui_option_context_a11y(p1: Any, p2: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_option_context_a11y, "hui_option_context_a11y"), p1, p2)

/**
 * The receiver is never read in the body and only groups these accessors under HuiCommonUiString.
 * As a getter with no backing field, every access builds a new UiString rather than returning a
 * shared instance. The resource id and key must name the same entry. The key repeats
 * the resource name character for character, so renaming one without the other leaves them
 * pointing at different things.
 */
val HuiCommonUiString.hui_pill_category_icon_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_pill_category_icon_a11y,
            key = "hui_pill_category_icon_a11y"
        )
    )

val HuiCommonUiString.hui_pin_input_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_pin_input_a11y,
            key = "hui_pin_input_a11y"
        )
    )

val HuiCommonUiString.hui_powder_category_icon_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_powder_category_icon_a11y,
            key = "hui_powder_category_icon_a11y"
        )
    )

/**
 * No arithmetic and no percent sign are added here; p1 goes through as received. A call with 42
 * forwards 42, and a value such as 0.42 is forwarded as 0.42 without scaling.
 */
fun HuiCommonUiString.hui_progress_bar_percentage_a11y(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_progress_bar_percentage_a11y,
        key = "hui_progress_bar_percentage_a11y"
    ),
    p1
)

val HuiCommonUiString.hui_promo_card_element_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_promo_card_element_a11y,
            key = "hui_promo_card_element_a11y"
        )
    )

/**
 * The apply button text takes one argument, forwarded unchanged. Zero or any other value is passed
 * the same way, since no check is made on it.
 */
fun HuiCommonUiString.hui_protocol_filter_apply_button_a11y(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_protocol_filter_apply_button_a11y,
        key = "hui_protocol_filter_apply_button_a11y"
    ),
    p1
)

val HuiCommonUiString.hui_protocol_item_status_error_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_protocol_item_status_error_common,
            key = "hui_protocol_item_status_error_common"
        )
    )

val HuiCommonUiString.hui_protocol_item_status_success_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_protocol_item_status_success_common,
            key = "hui_protocol_item_status_success_common"
        )
    )

/**
 * The push notification dialog has info, text and title entries as properties, and the missing
 * permission dialog below has four more. None of these takes an argument.
 */
val HuiCommonUiString.hui_push_notification_dialog_info: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_push_notification_dialog_info,
            key = "hui_push_notification_dialog_info"
        )
    )

val HuiCommonUiString.hui_push_notification_dialog_text: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_push_notification_dialog_text,
            key = "hui_push_notification_dialog_text"
        )
    )

val HuiCommonUiString.hui_push_notification_dialog_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_push_notification_dialog_title,
            key = "hui_push_notification_dialog_title"
        )
    )

/**
 * The long property name pushes the type and the id and key values onto following lines. The line
 * breaks change only the layout; the values follow the same id and key form used everywhere else.
 */
val HuiCommonUiString.hui_push_notification_missing_permission_dialog_actions_cancel:
        UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id =
                R.string.hui_push_notification_missing_permission_dialog_actions_cancel,
            key =
                "hui_push_notification_missing_permission_dialog_actions_cancel"
        )
    )

val HuiCommonUiString.hui_push_notification_missing_permission_dialog_actions_show_app_settings:
        UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id =
                R.string.hui_push_notification_missing_permission_dialog_actions_show_app_settings,
            key =
                "hui_push_notification_missing_permission_dialog_actions_show_app_settings"
        )
    )

val HuiCommonUiString.hui_push_notification_missing_permission_dialog_message:
        UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_push_notification_missing_permission_dialog_message,
            key = "hui_push_notification_missing_permission_dialog_message"
        )
    )

val HuiCommonUiString.hui_push_notification_missing_permission_dialog_title:
        UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_push_notification_missing_permission_dialog_title,
            key = "hui_push_notification_missing_permission_dialog_title"
        )
    )

val HuiCommonUiString.hui_qr_code_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_qr_code_a11y,
            key = "hui_qr_code_a11y"
        )
    )

val HuiCommonUiString.hui_radio_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_radio_button_a11y,
            key = "hui_radio_button_a11y"
        )
    )

/**
 * Active and inactive radio button hints are separate entries, just like the checkbox hints near
 * the top. No accessor here picks between them by state.
 */
val HuiCommonUiString.hui_radio_button_active_hint_a11y_android: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_radio_button_active_hint_a11y_android,
            key = "hui_radio_button_active_hint_a11y_android"
        )
    )

val HuiCommonUiString.hui_radio_button_inactive_hint_a11y_android: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_radio_button_inactive_hint_a11y_android,
            key = "hui_radio_button_inactive_hint_a11y_android"
        )
    )

/**
 * The relogin group has primary and secondary button texts plus a warning title and message, all
 * properties. Each is read on its own, and nothing links the four.
 */
val HuiCommonUiString.hui_relogin_primary_button_text_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_relogin_primary_button_text_common,
            key = "hui_relogin_primary_button_text_common"
        )
    )

val HuiCommonUiString.hui_relogin_secondary_button_text_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_relogin_secondary_button_text_common,
            key = "hui_relogin_secondary_button_text_common"
        )
    )

val HuiCommonUiString.hui_relogin_warning_message_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_relogin_warning_message_common,
            key = "hui_relogin_warning_message_common"
        )
    )

val HuiCommonUiString.hui_relogin_warning_title_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_relogin_warning_title_common,
            key = "hui_relogin_warning_title_common"
        )
    )

val HuiCommonUiString.hui_resend_button_message_hint_a11y_android: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_resend_button_message_hint_a11y_android,
            key = "hui_resend_button_message_hint_a11y_android"
        )
    )

val HuiCommonUiString.hui_resent_message_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_resent_message_a11y,
            key = "hui_resent_message_a11y"
        )
    )

val HuiCommonUiString.hui_save_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_save_button_a11y,
            key = "hui_save_button_a11y"
        )
    )

/**
 * p1 and p2 are forwarded in order. The shape matches the general and option context entries, so
 * the function name alone decides which resource is used.
 */
fun HuiCommonUiString.hui_screen_context_a11y(
    p1: Any,
    p2: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_screen_context_a11y,
        key = "hui_screen_context_a11y"
    ),
    p1,
    p2
)

val HuiCommonUiString.hui_scrollable_selection_hint_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_scrollable_selection_hint_a11y,
            key = "hui_scrollable_selection_hint_a11y"
        )
    )

val HuiCommonUiString.hui_search_field_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_search_field_a11y,
            key = "hui_search_field_a11y"
        )
    )

val HuiCommonUiString.hui_search_noresult_description: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_search_noresult_description,
            key = "hui_search_noresult_description"
        )
    )

val HuiCommonUiString.hui_search_noresult_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_search_noresult_title,
            key = "hui_search_noresult_title"
        )
    )

val HuiCommonUiString.hui_select_action_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_select_action_a11y,
            key = "hui_select_action_a11y"
        )
    )

val HuiCommonUiString.hui_selected_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_selected_a11y,
            key = "hui_selected_a11y"
        )
    )

val HuiCommonUiString.hui_send_off_icon_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_send_off_icon_button_a11y,
            key = "hui_send_off_icon_button_a11y"
        )
    )

val HuiCommonUiString.hui_send_off_icon_button_hint_a11y_android: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_send_off_icon_button_hint_a11y_android,
            key = "hui_send_off_icon_button_hint_a11y_android"
        )
    )

val HuiCommonUiString.hui_settings_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_settings_button_a11y,
            key = "hui_settings_button_a11y"
        )
    )

val HuiCommonUiString.hui_settings_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_settings_common,
            key = "hui_settings_common"
        )
    )

val HuiCommonUiString.hui_settings_notifications_title_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_settings_notifications_title_common,
            key = "hui_settings_notifications_title_common"
        )
    )

val HuiCommonUiString.hui_share_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_share_a11y,
            key = "hui_share_a11y"
        )
    )

/**
 * The share hint takes p1, while the share label above takes none. p1 is forwarded without
 * conversion.
 */
fun HuiCommonUiString.hui_share_hint_a11y_android(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_share_hint_a11y_android,
        key = "hui_share_hint_a11y_android"
    ),
    p1
)

val HuiCommonUiString.hui_show_text_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_show_text_button_a11y,
            key = "hui_show_text_button_a11y"
        )
    )

/**
 * This entry and the decline description below use the positional one-line form among
 * named-argument entries. Both forms reach the same constructor and give the same result for the
 * same id and key.
 */
val HuiCommonUiString.hui_sso_flow_accept_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_sso_flow_accept_description, "hui_sso_flow_accept_description"))

val HuiCommonUiString.hui_sso_flow_body_copy: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_sso_flow_body_copy,
            key = "hui_sso_flow_body_copy"
        )
    )

val HuiCommonUiString.hui_sso_flow_cta_activate: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_sso_flow_cta_activate,
            key = "hui_sso_flow_cta_activate"
        )
    )

val HuiCommonUiString.hui_sso_flow_cta_skip: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_sso_flow_cta_skip,
            key = "hui_sso_flow_cta_skip"
        )
    )

val HuiCommonUiString.hui_sso_flow_decline_description: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_sso_flow_decline_description, "hui_sso_flow_decline_description"))

val HuiCommonUiString.hui_sso_flow_info_box: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_sso_flow_info_box,
            key = "hui_sso_flow_info_box"
        )
    )

/**
 * The sso flow title takes one argument, while the other sso flow entries are properties. p1 is
 * forwarded as the sole format argument.
 */
fun HuiCommonUiString.hui_sso_flow_title(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        id = R.string.hui_sso_flow_title,
        key = "hui_sso_flow_title"
    ),
    p1
)

val HuiCommonUiString.hui_sso_settings_body_copy: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_sso_settings_body_copy,
            key = "hui_sso_settings_body_copy"
        )
    )

/**
 * The three sso settings switches are separate property entries with no shared code. A new switch
 * needs its own resource, accessor and key.
 */
val HuiCommonUiString.hui_sso_settings_switch_epa: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_sso_settings_switch_epa,
            key = "hui_sso_settings_switch_epa"
        )
    )

val HuiCommonUiString.hui_sso_settings_switch_eprescription: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_sso_settings_switch_eprescription,
            key = "hui_sso_settings_switch_eprescription"
        )
    )

val HuiCommonUiString.hui_sso_settings_switch_messenger: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            id = R.string.hui_sso_settings_switch_messenger,
            key = "hui_sso_settings_switch_messenger"
        )
    )

// Top-level extension properties and functions on HuiCommonUiString that build singular and
// plural UiString values for the hui_* resource entries, from the sso settings entries through
// to the year selection and day count entries.

val HuiCommonUiString.hui_sso_settings_switches_caption: UiString
    get() = UiString.Singular(UiStringSingularId(R.string.hui_sso_settings_switches_caption, "hui_sso_settings_switches_caption"))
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
 * The column and row context entries each take one argument. p1 is forwarded unchanged and no
 * number is adjusted here, so whatever value the caller passes is the one that reaches UiString.
 */
fun HuiCommonUiString.hui_table_column_context_a11y(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_column_context_a11y, "hui_table_column_context_a11y"), p1)
fun HuiCommonUiString.hui_table_row_context_a11y(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_row_context_a11y, "hui_table_row_context_a11y"), p1)
/**
 * Each table total entry is an R.string entry built as Singular. The caller picks the plural_one
 * or plural_other accessor, and p1 is forwarded as the only format argument. For example,
 * hui_table_total_row_number_a11y_plural_other(4) forwards 4 under its own key.
 */
fun HuiCommonUiString.hui_table_total_column_number_a11y_plural_one(p1: Any): UiString =
    UiString.Singular(UiStringSingularId(R.string.hui_table_total_column_number_a11y_plural_one, "hui_table_total_column_number_a11y_plural_one"), p1)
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
 * Two separate entries cover the expiry warning, one for days and one for a single day, and both
 * take p1. Nothing here chooses by p1, so hui_warning_authorization_expires_days(1) still uses the
 * days entry and forwards 1.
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
 * The remaining accessors build UiString.Plural from an R.plurals id and an Int count, not from
 * R.string. For example, hui_amount_permission_access_a11y(3) builds a Plural whose id pairs
 * R.plurals.hui_amount_permission_access_a11y with the key "hui_amount_permission_access_a11y" and
 * whose count is 3. No range check happens here, so zero or negative counts are passed on
 * unchanged.
 */
fun HuiCommonUiString.hui_amount_permission_access_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_amount_permission_access_a11y, "hui_amount_permission_access_a11y"), count)
fun HuiCommonUiString.hui_amount_search_result_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_amount_search_result_a11y, "hui_amount_search_result_a11y"), count)
/**
 * hui_filter_active_a11y(0) passes 0 as the count. Nothing here swaps a zero count for another
 * entry, so what the user sees for zero depends entirely on how UiString.Plural handles that
 * count.
 */
fun HuiCommonUiString.hui_filter_active_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_filter_active_a11y, "hui_filter_active_a11y"), count)
fun HuiCommonUiString.hui_number_of_news_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_number_of_news_a11y, "hui_number_of_news_a11y"), count)
/**
 * count is a primitive Int, so Java callers pass an int and cannot pass null. Kotlin callers may
 * name the argument, as in hui_minutes_until_activation_a11y(count = 5).
 */
fun HuiCommonUiString.hui_minutes_until_activation_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_minutes_until_activation_a11y, "hui_minutes_until_activation_a11y"), count)
fun HuiCommonUiString.hui_link_announcement_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_link_announcement_a11y, "hui_link_announcement_a11y"), count)
/**
 * This plural accessor refers to an R.plurals entry, while the __plural_one and __plural_other
 * accessors earlier in the file refer to R.string entries with different keys. Editing the text of
 * one kind does not change the other.
 */
fun HuiCommonUiString.hui_fraction_number_and_a_quarter_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_a_quarter_a11y, "hui_fraction_number_and_a_quarter_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_a_third_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_a_third_a11y, "hui_fraction_number_and_a_third_a11y"), count)
/**
 * The two_quarter and two_thirds fractions exist only as plural accessors in this file, so a
 * caller reaches them only by passing a count.
 */
fun HuiCommonUiString.hui_fraction_number_and_two_quarter_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_two_quarter_a11y, "hui_fraction_number_and_two_quarter_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_two_thirds_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_two_thirds_a11y, "hui_fraction_number_and_two_thirds_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_three_quarter_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_three_quarter_a11y, "hui_fraction_number_and_three_quarter_a11y"), count)
fun HuiCommonUiString.hui_fraction_number_and_one_eighth_a11y(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_fraction_number_and_one_eighth_a11y, "hui_fraction_number_and_one_eighth_a11y"), count)
/**
 * hui_days_common(count) is the plural counterpart of the two R.string days entries earlier. With
 * count 1 it passes 1 to UiString.Plural under the key "hui_days_common", whereas those entries
 * are chosen by name regardless of the number.
 */
fun HuiCommonUiString.hui_days_common(count: Int): UiString =
    UiString.Plural(UiStringPluralId(R.plurals.hui_days_common, "hui_days_common"), count)
