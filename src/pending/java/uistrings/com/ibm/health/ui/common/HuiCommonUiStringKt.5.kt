package uistrings.com.ibm.health.ui.common

import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.UiStringSingularId
import com.ibm.ibmhealth_ui_common.R

/**
 * The receiver is never read in the body and only groups these accessors under HuiCommonUiString.
 * As a getter with no backing field, every access builds a new UiString rather than returning a
 * shared instance. The resource id and uniqueStringKey must name the same entry. The key repeats
 * the resource name character for character, so renaming one without the other leaves them
 * pointing at different things.
 */
val HuiCommonUiString.hui_pill_category_icon_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_pill_category_icon_a11y,
            uniqueStringKey = "hui_pill_category_icon_a11y"
        )
    )

val HuiCommonUiString.hui_pin_input_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_pin_input_a11y,
            uniqueStringKey = "hui_pin_input_a11y"
        )
    )

val HuiCommonUiString.hui_powder_category_icon_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_powder_category_icon_a11y,
            uniqueStringKey = "hui_powder_category_icon_a11y"
        )
    )

/**
 * This takes one format argument, so it is a function rather than a property like its neighbours.
 * p1 is typed Any and passed straight through, so nothing here checks that the value suits the
 * placeholder in the resource text. Each call captures its own value in a new UiString.
 */
fun HuiCommonUiString.hui_progress_bar_percentage_a11y(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        androidStringResId = R.string.hui_progress_bar_percentage_a11y,
        uniqueStringKey = "hui_progress_bar_percentage_a11y"
    ),
    p1
)

val HuiCommonUiString.hui_promo_card_element_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_promo_card_element_a11y,
            uniqueStringKey = "hui_promo_card_element_a11y"
        )
    )

/**
 * There is one positional argument, forwarded unchanged after the id. Adding a placeholder to the
 * resource text means adding a parameter here, or the formatted text will lack a value.
 */
fun HuiCommonUiString.hui_protocol_filter_apply_button_a11y(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        androidStringResId = R.string.hui_protocol_filter_apply_button_a11y,
        uniqueStringKey = "hui_protocol_filter_apply_button_a11y"
    ),
    p1
)

val HuiCommonUiString.hui_protocol_item_status_error_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_protocol_item_status_error_common,
            uniqueStringKey = "hui_protocol_item_status_error_common"
        )
    )

val HuiCommonUiString.hui_protocol_item_status_success_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_protocol_item_status_success_common,
            uniqueStringKey = "hui_protocol_item_status_success_common"
        )
    )

val HuiCommonUiString.hui_push_notification_dialog_info: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_push_notification_dialog_info,
            uniqueStringKey = "hui_push_notification_dialog_info"
        )
    )

val HuiCommonUiString.hui_push_notification_dialog_text: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_push_notification_dialog_text,
            uniqueStringKey = "hui_push_notification_dialog_text"
        )
    )

val HuiCommonUiString.hui_push_notification_dialog_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_push_notification_dialog_title,
            uniqueStringKey = "hui_push_notification_dialog_title"
        )
    )

/**
 * The name is long enough that the type and both id arguments wrap onto their own lines. The key
 * string must still match the resource name exactly, and the wrapping does not change that.
 */
val HuiCommonUiString.hui_push_notification_missing_permission_dialog_actions_cancel:
        UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId =
                R.string.hui_push_notification_missing_permission_dialog_actions_cancel,
            uniqueStringKey =
                "hui_push_notification_missing_permission_dialog_actions_cancel"
        )
    )

/**
 * This is the longest key in the file. Both spellings must stay identical to each other, and a
 * typo in either one is not caught at compile time for the string key.
 */
val HuiCommonUiString.hui_push_notification_missing_permission_dialog_actions_show_app_settings:
        UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId =
                R.string.hui_push_notification_missing_permission_dialog_actions_show_app_settings,
            uniqueStringKey =
                "hui_push_notification_missing_permission_dialog_actions_show_app_settings"
        )
    )

val HuiCommonUiString.hui_push_notification_missing_permission_dialog_message:
        UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_push_notification_missing_permission_dialog_message,
            uniqueStringKey = "hui_push_notification_missing_permission_dialog_message"
        )
    )

val HuiCommonUiString.hui_push_notification_missing_permission_dialog_title:
        UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_push_notification_missing_permission_dialog_title,
            uniqueStringKey = "hui_push_notification_missing_permission_dialog_title"
        )
    )

val HuiCommonUiString.hui_qr_code_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_qr_code_a11y,
            uniqueStringKey = "hui_qr_code_a11y"
        )
    )

val HuiCommonUiString.hui_radio_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_radio_button_a11y,
            uniqueStringKey = "hui_radio_button_a11y"
        )
    )

val HuiCommonUiString.hui_radio_button_active_hint_a11y_android: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_radio_button_active_hint_a11y_android,
            uniqueStringKey = "hui_radio_button_active_hint_a11y_android"
        )
    )

val HuiCommonUiString.hui_radio_button_inactive_hint_a11y_android: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_radio_button_inactive_hint_a11y_android,
            uniqueStringKey = "hui_radio_button_inactive_hint_a11y_android"
        )
    )

val HuiCommonUiString.hui_relogin_primary_button_text_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_relogin_primary_button_text_common,
            uniqueStringKey = "hui_relogin_primary_button_text_common"
        )
    )

val HuiCommonUiString.hui_relogin_secondary_button_text_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_relogin_secondary_button_text_common,
            uniqueStringKey = "hui_relogin_secondary_button_text_common"
        )
    )

val HuiCommonUiString.hui_relogin_warning_message_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_relogin_warning_message_common,
            uniqueStringKey = "hui_relogin_warning_message_common"
        )
    )

