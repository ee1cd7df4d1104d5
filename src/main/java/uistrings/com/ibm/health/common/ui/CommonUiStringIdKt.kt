/*
 * Exposes a fixed catalogue of UI text entries as extension members on CommonUiStringId. Each
 * entry wraps an R.string reference and a string literal in a UiStringSingularId, then in a
 * UiString.Singular. Entries without placeholders are properties with custom getters, so every
 * read builds new objects. Entries that need values are functions that append their Any arguments,
 * in declaration order, after the id. No body touches the receiver, no state is shared and no call
 * order matters; every declaration carries @InternalPublicApi.
 */
package uistrings.com.ibm.health.common.ui

import com.ibm.health.common.annotations.InternalPublicApi
import com.ibm.health.common.common.utils.R
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId

/**
 * The getter has an expression body, so each read builds a new UiStringSingularId and
 * UiString.Singular, and two reads give two distinct objects. The literal repeats the R.string
 * member name character for character. Nothing in the code ties the two together, so a rename must
 * change both.
 */
@InternalPublicApi
public val CommonUiStringId.epa_login_add_kvnr_hint: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.epa_login_add_kvnr_hint, "epa_login_add_kvnr_hint")
    )

/**
 * Only the id reaches UiString.Singular, with no trailing values. This makes the entry fixed text,
 * unlike the function entries that pass p1 or p2.
 */
@InternalPublicApi
public val CommonUiStringId.hui_alert_share_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_alert_share_title_common,
        "hui_alert_share_title_common")
    )

/**
 * This entry and the _2 entry below differ only in their id and literal. Nothing here chooses
 * between them; each is read on its own.
 */
@InternalPublicApi
public val CommonUiStringId.hui_anamnese_action_card_status_1_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_anamnese_action_card_status_1_common,
        "hui_anamnese_action_card_status_1_common")
    )

/**
 * This is the counterpart of the _1 entry. It has the same construction with a separate id, and
 * neither entry refers to the other.
 */
@InternalPublicApi
public val CommonUiStringId.hui_anamnese_action_card_status_2_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_anamnese_action_card_status_2_common,
        "hui_anamnese_action_card_status_2_common")
    )

/**
 * This text entry and the title entry after it are independent reads. Showing them together is up
 * to the code that reads both.
 */
@InternalPublicApi
public val CommonUiStringId.hui_anamnese_save_data_alert_text_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_anamnese_save_data_alert_text_common,
        "hui_anamnese_save_data_alert_text_common")
    )

/**
 * This is a title read; the getter builds a new UiString each time, so callers that compare
 * results should compare content, not identity.
 */
@InternalPublicApi
public val CommonUiStringId.hui_anamnese_save_data_alert_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_anamnese_save_data_alert_title_common,
        "hui_anamnese_save_data_alert_title_common")
    )

/**
 * The key is short, but the rule still holds: the literal equals the R.string member name exactly.
 */
@InternalPublicApi
public val CommonUiStringId.hui_back_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_back_common, "hui_back_common")
    )

/**
 * This entry forms a left/right pair with the next one. Each builds its own UiString and shares no
 * state with the other.
 */
@InternalPublicApi
public val CommonUiStringId.hui_bottomsheet_left_action_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_bottomsheet_left_action_common,
        "hui_bottomsheet_left_action_common")
    )

/**
 * This is the right-hand partner of the entry above, with the same shape and its own id.
 */
@InternalPublicApi
public val CommonUiStringId.hui_bottomsheet_right_action_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_bottomsheet_right_action_common,
        "hui_bottomsheet_right_action_common")
    )

/**
 * This is a function rather than a property because it takes one value. p1 goes after the id as
 * the only extra argument, so calling it with "X" builds UiString.Singular(id, "X"). p1 is typed
 * Any, so any value compiles; nothing here checks that it suits the text.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_camera_permission_access_denied_title(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_camera_permission_access_denied_title,
        "hui_camera_permission_access_denied_title"), p1
    )

/**
 * This entry takes no value, although the title entries around it take one. It is a property, so
 * reading it needs no call parentheses.
 */
@InternalPublicApi
public val CommonUiStringId.hui_camera_permission_access_subtitle: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_camera_permission_access_subtitle,
        "hui_camera_permission_access_subtitle")
    )

/**
 * This has the same one-argument form as the denied-title function above. p1 is handed on
 * unchanged after the id.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_camera_permission_access_title(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_camera_permission_access_title,
        "hui_camera_permission_access_title"), p1
    )

/**
 * This is the first of four button entries in the camera permission group. All four are plain
 * properties with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_camera_permission_cancel_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_camera_permission_cancel_button,
        "hui_camera_permission_cancel_button")
    )

/**
 * This entry has no arguments and builds a fresh object per read.
 */
@InternalPublicApi
public val CommonUiStringId.hui_camera_permission_not_allow_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_camera_permission_not_allow_button,
        "hui_camera_permission_not_allow_button")
    )

/**
 * The construction is the same as the neighbouring buttons, with its own id and literal.
 */
@InternalPublicApi
public val CommonUiStringId.hui_camera_permission_ok_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_camera_permission_ok_button,
        "hui_camera_permission_ok_button")
    )

/**
 * This is the last entry of the four-button group. Adding a fifth means copying the same shape and
 * keeping the literal equal to the member name.
 */
@InternalPublicApi
public val CommonUiStringId.hui_camera_permission_settings_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_camera_permission_settings_button,
        "hui_camera_permission_settings_button")
    )

/**
 * This entry takes two values, and p1 then p2 follow the id in that order. Calling it with (2, 6)
 * builds UiString.Singular(id, 2, 6). Swapping the arguments at a call site swaps them in the
 * result, and no check here catches it because both are Any.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_can_screen_field_digit_accessibility_common(p1: Any,
    p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_can_screen_field_digit_accessibility_common,
        "hui_can_screen_field_digit_accessibility_common"), p1, p2
    )

/**
 * This entry takes no arguments. The result carries only the id, so it is the same text on every
 * read.
 */
@InternalPublicApi
public val CommonUiStringId.hui_cancel_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_cancel_common, "hui_cancel_common")
    )

/**
 * The literal matches the R.string member, and the declaration fits on one line only because the
 * name is short.
 */
@InternalPublicApi
public val CommonUiStringId.hui_cases_add_button_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_cases_add_button_common, "hui_cases_add_button_common")
    )

/**
 * This is a plain property: a new UiStringSingularId and UiString.Singular are built per read.
 */
@InternalPublicApi
public val CommonUiStringId.hui_cases_label_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_cases_label_common, "hui_cases_label_common")
    )

/**
 * This is the first of three four-entry groups (damaged, interrupted, not_found). Each group has
 * cancel, scan, text and title entries built the same way and differing only in id and literal.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_damaged_cancel_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_damaged_cancel_button,
        "hui_common_add_qr_camera_scan_damaged_cancel_button")
    )

/**
 * This is the scan entry of the damaged group, with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_damaged_scan_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_damaged_scan_button,
        "hui_common_add_qr_camera_scan_damaged_scan_button")
    )

/**
 * This is the text entry of the damaged group. It takes no values, so the result holds only the
 * id.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_damaged_text: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_damaged_text,
        "hui_common_add_qr_camera_scan_damaged_text")
    )

/**
 * This is the title entry, the last of the damaged group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_damaged_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_damaged_title,
        "hui_common_add_qr_camera_scan_damaged_title")
    )

/**
 * This starts the interrupted group, which repeats the damaged group's four-entry layout.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_interrupted_cancel_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_interrupted_cancel_button,
        "hui_common_add_qr_camera_scan_interrupted_cancel_button")
    )

/**
 * This is the scan entry of the interrupted group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_interrupted_scan_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_interrupted_scan_button,
        "hui_common_add_qr_camera_scan_interrupted_scan_button")
    )

/**
 * This is the text entry of the interrupted group, with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_interrupted_text: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_interrupted_text,
        "hui_common_add_qr_camera_scan_interrupted_text")
    )

/**
 * This is the title entry, which closes the interrupted group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_interrupted_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_interrupted_title,
        "hui_common_add_qr_camera_scan_interrupted_title")
    )

/**
 * This starts the not_found group, again with cancel, scan, text and title in that order.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_not_found_cancel_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_not_found_cancel_button,
        "hui_common_add_qr_camera_scan_not_found_cancel_button")
    )

/**
 * This is the scan entry of the not_found group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_not_found_scan_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_not_found_scan_button,
        "hui_common_add_qr_camera_scan_not_found_scan_button")
    )

/**
 * This is the text entry of the not_found group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_not_found_text: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_not_found_text,
        "hui_common_add_qr_camera_scan_not_found_text")
    )

/**
 * This is the title entry, which closes the third group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_add_qr_camera_scan_not_found_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_add_qr_camera_scan_not_found_title,
        "hui_common_add_qr_camera_scan_not_found_title")
    )

/**
 * This is a property, while the text entry just below is a function. Only that entry needs a
 * value.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_camera_scan_no_access_cta: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_camera_scan_no_access_cta,
        "hui_common_camera_scan_no_access_cta")
    )

/**
 * This entry takes one value: p1 follows the id unchanged, so a call with "A" builds
 * UiString.Singular(id, "A").
 */