val HuiCommonUiString.hui_relogin_warning_title_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_relogin_warning_title_common,
            uniqueStringKey = "hui_relogin_warning_title_common"
        )
    )

val HuiCommonUiString.hui_resend_button_message_hint_a11y_android: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_resend_button_message_hint_a11y_android,
            uniqueStringKey = "hui_resend_button_message_hint_a11y_android"
        )
    )

val HuiCommonUiString.hui_resent_message_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_resent_message_a11y,
            uniqueStringKey = "hui_resent_message_a11y"
        )
    )

val HuiCommonUiString.hui_save_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_save_button_a11y,
            uniqueStringKey = "hui_save_button_a11y"
        )
    )

/**
 * Two format arguments are passed in the order p1 then p2. Swapping them at a call site fills the
 * placeholders the wrong way round, and because both are Any the compiler cannot catch it.
 */
fun HuiCommonUiString.hui_screen_context_a11y(
    p1: Any,
    p2: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        androidStringResId = R.string.hui_screen_context_a11y,
        uniqueStringKey = "hui_screen_context_a11y"
    ),
    p1,
    p2
)

val HuiCommonUiString.hui_scrollable_selection_hint_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_scrollable_selection_hint_a11y,
            uniqueStringKey = "hui_scrollable_selection_hint_a11y"
        )
    )

val HuiCommonUiString.hui_search_field_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_search_field_a11y,
            uniqueStringKey = "hui_search_field_a11y"
        )
    )

val HuiCommonUiString.hui_search_noresult_description: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_search_noresult_description,
            uniqueStringKey = "hui_search_noresult_description"
        )
    )

val HuiCommonUiString.hui_search_noresult_title: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_search_noresult_title,
            uniqueStringKey = "hui_search_noresult_title"
        )
    )

val HuiCommonUiString.hui_select_action_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_select_action_a11y,
            uniqueStringKey = "hui_select_action_a11y"
        )
    )

val HuiCommonUiString.hui_selected_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_selected_a11y,
            uniqueStringKey = "hui_selected_a11y"
        )
    )

val HuiCommonUiString.hui_send_off_icon_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_send_off_icon_button_a11y,
            uniqueStringKey = "hui_send_off_icon_button_a11y"
        )
    )

val HuiCommonUiString.hui_send_off_icon_button_hint_a11y_android: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_send_off_icon_button_hint_a11y_android,
            uniqueStringKey = "hui_send_off_icon_button_hint_a11y_android"
        )
    )

val HuiCommonUiString.hui_settings_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_settings_button_a11y,
            uniqueStringKey = "hui_settings_button_a11y"
        )
    )

val HuiCommonUiString.hui_settings_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_settings_common,
            uniqueStringKey = "hui_settings_common"
        )
    )

val HuiCommonUiString.hui_settings_notifications_title_common: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_settings_notifications_title_common,
            uniqueStringKey = "hui_settings_notifications_title_common"
        )
    )

val HuiCommonUiString.hui_share_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_share_a11y,
            uniqueStringKey = "hui_share_a11y"
        )
    )

/**
 * hui_share_a11y above is a property with no argument, while this hint needs one value. The two
 * are separate resources, and neither can stand in for the other at a call site.
 */
fun HuiCommonUiString.hui_share_hint_a11y_android(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        androidStringResId = R.string.hui_share_hint_a11y_android,
        uniqueStringKey = "hui_share_hint_a11y_android"
    ),
    p1
)

val HuiCommonUiString.hui_show_text_button_a11y: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_show_text_button_a11y,
            uniqueStringKey = "hui_show_text_button_a11y"
        )
    )

val HuiCommonUiString.hui_sso_flow_body_copy: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_sso_flow_body_copy,
            uniqueStringKey = "hui_sso_flow_body_copy"
        )
    )

val HuiCommonUiString.hui_sso_flow_cta_activate: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_sso_flow_cta_activate,
            uniqueStringKey = "hui_sso_flow_cta_activate"
        )
    )

val HuiCommonUiString.hui_sso_flow_cta_skip: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_sso_flow_cta_skip,
            uniqueStringKey = "hui_sso_flow_cta_skip"
        )
    )

val HuiCommonUiString.hui_sso_flow_info_box: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_sso_flow_info_box,
            uniqueStringKey = "hui_sso_flow_info_box"
        )
    )

/**
 * This is the only hui_sso_flow_* accessor here that takes a format argument. The body, info box
 * and both cta entries are plain properties, so only the title needs a value from the caller.
 */
fun HuiCommonUiString.hui_sso_flow_title(
    p1: Any
): UiString = UiString.Singular(
    id = UiStringSingularId(
        androidStringResId = R.string.hui_sso_flow_title,
        uniqueStringKey = "hui_sso_flow_title"
    ),
    p1
)

val HuiCommonUiString.hui_sso_settings_body_copy: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_sso_settings_body_copy,
            uniqueStringKey = "hui_sso_settings_body_copy"
        )
    )

val HuiCommonUiString.hui_sso_settings_switch_epa: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_sso_settings_switch_epa,
            uniqueStringKey = "hui_sso_settings_switch_epa"
        )
    )

val HuiCommonUiString.hui_sso_settings_switch_eprescription: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_sso_settings_switch_eprescription,
            uniqueStringKey = "hui_sso_settings_switch_eprescription"
        )
    )

val HuiCommonUiString.hui_sso_settings_switch_messenger: UiString
    get() = UiString.Singular(
        id = UiStringSingularId(
            androidStringResId = R.string.hui_sso_settings_switch_messenger,
            uniqueStringKey = "hui_sso_settings_switch_messenger"
        )
    )