@InternalPublicApi
public fun CommonUiStringId.hui_common_camera_scan_no_access_text(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_camera_scan_no_access_text,
        "hui_common_camera_scan_no_access_text"), p1
    )

/**
 * This title entry takes no value, unlike the text function above it.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_camera_scan_no_access_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_camera_scan_no_access_title,
        "hui_common_camera_scan_no_access_title")
    )

/**
 * This subtitle entry is paired with the title below. Both are fixed, argument-free reads.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_encrypted_notification_fallback_subtitle: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_encrypted_notification_fallback_subtitle,
        "hui_common_encrypted_notification_fallback_subtitle")
    )

/**
 * This is the title half of the pair above, built the same way.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_encrypted_notification_fallback_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_encrypted_notification_fallback_title,
        "hui_common_encrypted_notification_fallback_title")
    )

/**
 * The long name forces the type and getter onto the next line. Behaviour is unchanged: every read
 * still builds a new UiString.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_error_choice_group_selection_required:
    UiString get() = UiString.Singular(
        UiStringSingularId(R.string.hui_common_error_choice_group_selection_required,
        "hui_common_error_choice_group_selection_required")
    )

/**
 * This is the first of a run of error entries, none of which take values. Each result carries only
 * its id.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_error_email_format: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_error_email_format,
        "hui_common_error_email_format")
    )

/**
 * This entry has the same shape as the one above, with a separate id and literal; the two are not
 * linked in code.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_error_email_not_valid: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_error_email_not_valid,
        "hui_common_error_email_not_valid")
    )

/**
 * This is an argument-free error entry; the literal equals the R.string member name.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_error_input_format: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_error_input_format,
        "hui_common_error_input_format")
    )

/**
 * This is a fixed error entry with no placeholders, so it is a property rather than a function.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_error_input_required: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_error_input_required,
        "hui_common_error_input_required")
    )

/**
 * This is one more argument-free error entry in the run.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_error_kvnr_format: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_error_kvnr_format,
        "hui_common_error_kvnr_format")
    )

/**
 * The name mentions a number, but the entry passes none; only the id reaches UiString.Singular.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_error_number_below_one: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_error_number_below_one,
        "hui_common_error_number_below_one")
    )

/**
 * This entry closes the run of argument-free error entries.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_error_selection_required: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_error_selection_required,
        "hui_common_error_selection_required")
    )

/**
 * This entry takes two values in order, p1 then p2. A call with (1, 99) builds
 * UiString.Singular(id, 1, 99), and reversing them reverses the result. Both are Any, so no bound
 * ordering is checked here.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_common_input_error_number_range(p1: Any,
    p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_input_error_number_range,
        "hui_common_input_error_number_range"), p1, p2
    )

/**
 * The three loading entries from here on are independent properties with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_loading_error_message: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_loading_error_message,
        "hui_common_loading_error_message")
    )

/**
 * The short name fits on one line, and the construction is identical to the rest.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_loading_message: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_loading_message, "hui_common_loading_message")
    )

/**
 * This is the last loading entry, with a fresh object per read.
 */
@InternalPublicApi
public val CommonUiStringId.hui_common_loading_repeat: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_common_loading_repeat, "hui_common_loading_repeat")
    )

/**
 * This entry takes no arguments and passes only the id.
 */
@InternalPublicApi
public val CommonUiStringId.hui_confirm_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_confirm_common, "hui_confirm_common")
    )

/**
 * This entry takes one value that is passed on as given; no formatting or conversion of p1 happens
 * here.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_consent_granted_at_common(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_consent_granted_at_common,
        "hui_consent_granted_at_common"), p1
    )

/**
 * This has the same one-value shape as the granted entry above, with its own id.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_consent_revoked_at_common(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_consent_revoked_at_common,
        "hui_consent_revoked_at_common"), p1
    )

/**
 * This is a plain property with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_continue_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_continue_common, "hui_continue_common")
    )

/**
 * This entry takes one value: p1 is appended after the id, so a call with "B" builds
 * UiString.Singular(id, "B").
 */
@InternalPublicApi
public fun CommonUiStringId.hui_current_selection_common(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_current_selection_common,
        "hui_current_selection_common"), p1
    )

/**
 * This entry and the title below are separate argument-free reads.
 */
@InternalPublicApi
public val CommonUiStringId.hui_datapool_delete_alert_range_label_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_datapool_delete_alert_range_label_common,
        "hui_datapool_delete_alert_range_label_common")
    )

/**
 * This is the title partner of the range-label entry above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_datapool_delete_alert_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_datapool_delete_alert_title_common,
        "hui_datapool_delete_alert_title_common")
    )

/**
 * This is the first of five format-letter entries. All of them are fixed properties.
 */
@InternalPublicApi
public val CommonUiStringId.hui_date_input_field_format_letters_dd: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_field_format_letters_dd,
        "hui_date_input_field_format_letters_dd")
    )

/**
 * The _uppercase entries have their own ids. The upper form is a separate resource, not derived by
 * case conversion of another entry.
 */
@InternalPublicApi
public val CommonUiStringId.hui_date_input_field_format_letters_hh_uppercase: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_field_format_letters_hh_uppercase,
        "hui_date_input_field_format_letters_hh_uppercase")
    )

/**
 * This is the lower-case partner of the _uppercase entry that follows.
 */
@InternalPublicApi
public val CommonUiStringId.hui_date_input_field_format_letters_mm: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_field_format_letters_mm,
        "hui_date_input_field_format_letters_mm")
    )

/**
 * This is a separate id from the mm entry above; changing one leaves the other untouched.
 */
@InternalPublicApi
public val CommonUiStringId.hui_date_input_field_format_letters_mm_uppercase: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_field_format_letters_mm_uppercase,
        "hui_date_input_field_format_letters_mm_uppercase")
    )

/**
 * This is the last of the five format-letter entries.
 */
@InternalPublicApi
public val CommonUiStringId.hui_date_input_field_format_letters_yyyy: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_field_format_letters_yyyy,
        "hui_date_input_field_format_letters_yyyy")
    )

/**
 * This entry takes one value that follows the id. It is a function, so it cannot be read like the
 * format-letter properties above.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_date_input_format(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_format, "hui_date_input_format"), p1
    )

/**
 * This entry has one value, passed on unchanged after the id.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_date_input_format_error(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_format_error,
        "hui_date_input_format_error"), p1
    )

/**
 * This entry has one value. It is the max counterpart of the min entry below, and each has its own
 * id.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_date_input_max_range_error(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_max_range_error,
        "hui_date_input_max_range_error"), p1
    )

/**
 * This entry has one value, built the same way as the max entry above.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_date_input_min_range_error(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_min_range_error,
        "hui_date_input_min_range_error"), p1
    )

/**
 * This entry takes two values, p1 then p2, in that order. A call with (a, b) builds
 * UiString.Singular(id, a, b).
 */
@InternalPublicApi
public fun CommonUiStringId.hui_date_input_range_error(p1: Any, p2: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_date_input_range_error,
        "hui_date_input_range_error"), p1, p2
    )

/**
 * Both this entry and the _plural_other entry below build UiString.Singular and take one value.
 * Nothing here selects between them by count; each passes p1 on under its own id.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_days_common__plural_one(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_days_common__plural_one,
        "hui_days_common__plural_one"), p1
    )

/**
 * This is the _other partner of the entry above, with the same one-value shape.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_days_common__plural_other(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_days_common__plural_other,
        "hui_days_common__plural_other"), p1
    )

/**
 * This entry takes no arguments; the result holds only the id.
 */
@InternalPublicApi
public val CommonUiStringId.hui_delete_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_delete_common, "hui_delete_common")
    )

/**
 * This is the first of two four-entry groups (back, then cancel). Each group has button, cta, text
 * and title entries.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_discard_back_data_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_discard_back_data_button,
        "hui_dialog_discard_back_data_button")
    )

/**
 * This is the cta entry of the back group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_discard_back_data_cta: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_discard_back_data_cta,
        "hui_dialog_discard_back_data_cta")
    )

/**
 * This is the text entry of the back group, with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_discard_back_data_text: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_discard_back_data_text,
        "hui_dialog_discard_back_data_text")
    )

/**
 * This is the title entry, which closes the back group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_discard_back_data_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_discard_back_data_title,
        "hui_dialog_discard_back_data_title")
    )

/**
 * This starts the cancel group, which mirrors the back group's layout entry for entry.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_discard_cancel_data_button: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_discard_cancel_data_button,
        "hui_dialog_discard_cancel_data_button")
    )

/**
 * This is the cta entry of the cancel group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_discard_cancel_data_cta: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_discard_cancel_data_cta,
        "hui_dialog_discard_cancel_data_cta")
    )

/**
 * This is the text entry of the cancel group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_discard_cancel_data_text: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_discard_cancel_data_text,
        "hui_dialog_discard_cancel_data_text")
    )

/**
 * This is the title entry, which closes the cancel group.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_discard_cancel_data_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_discard_cancel_data_title,
        "hui_dialog_discard_cancel_data_title")
    )

/**
 * This entry takes no arguments and builds a fresh object per read.
 */
@InternalPublicApi
public val CommonUiStringId.hui_dialog_error_send_error_btn_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_dialog_error_send_error_btn_common,
        "hui_dialog_error_send_error_btn_common")
    )

/**
 * The literal must keep the exact spelling of the R.string member, whatever that spelling is.
 */
@InternalPublicApi
public val CommonUiStringId.hui_document_foto_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_document_foto_title_common,
        "hui_document_foto_title_common")
    )

/**
 * This entry has no arguments, unlike the later-than-max function below it.
 */
@InternalPublicApi
public val CommonUiStringId.hui_end_date_entered_before_start_date: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_end_date_entered_before_start_date,
        "hui_end_date_entered_before_start_date")
    )

/**
 * This entry takes one value: p1 follows the id, so a call with "C" builds UiString.Singular(id,
 * "C").
 */
@InternalPublicApi
public fun CommonUiStringId.hui_end_date_entered_later_then_max_date(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_end_date_entered_later_then_max_date,
        "hui_end_date_entered_later_then_max_date"), p1
    )

/**
 * This is a message entry paired with the yes-label below. Both are argument-free.
 */
@InternalPublicApi
public val CommonUiStringId.hui_entry_delete_confirmation_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_entry_delete_confirmation_message_common,
        "hui_entry_delete_confirmation_message_common")
    )

/**
 * This is the label partner of the confirmation message above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_entry_delete_confirmation_yes_label_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_entry_delete_confirmation_yes_label_common,
        "hui_entry_delete_confirmation_yes_label_common")
    )

/**
 * This is a fixed message with no values.
 */
@InternalPublicApi
public val CommonUiStringId.hui_entry_delete_device_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_entry_delete_device_message_common,
        "hui_entry_delete_device_message_common")
    )

/**
 * The three discard entries from here on are independent argument-free properties.
 */
@InternalPublicApi
public val CommonUiStringId.hui_entry_discard_data_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_entry_discard_data_message_common,
        "hui_entry_discard_data_message_common")
    )

/**
 * This is the title entry of the discard trio.
 */
@InternalPublicApi
public val CommonUiStringId.hui_entry_discard_data_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_entry_discard_data_title_common,
        "hui_entry_discard_data_title_common")
    )

/**
 * This entry closes the discard trio.
 */
@InternalPublicApi
public val CommonUiStringId.hui_entry_discard_data_yes_label_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_entry_discard_data_yes_label_common,
        "hui_entry_discard_data_yes_label_common")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_entry_optional_fields_sectiontitle_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_entry_optional_fields_sectiontitle_common,
        "hui_entry_optional_fields_sectiontitle_common")
    )

/**
 * From here on, the error entries come in message/title pairs that are read separately.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_app_technical_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_app_technical_message_common,
        "hui_error_app_technical_message_common")
    )

/**
 * This is the title partner of the message above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_app_technical_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_app_technical_title,
        "hui_error_app_technical_title")
    )

/**
 * This is a message entry; the title follows.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_connection_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_connection_message_common,
        "hui_error_connection_message_common")
    )

/**
 * This is the title entry of the connection pair.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_connection_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_connection_title_common,
        "hui_error_connection_title_common")
    )

/**
 * This entry stands alone, without a title partner.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_empty_timeline_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_empty_timeline_common,
        "hui_error_empty_timeline_common")
    )

/**
 * This is the message half of another message/title pair.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_internet_connection_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_internet_connection_message_common,
        "hui_error_internet_connection_message_common")
    )

/**
 * This is the title half of the pair above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_internet_connection_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_internet_connection_title_common,
        "hui_error_internet_connection_title_common")
    )

/**
 * This message entry is paired with the button label below.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_no_viewer_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_no_viewer_message_common,
        "hui_error_no_viewer_message_common")
    )

/**
 * This is the button label partner of the message above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_no_viewer_positive_button_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_no_viewer_positive_button_common,
        "hui_error_no_viewer_positive_button_common")
    )

/**
 * This is a message entry; the title follows.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_permission_data_access_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_permission_data_access_message_common,
        "hui_error_permission_data_access_message_common")
    )

/**
 * This is the title entry of the pair above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_permission_data_access_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_permission_data_access_title_common,
        "hui_error_permission_data_access_title_common")
    )

/**
 * This body entry is paired with the title below.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_protocol_fyi_body_copy: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_protocol_fyi_body_copy,
        "hui_error_protocol_fyi_body_copy")
    )

/**
 * This is the title partner of the body entry above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_protocol_fyi_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_protocol_fyi_title, "hui_error_protocol_fyi_title")
    )

/**
 * This is the message half of a session pair.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_session_expired_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_session_expired_message_common,
        "hui_error_session_expired_message_common")
    )

/**
 * This is the title half of the session pair.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_session_expired_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_session_expired_title_common,
        "hui_error_session_expired_title_common")
    )

/**
 * This entry and the next form a message/title pair, with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_slow_connection_message: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_slow_connection_message,
        "hui_error_slow_connection_message")
    )

/**
 * This is the title partner of the message above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_slow_connection_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_slow_connection_title,
        "hui_error_slow_connection_title")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_timeline_retry_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_timeline_retry_common,
        "hui_error_timeline_retry_common")
    )

/**
 * This is the message half of a timeout pair.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_timeout_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_timeout_message_common,
        "hui_error_timeout_message_common")
    )

/**
 * This is the title half of the timeout pair.
 */
@InternalPublicApi
public val CommonUiStringId.hui_error_timeout_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_error_timeout_title_common,
        "hui_error_timeout_title_common")
    )

/**
 * This entry takes no arguments and builds a new object per read.
 */
@InternalPublicApi
public val CommonUiStringId.hui_export_success_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_export_success_message_common,
        "hui_export_success_message_common")
    )

/**
 * This is a plain property; only the id reaches UiString.Singular.
 */
@InternalPublicApi
public val CommonUiStringId.hui_forward_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_forward_common, "hui_forward_common")
    )

/**
 * This error entry and the hint below take no values, so neither passes any argument.
 */
@InternalPublicApi
public val CommonUiStringId.hui_height_input_field_format_error: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_height_input_field_format_error,
        "hui_height_input_field_format_error")
    )

/**
 * This is the hint partner of the format-error entry above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_height_input_field_format_hint: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_height_input_field_format_hint,
        "hui_height_input_field_format_hint")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_info_content_description_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_info_content_description_common,
        "hui_info_content_description_common")
    )

/**
 * This entry takes one value that follows the id and is passed through untouched.
 */
@InternalPublicApi
public fun CommonUiStringId.hui_input_field_addition_optional(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_input_field_addition_optional,
        "hui_input_field_addition_optional"), p1
    )

/**
 * The three leaving-app entries from here on are independent reads with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_leaving_app_cta_continue: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_leaving_app_cta_continue,
        "hui_leaving_app_cta_continue")
    )

/**
 * This is the message entry of the leaving-app trio.
 */
@InternalPublicApi
public val CommonUiStringId.hui_leaving_app_message: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_leaving_app_message, "hui_leaving_app_message")
    )

/**
 * This entry closes the leaving-app trio.
 */
@InternalPublicApi
public val CommonUiStringId.hui_leaving_app_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_leaving_app_title, "hui_leaving_app_title")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_menu_content_description_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_menu_content_description_common,
        "hui_menu_content_description_common")
    )

/**
 * This is a fixed entry with no values.
 */
@InternalPublicApi
public val CommonUiStringId.hui_no_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_no_common, "hui_no_common")
    )

/**
 * This entry has the same shape as the entry above, with a different id and literal.
 */
@InternalPublicApi
public val CommonUiStringId.hui_ok_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_ok_common, "hui_ok_common")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_permission_item_granted_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_permission_item_granted_common,
        "hui_permission_item_granted_common")
    )

/**
 * This entry and the success entry below are separate ids; neither is derived from the other.
 */
@InternalPublicApi
public val CommonUiStringId.hui_protocol_item_status_error_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_protocol_item_status_error_common,
        "hui_protocol_item_status_error_common")
    )

/**
 * This is the success partner of the error status above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_protocol_item_status_success_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_protocol_item_status_success_common,
        "hui_protocol_item_status_success_common")
    )

/**
 * The three dialog entries from here on take no values.
 */
@InternalPublicApi
public val CommonUiStringId.hui_push_notification_dialog_info: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_push_notification_dialog_info,
        "hui_push_notification_dialog_info")
    )

/**
 * This is the text entry of the dialog trio.
 */
@InternalPublicApi
public val CommonUiStringId.hui_push_notification_dialog_text: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_push_notification_dialog_text,
        "hui_push_notification_dialog_text")
    )

/**
 * This entry closes the dialog trio.
 */
@InternalPublicApi
public val CommonUiStringId.hui_push_notification_dialog_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_push_notification_dialog_title,
        "hui_push_notification_dialog_title")
    )

/**
 * The long name forces the type onto the next line. Behaviour matches the other properties: a new
 * object per read.
 */
@InternalPublicApi
public val CommonUiStringId.hui_push_notification_missing_permission_dialog_actions_cancel:
    UiString get() = UiString.Singular(
        UiStringSingularId(R.string.hui_push_notification_missing_permission_dialog_actions_cancel,
        "hui_push_notification_missing_permission_dialog_actions_cancel")
    )

/**
 * This entry is wrapped for length; the literal still repeats the full member name.
 */
@InternalPublicApi
public val CommonUiStringId.hui_push_notification_missing_permission_dialog_actions_show_app_settings:
    UiString get() = UiString.Singular(
        UiStringSingularId(R.string.hui_push_notification_missing_permission_dialog_actions_show_app_settings,
        "hui_push_notification_missing_permission_dialog_actions_show_app_settings")
    )

/**
 * This is another wrapped declaration with no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_push_notification_missing_permission_dialog_message:
    UiString get() = UiString.Singular(
        UiStringSingularId(R.string.hui_push_notification_missing_permission_dialog_message,
        "hui_push_notification_missing_permission_dialog_message")
    )

/**
 * This entry closes the missing-permission group of four.
 */
@InternalPublicApi
public val CommonUiStringId.hui_push_notification_missing_permission_dialog_title:
    UiString get() = UiString.Singular(
        UiStringSingularId(R.string.hui_push_notification_missing_permission_dialog_title,
        "hui_push_notification_missing_permission_dialog_title")
    )

/**
 * This is a button entry paired with the secondary one below.
 */
@InternalPublicApi
public val CommonUiStringId.hui_relogin_primary_button_text_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_relogin_primary_button_text_common,
        "hui_relogin_primary_button_text_common")
    )

/**
 * This is the secondary partner of the button entry above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_relogin_secondary_button_text_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_relogin_secondary_button_text_common,
        "hui_relogin_secondary_button_text_common")
    )

/**
 * This is a warning message entry; the title follows.
 */
@InternalPublicApi
public val CommonUiStringId.hui_relogin_warning_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_relogin_warning_message_common,
        "hui_relogin_warning_message_common")
    )

/**
 * This is the title entry of the warning pair.
 */
@InternalPublicApi
public val CommonUiStringId.hui_relogin_warning_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_relogin_warning_title_common,
        "hui_relogin_warning_title_common")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_resent_message_a11y: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_resent_message_a11y, "hui_resent_message_a11y")
    )

/**
 * This entry and the title below are independent argument-free reads.
 */
@InternalPublicApi
public val CommonUiStringId.hui_search_noresult_description: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_search_noresult_description,
        "hui_search_noresult_description")
    )

/**
 * This is the title partner of the description entry above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_search_noresult_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_search_noresult_title, "hui_search_noresult_title")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_settings_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_settings_common, "hui_settings_common")
    )

/**
 * This is a plain property that builds a fresh UiString on each read.
 */
@InternalPublicApi
public val CommonUiStringId.hui_settings_notifications_title_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_settings_notifications_title_common,
        "hui_settings_notifications_title_common")
    )

/**
 * This starts the sso_flow entries, which are all properties except the title function further
 * down.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_flow_body_copy: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_flow_body_copy, "hui_sso_flow_body_copy")
    )

/**
 * This is the first of two call-to-action entries.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_flow_cta_activate: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_flow_cta_activate, "hui_sso_flow_cta_activate")
    )

/**
 * This is the second call-to-action entry.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_flow_cta_skip: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_flow_cta_skip, "hui_sso_flow_cta_skip")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_flow_info_box: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_flow_info_box, "hui_sso_flow_info_box")
    )

/**
 * This is the only sso_flow entry taking a value: p1 follows the id, so a call with "D" builds
 * UiString.Singular(id, "D").
 */
@InternalPublicApi
public fun CommonUiStringId.hui_sso_flow_title(p1: Any): UiString =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_flow_title, "hui_sso_flow_title"), p1
    )

/**
 * This starts the sso_settings entries, all of which are argument-free properties.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_settings_body_copy: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_settings_body_copy, "hui_sso_settings_body_copy")
    )

/**
 * This is the first of three switch entries.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_settings_switch_epa: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_settings_switch_epa, "hui_sso_settings_switch_epa")
    )

/**
 * This is the second switch entry.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_settings_switch_eprescription: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_settings_switch_eprescription,
        "hui_sso_settings_switch_eprescription")
    )

/**
 * This is the third switch entry.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_settings_switch_messenger: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_settings_switch_messenger,
        "hui_sso_settings_switch_messenger")
    )

/**
 * This entry is paired with the switches title below.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_settings_switches_caption: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_settings_switches_caption,
        "hui_sso_settings_switches_caption")
    )

/**
 * This is the title partner of the caption above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_settings_switches_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_settings_switches_title,
        "hui_sso_settings_switches_title")
    )

/**
 * This entry closes the sso_settings entries.
 */
@InternalPublicApi
public val CommonUiStringId.hui_sso_settings_title: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_sso_settings_title, "hui_sso_settings_title")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_timeline_entry_newbadge_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_timeline_entry_newbadge_common,
        "hui_timeline_entry_newbadge_common")
    )

/**
 * The long name wraps onto two lines; the construction is unchanged.
 */
@InternalPublicApi
public val CommonUiStringId.hui_timeline_sick_leave_arrow_content_description_common:
    UiString get() = UiString.Singular(
        UiStringSingularId(R.string.hui_timeline_sick_leave_arrow_content_description_common,
        "hui_timeline_sick_leave_arrow_content_description_common")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_treatment_date_entered_incorrectly: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_treatment_date_entered_incorrectly,
        "hui_treatment_date_entered_incorrectly")
    )

/**
 * This error entry and the hint below take no values.
 */
@InternalPublicApi
public val CommonUiStringId.hui_weight_input_field_format_error: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_weight_input_field_format_error,
        "hui_weight_input_field_format_error")
    )

/**
 * This is the hint partner of the weight error entry above.
 */
@InternalPublicApi
public val CommonUiStringId.hui_weight_input_field_format_hint: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_weight_input_field_format_hint,
        "hui_weight_input_field_format_hint")
    )

/**
 * This entry takes no arguments.
 */
@InternalPublicApi
public val CommonUiStringId.hui_wrong_pin_code_message_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_wrong_pin_code_message_common,
        "hui_wrong_pin_code_message_common")
    )

/**
 * This is a fixed entry; the result holds only the id.
 */
@InternalPublicApi
public val CommonUiStringId.hui_yes_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_yes_common, "hui_yes_common")
    )

/**
 * This is the last entry in the file. Any new entry should follow the same shape, with the literal
 * equal to the R.string member name.
 */
@InternalPublicApi
public val CommonUiStringId.hui_your_can_common: UiString get() =
    UiString.Singular(
        UiStringSingularId(R.string.hui_your_can_common, "hui_your_can_common")
    )
