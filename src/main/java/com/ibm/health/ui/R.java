package com.ibm.health.ui;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int ega_cycle = 2130771996;

    public static int ega_hui_fade_in = 2130771997;

    public static int ega_hui_fade_out = 2130771998;

    public static int ega_hui_slide_down = 2130771999;

    public static int ega_hui_slide_up = 2130772000;

    public static int ega_settings_list_items_appear = 2130772001;

    public static int ega_settings_list_layout_animation = 2130772002;
  }

  public static final class animator {
    private animator() {}

    public static int ega_fab_button_enabled_to_disabled = 2130837507;

    public static int ega_hide = 2130837508;

    public static int ega_settings_pane_hide = 2130837509;

    public static int ega_settings_pane_show = 2130837510;

    public static int ega_sheet_hide = 2130837511;

    public static int ega_sheet_show = 2130837512;

    public static int ega_show = 2130837513;
  }

  public static final class attr {
    private attr() {}

    public static int ega_alert_time = 2130969011;

    public static int ega_background = 2130969012;

    public static int ega_background_color = 2130969013;

    public static int ega_badge_number = 2130969014;

    public static int ega_button = 2130969015;

    public static int ega_button_all_caps = 2130969016;

    public static int ega_button_gravity = 2130969017;

    public static int ega_bv_status = 2130969018;

    public static int ega_center_text = 2130969019;

    public static int ega_checkedThumbColor = 2130969020;

    public static int ega_checkedTrackColor = 2130969021;

    public static int ega_clear_mode = 2130969022;

    public static int ega_clear_visibility = 2130969023;

    public static int ega_color = 2130969024;

    public static int ega_compositeOverlayColor = 2130969025;

    public static int ega_delete_mode = 2130969026;

    public static int ega_dv_back_shown = 2130969027;

    public static int ega_dv_background_color = 2130969028;

    public static int ega_dv_content_background_color = 2130969029;

    public static int ega_dv_icon = 2130969030;

    public static int ega_dv_icons_and_text_color = 2130969031;

    public static int ega_dv_paddingBottom = 2130969032;

    public static int ega_dv_subtitle_1_text = 2130969033;

    public static int ega_dv_subtitle_2_text = 2130969034;

    public static int ega_dv_title_text = 2130969035;

    public static int ega_dvh_back_icon = 2130969036;

    public static int ega_dvh_background_color = 2130969037;

    public static int ega_dvh_icon = 2130969038;

    public static int ega_dvh_icons_and_text_color = 2130969039;

    public static int ega_dvh_subtitle_1_text = 2130969040;

    public static int ega_dvh_subtitle_2_icon = 2130969041;

    public static int ega_dvh_subtitle_2_text = 2130969042;

    public static int ega_dvh_title_text = 2130969043;

    public static int ega_fab_icon = 2130969044;

    public static int ega_fab_text = 2130969045;

    public static int ega_fab_type = 2130969046;

    public static int ega_grouping = 2130969047;

    public static int ega_helperContentDescription = 2130969048;

    public static int ega_helperText = 2130969049;

    public static int ega_hint = 2130969050;

    public static int ega_hui_action_header_frame_content_outside_scrollview = 2130969051;

    public static int ega_hui_action_header_frame_description = 2130969052;

    public static int ega_hui_action_header_frame_image_header = 2130969053;

    public static int ega_hui_action_header_frame_refresh = 2130969054;

    public static int ega_hui_action_header_frame_title = 2130969055;

    public static int ega_hui_action_header_frame_toolbar_icon = 2130969056;

    public static int ega_icon = 2130969057;

    public static int ega_icon_action_description = 2130969058;

    public static int ega_icon_color = 2130969059;

    public static int ega_icon_content_description = 2130969060;

    public static int ega_icon_height = 2130969061;

    public static int ega_icon_margin = 2130969062;

    public static int ega_icon_position = 2130969063;

    public static int ega_ignore_hint_mode = 2130969064;

    public static int ega_ime_options = 2130969065;

    public static int ega_info = 2130969066;

    public static int ega_info_button_visibility = 2130969067;

    public static int ega_info_icon_bg = 2130969068;

    public static int ega_info_icon_content = 2130969069;

    public static int ega_input_style = 2130969070;

    public static int ega_input_type = 2130969071;

    public static int ega_isBold = 2130969072;

    public static int ega_isChecked = 2130969073;

    public static int ega_isMandatory = 2130969074;

    public static int ega_is_editable = 2130969075;

    public static int ega_item_layout = 2130969076;

    public static int ega_lazy_reentry_distance = 2130969077;

    public static int ega_left_icon = 2130969078;

    public static int ega_lines = 2130969079;

    public static int ega_link = 2130969080;

    public static int ega_link_color = 2130969081;

    public static int ega_margin_bottom = 2130969082;

    public static int ega_max_length = 2130969083;

    public static int ega_max_line_number = 2130969084;

    public static int ega_no_icon_mode = 2130969085;

    public static int ega_no_text_mode = 2130969086;

    public static int ega_numeration_position = 2130969087;

    public static int ega_numeration_size = 2130969088;

    public static int ega_placeholder = 2130969089;

    public static int ega_placeholderText = 2130969090;

    public static int ega_popup_subtitle = 2130969091;

    public static int ega_popup_title = 2130969092;

    public static int ega_progress_label = 2130969093;

    public static int ega_right_icon = 2130969094;

    public static int ega_security_button_visibility = 2130969095;

    public static int ega_status = 2130969096;

    public static int ega_sticky_view_tag = 2130969097;

    public static int ega_subtitle = 2130969098;

    public static int ega_subtitle2 = 2130969099;

    public static int ega_subtitle3 = 2130969100;

    public static int ega_subtitle_color = 2130969101;

    public static int ega_subtitle_information = 2130969102;

    public static int ega_subtitle_lines_limit = 2130969103;

    public static int ega_subtitle_margin = 2130969104;

    public static int ega_subtitle_max_lines_limit = 2130969105;

    public static int ega_subtitle_truncate = 2130969106;

    public static int ega_success_icon_color = 2130969107;

    public static int ega_text = 2130969108;

    public static int ega_text_bold = 2130969109;

    public static int ega_text_color = 2130969110;

    public static int ega_text_max_lines_limit = 2130969111;

    public static int ega_text_status = 2130969112;

    public static int ega_text_style = 2130969113;

    public static int ega_text_visibility = 2130969114;

    public static int ega_title = 2130969115;

    public static int ega_title_color = 2130969116;

    public static int ega_title_information = 2130969117;

    public static int ega_title_margin = 2130969118;

    public static int ega_title_max_lines_limit = 2130969119;

    public static int ega_title_single_line = 2130969120;

    public static int ega_title_size = 2130969121;

    public static int ega_title_style = 2130969122;

    public static int ega_top_right_text = 2130969123;

    public static int ega_two_action_card_left_icon = 2130969124;

    public static int ega_two_action_card_left_title = 2130969125;

    public static int ega_two_action_card_right_icon = 2130969126;

    public static int ega_two_action_card_right_title = 2130969127;

    public static int ega_uncheckedThumbColor = 2130969128;

    public static int ega_uncheckedTrackColor = 2130969129;

    public static int ega_value = 2130969130;

    public static int ega_warning_icon_bg = 2130969131;

    public static int ega_warning_icon_content = 2130969132;

    public static int ega_warning_view_days_left = 2130969133;

    public static int ega_warning_view_details = 2130969134;

    public static int ega_warning_view_icon = 2130969135;

    public static int ega_warning_view_subtitle = 2130969136;

    public static int ega_warning_view_title = 2130969137;

    public static int inputStyle = 2130969325;

    public static int invalidDataContentDescription = 2130969327;

    public static int invalidDataText = 2130969328;

    public static int invalidFormatContentDescription = 2130969329;

    public static int invalidFormatText = 2130969330;

    public static int isOptional = 2130969335;

    public static int link_type = 2130969468;

    public static int type = 2130970066;
  }

  public static final class bool {
    private bool() {}

    public static int ega_disable_screenshots = 2131034114;

    public static int error_reporting_consent_required = 2131034118;
  }

  public static final class color {
    private color() {}

    public static int ega_common_header_info_block_fill = 2131099755;

    public static int ega_common_header_info_block_stroke = 2131099756;

    public static int ega_hui_button_primary_text = 2131099812;

    public static int ega_hui_button_primary_text_danger = 2131099813;

    public static int ega_hui_button_secondary_text = 2131099814;

    public static int ega_hui_option_picker_text = 2131099939;

    public static int ega_inline_button_text_primary = 2131099967;

    public static int ega_inline_button_text_primary_dark = 2131099968;

    public static int ega_text_date = 2131099969;

    public static int ega_text_input_box_stroke = 2131099970;

    public static int ega_text_input_end_icon = 2131099971;

    public static int ega_text_input_end_icon_accent = 2131099972;

    public static int ega_text_input_hint = 2131099973;

    public static int ega_text_input_hint_collapsed = 2131099974;

    public static int ega_text_link_background = 2131099975;

    public static int ega_text_link_forground = 2131099976;

    public static int ega_text_link_forground_darker = 2131099977;

    public static int ega_text_on_background100_with_inactive_state = 2131099978;

    public static int ega_text_on_background70_with_inactive_state = 2131099979;

    public static int ega_timeline_card_background = 2131099980;

    public static int ega_timeline_delete = 2131099981;

    public static int ega_timeline_edit = 2131099982;

    public static int ega_timeline_reminder = 2131099983;

    public static int ega_vertical_divider = 2131099984;
  }

  public static final class dimen {
    private dimen() {}

    public static int ega_home_fab_margin = 2131165431;

    public static int ega_home_header_max_height = 2131165432;

    public static int ega_service_type_item_container_spacing = 2131165559;

    public static int ega_service_type_item_height = 2131165560;

    public static int ega_service_type_item_width = 2131165561;

    public static int ega_service_types_button_margin_bottom = 2131165562;

    public static int ega_service_types_padding = 2131165563;

    public static int ega_service_types_row_spacing = 2131165564;

    public static int ega_timeline_filter_tab_indicator_high = 2131165577;

    public static int ega_timeline_filter_tab_layout_padding_sides = 2131165578;

    public static int ega_timeline_filter_tab_padding = 2131165579;

    public static int ega_timeline_header_padding_left_right = 2131165580;

    public static int ega_timeline_tab_label_margin = 2131165583;

    public static int ega_warning_details_margin_top = 2131165594;

    public static int ega_warning_details_padding_bottom = 2131165595;

    public static int ega_warning_subtitle_margin_top = 2131165596;

    public static int ega_warning_text_bg_radius = 2131165597;

    public static int ega_warning_text_padding_bottom = 2131165598;

    public static int ega_warning_text_padding_end = 2131165599;

    public static int ega_warning_text_padding_start = 2131165600;

    public static int ega_warning_text_padding_top = 2131165601;

    public static int ega_warning_text_size = 2131165602;

    public static int ega_warning_text_spacing = 2131165603;

    public static int ega_webview_header_image_size = 2131165604;

    public static int ega_webview_navigation_bar_height = 2131165605;

    public static int ega_webview_progress_height = 2131165606;
  }

  public static final class drawable {
    private drawable() {}

    public static int ega_add_circle = 2131230880;

    public static int ega_appointment_doctor_label = 2131230881;

    public static int ega_attachment_preview_icon = 2131230882;

    public static int ega_au_label = 2131230883;

    public static int ega_authentication_dot = 2131230884;

    public static int ega_authentication_dot_selected = 2131230885;

    public static int ega_authentication_dot_unselected = 2131230886;

    public static int ega_authentication_registration_description_circle = 2131230887;

    public static int ega_authentication_rg_arrow_down = 2131230888;

    public static int ega_badge_background = 2131230889;

    public static int ega_badge_stroke_background = 2131230890;

    public static int ega_badge_text_bg = 2131230891;

    public static int ega_bolt = 2131230892;

    public static int ega_border_keyboard_focus_border_primary = 2131230893;

    public static int ega_border_keyboard_focus_border_secondary = 2131230894;

    public static int ega_bottomsheet_fab_background_unchecked = 2131230895;

    public static int ega_calendar = 2131230896;

    public static int ega_calendar_today_circle = 2131230897;

    public static int ega_can_image = 2131230898;

    public static int ega_capture_photo = 2131230899;

    public static int ega_case = 2131230900;

    public static int ega_case_label = 2131230901;

    public static int ega_cases_label = 2131230902;

    public static int ega_child_participation = 2131230903;

    public static int ega_circle = 2131230904;

    public static int ega_circle_accent_ripple = 2131230905;

    public static int ega_circle_fill = 2131230906;

    public static int ega_common_back_arrow = 2131230907;

    public static int ega_common_back_arrow_on_brand_base = 2131230908;

    public static int ega_common_back_arrow_on_brand_base_selector = 2131230909;

    public static int ega_common_back_arrow_on_brand_inset = 2131230910;

    public static int ega_common_button_icon_background = 2131230911;

    public static int ega_common_checkmark = 2131230912;

    public static int ega_common_delete = 2131230913;

    public static int ega_common_detail_preview_bg = 2131230914;

    public static int ega_common_document_page = 2131230915;

    public static int ega_common_document_photo = 2131230916;

    public static int ega_common_edit = 2131230917;

    public static int ega_common_fs_opt_sep = 2131230918;

    public static int ega_common_gradient_fadeout = 2131230919;

    public static int ega_common_gradient_horizontal = 2131230920;

    public static int ega_common_header_info_block_bg = 2131230921;

    public static int ega_common_header_more = 2131230922;

    public static int ega_common_header_more_inset = 2131230923;

    public static int ega_common_ic_appointment = 2131230924;

    public static int ega_common_ic_assigned_document = 2131230925;

    public static int ega_common_ic_au_white = 2131230926;

    public static int ega_common_ic_cancel = 2131230927;

    public static int ega_common_ic_check = 2131230928;

    public static int ega_common_ic_checkmark = 2131230929;

    public static int ega_common_ic_checkup = 2131230930;

    public static int ega_common_ic_chevron_forward = 2131230931;

    public static int ega_common_ic_child = 2131230932;

    public static int ega_common_ic_child_white = 2131230933;

    public static int ega_common_ic_counselling = 2131230934;

    public static int ega_common_ic_dentist = 2131230935;

    public static int ega_common_ic_dentist_white = 2131230936;

    public static int ega_common_ic_diga = 2131230937;

    public static int ega_common_ic_dmp_administrative_data = 2131230938;

    public static int ega_common_ic_dmp_training = 2131230939;

    public static int ega_common_ic_dmp_white = 2131230940;

    public static int ega_common_ic_document = 2131230941;

    public static int ega_common_ic_download_arrow = 2131230942;

    public static int ega_common_ic_eprescription_white = 2131230943;

    public static int ega_common_ic_exclude = 2131230944;

    public static int ega_common_ic_flag = 2131230945;

    public static int ega_common_ic_folder_white = 2131230946;

    public static int ega_common_ic_history = 2131230947;

    public static int ega_common_ic_hospital = 2131230948;

    public static int ega_common_ic_immunization = 2131230949;

    public static int ega_common_ic_immunization_white = 2131230950;

    public static int ega_common_ic_include = 2131230951;

    public static int ega_common_ic_info = 2131230952;

    public static int ega_common_ic_medication = 2131230953;

    public static int ega_common_ic_more_details = 2131230954;

    public static int ega_common_ic_mother = 2131230955;

    public static int ega_common_ic_mother_white = 2131230956;

    public static int ega_common_ic_plus = 2131230957;

    public static int ega_common_ic_settings = 2131230958;

    public static int ega_common_ic_upload_arrow = 2131230959;

    public static int ega_common_inline_divider = 2131230960;

    public static int ega_common_line_divider = 2131230961;

    public static int ega_common_line_divider_vertical = 2131230962;

    public static int ega_common_popupmenu_bg = 2131230963;

    public static int ega_common_popupmenu_item_divider = 2131230964;

    public static int ega_common_roundedsheet_bg = 2131230965;

    public static int ega_common_search = 2131230966;

    public static int ega_common_separator = 2131230967;

    public static int ega_common_warning_dialog = 2131230968;

    public static int ega_common_warning_dialog_red = 2131230969;

    public static int ega_contract_info_custom = 2131230970;

    public static int ega_contract_warning_custom = 2131230971;

    public static int ega_datarequest_ic_request_data = 2131230972;

    public static int ega_deactivate = 2131230973;

    public static int ega_default_view_pager_dot = 2131230974;

    public static int ega_doc_copy = 2131230975;

    public static int ega_doctor_appointment_label = 2131230976;

    public static int ega_document_label = 2131230977;

    public static int ega_document_share = 2131230978;

    public static int ega_empty_start = 2131230979;

    public static int ega_empty_state_dental_bonus = 2131230980;

    public static int ega_empty_state_vaccine = 2131230981;

    public static int ega_expandable_arrow_selector = 2131230982;

    public static int ega_field_arrow_down = 2131230983;

    public static int ega_field_arrow_down_blue = 2131230984;

    public static int ega_field_arrow_left = 2131230985;

    public static int ega_field_arrow_up = 2131230986;

    public static int ega_field_arrow_up_blue = 2131230987;

    public static int ega_field_delete = 2131230988;

    public static int ega_header_search_bar_background = 2131230989;

    public static int ega_header_search_bar_clear_selector = 2131230990;

    public static int ega_header_search_bar_ic_clear = 2131230991;

    public static int ega_header_search_bar_ic_glass = 2131230992;

    public static int ega_health_profile_label = 2131230993;

    public static int ega_help = 2131230994;

    public static int ega_hide = 2131230995;

    public static int ega_home_folder = 2131230996;

    public static int ega_home_ic_checkup = 2131230997;

    public static int ega_home_ic_hospital = 2131230998;

    public static int ega_hospital_doctor_appointment_label = 2131230999;

    public static int ega_hospital_toolbar_icon = 2131231000;

    public static int ega_hui_attachment_add_circle = 2131231001;

    public static int ega_hui_bg_bottom_sheet = 2131231002;

    public static int ega_hui_bg_permission_filter = 2131231003;

    public static int ega_hui_bg_rounded_rect = 2131231004;

    public static int ega_hui_bottomsheet_cancel_fab_background = 2131231005;

    public static int ega_hui_box = 2131231006;

    public static int ega_hui_button_primary_background = 2131231007;

    public static int ega_hui_button_primary_background_danger = 2131231008;

    public static int ega_hui_button_primary_background_disabled = 2131231009;

    public static int ega_hui_button_primary_background_enabled = 2131231010;

    public static int ega_hui_button_primary_background_enabled_danger = 2131231011;

    public static int ega_hui_button_primary_background_tint = 2131231012;

    public static int ega_hui_button_secondary_background = 2131231013;

    public static int ega_hui_button_secondary_background_disabled = 2131231014;

    public static int ega_hui_button_secondary_background_enabled = 2131231015;

    public static int ega_hui_can_code_input_bg = 2131231016;

    public static int ega_hui_clear_button = 2131231017;

    public static int ega_hui_common_detail_preview_bg = 2131231018;

    public static int ega_hui_common_edit = 2131231019;

    public static int ega_hui_common_inline_divider = 2131231020;

    public static int ega_hui_common_separator = 2131231021;

    public static int ega_hui_face_and_checkmark = 2131231022;

    public static int ega_hui_focusable_bg_secondary_rect = 2131231023;

    public static int ega_hui_focusable_bg_secondary_round_corner = 2131231024;

    public static int ega_hui_focusable_bg_transparent_rect = 2131231025;

    public static int ega_hui_focusable_bg_transparent_round_corner = 2131231026;

    public static int ega_hui_focusable_bg_transparent_round_corner_inverted = 2131231027;

    public static int ega_hui_focusable_bg_transparent_round_corner_inverted_flat_left = 2131231028;

    public static int ega_hui_focusable_bg_transparent_round_corner_inverted_flat_right = 2131231029;

    public static int ega_hui_focusable_circle_item = 2131231030;

    public static int ega_hui_focusable_list_item = 2131231031;

    public static int ega_hui_focused_rect = 2131231033;

    public static int ega_hui_focused_round_corner = 2131231034;

    public static int ega_hui_focused_round_corner_22 = 2131231035;

    public static int ega_hui_focused_round_corner_inverted = 2131231036;

    public static int ega_hui_focused_round_corner_inverted_flat_left = 2131231037;

    public static int ega_hui_focused_round_corner_inverted_flat_right = 2131231038;

    public static int ega_hui_focused_round_corner_padding = 2131231039;

    public static int ega_hui_fs_checkbox = 2131231040;

    public static int ega_hui_fs_checkbox_top_padding = 2131231041;

    public static int ega_hui_fs_radiobutton = 2131231042;

    public static int ega_hui_ic_book = 2131231043;

    public static int ega_hui_ic_calendar = 2131231044;

    public static int ega_hui_ic_calender_remove = 2131231045;

    public static int ega_hui_ic_checkmark_circle = 2131231046;

    public static int ega_hui_ic_clock = 2131231047;

    public static int ega_hui_ic_close = 2131231048;

    public static int ega_hui_ic_close_bottom_sheet = 2131231049;

    public static int ega_hui_ic_close_bottom_sheet_focus = 2131231050;

    public static int ega_hui_ic_close_bottom_sheet_selector = 2131231051;

    public static int ega_hui_ic_deactivate = 2131231054;

    public static int ega_hui_ic_delete = 2131231055;

    public static int ega_hui_ic_document_share = 2131231056;

    public static int ega_hui_ic_help_thick = 2131231057;

    public static int ega_hui_ic_link = 2131231058;

    public static int ega_hui_ic_magnifying_glass_heart = 2131231059;

    public static int ega_hui_ic_notification = 2131231060;

    public static int ega_hui_ic_notification_checkup = 2131231061;

    public static int ega_hui_ic_notification_data_exchange = 2131231062;

    public static int ega_hui_ic_notification_disabled = 2131231063;

    public static int ega_hui_ic_notification_document = 2131231064;

    public static int ega_hui_ic_notification_unknown = 2131231065;

    public static int ega_hui_ic_notification_vaccination = 2131231066;

    public static int ega_hui_ic_pills = 2131231067;

    public static int ega_hui_ic_protocol = 2131231068;

    public static int ega_hui_ic_request_data = 2131231069;

    public static int ega_hui_ic_share = 2131231070;

    public static int ega_hui_ic_stethoscope = 2131231071;

    public static int ega_hui_ic_upload_camera = 2131231072;

    public static int ega_hui_ic_upload_doc_folder = 2131231073;

    public static int ega_hui_ic_upload_photo_gallery = 2131231074;

    public static int ega_hui_ic_warning_yellow_bg_custom = 2131231075;

    public static int ega_hui_icon_ripple = 2131231076;

    public static int ega_hui_info_block_bg = 2131231077;

    public static int ega_hui_info_block_bg_blue = 2131231078;

    public static int ega_hui_info_block_bg_green = 2131231079;

    public static int ega_hui_info_block_bg_grey = 2131231080;

    public static int ega_hui_info_block_bg_secondary = 2131231081;

    public static int ega_hui_info_block_bg_yellow = 2131231082;

    public static int ega_hui_input_field_bg = 2131231083;

    public static int ega_hui_input_field_error_bg = 2131231084;

    public static int ega_hui_option_picker_bg = 2131231085;

    public static int ega_hui_option_picker_disabled_bg = 2131231086;

    public static int ega_hui_option_picker_normal_bg = 2131231087;

    public static int ega_hui_option_picker_selected_bg = 2131231088;

    public static int ega_hui_person = 2131231089;

    public static int ega_hui_person_2 = 2131231090;

    public static int ega_hui_person_2_blue = 2131231091;

    public static int ega_hui_plus_circle = 2131231092;

    public static int ega_hui_ripple_rect = 2131231093;

    public static int ega_hui_rounded_view_bg = 2131231094;

    public static int ega_hui_search_bar_bg = 2131231095;

    public static int ega_hui_selected_card_bg = 2131231096;

    public static int ega_hui_selected_card_normal_bg = 2131231097;

    public static int ega_hui_selected_card_selected_bg = 2131231098;

    public static int ega_hui_slider_horizontal = 2131231099;

    public static int ega_hui_syringe = 2131231100;

    public static int ega_hui_transparent_bg = 2131231101;

    public static int ega_ic_add_vaccination_appointment = 2131231102;

    public static int ega_ic_book_circle = 2131231103;

    public static int ega_ic_checkmark = 2131231104;

    public static int ega_ic_checkmark_green = 2131231105;

    public static int ega_ic_close = 2131231106;

    public static int ega_ic_close_brand_base_selector = 2131231107;

    public static int ega_ic_close_circle = 2131231108;

    public static int ega_ic_close_transparent = 2131231109;

    public static int ega_ic_copy_large = 2131231110;

    public static int ega_ic_document = 2131231111;

    public static int ega_ic_edit = 2131231112;

    public static int ega_ic_empty_state_doc = 2131231113;

    public static int ega_ic_error_loading = 2131231114;

    public static int ega_ic_eye_hide = 2131231115;

    public static int ega_ic_eye_show = 2131231116;

    public static int ega_ic_forbidden = 2131231117;

    public static int ega_ic_help_circle = 2131231118;

    public static int ega_ic_hide = 2131231119;

    public static int ega_ic_icon_dropdown_edit = 2131231120;

    public static int ega_ic_info = 2131231121;

    public static int ega_ic_information = 2131231122;

    public static int ega_ic_information_blue = 2131231123;

    public static int ega_ic_information_brand_accent_70 = 2131231124;

    public static int ega_ic_information_brand_accent_70_selector = 2131231125;

    public static int ega_ic_information_transparent = 2131231126;

    public static int ega_ic_input = 2131231127;

    public static int ega_ic_landing_screen_control = 2131231128;

    public static int ega_ic_landing_screen_data = 2131231129;

    public static int ega_ic_landing_screen_documents = 2131231130;

    public static int ega_ic_landing_screen_health = 2131231131;

    public static int ega_ic_landing_screen_representative = 2131231132;

    public static int ega_ic_landing_screen_unified_access = 2131231133;

    public static int ega_ic_line_selection_checked = 2131231134;

    public static int ega_ic_line_selection_unchecked = 2131231135;

    public static int ega_ic_notification = 2131231136;

    public static int ega_ic_notification_disabled = 2131231137;

    public static int ega_ic_permission_member = 2131231138;

    public static int ega_ic_permissions_small = 2131231139;

    public static int ega_ic_person_alt = 2131231140;

    public static int ega_ic_person_white = 2131231141;

    public static int ega_ic_process_permission = 2131231142;

    public static int ega_ic_process_saving = 2131231143;

    public static int ega_ic_progress_document = 2131231144;

    public static int ega_ic_progress_document_lock = 2131231145;

    public static int ega_ic_qr_code = 2131231146;

    public static int ega_ic_save_alt = 2131231147;

    public static int ega_ic_save_alt_pdf = 2131231148;

    public static int ega_ic_settings_data_export = 2131231149;

    public static int ega_ic_settings_help = 2131231150;

    public static int ega_ic_settings_info = 2131231151;

    public static int ega_ic_settings_transparent = 2131231152;

    public static int ega_ic_status_info_letter_medium = 2131231153;

    public static int ega_ic_status_success_check_medium = 2131231154;

    public static int ega_ic_status_success_check_outline_small = 2131231155;

    public static int ega_ic_status_success_check_small = 2131231156;

    public static int ega_ic_status_warning_exclamation_mark_medium = 2131231157;

    public static int ega_ic_status_warning_exclamation_mark_small = 2131231158;

    public static int ega_ic_teaser_add = 2131231159;

    public static int ega_ic_warning = 2131231160;

    public static int ega_icon_add_to_epa = 2131231161;

    public static int ega_info_bubble = 2131231162;

    public static int ega_info_white_small = 2131231163;

    public static int ega_keyboard_highlight_selector = 2131231164;

    public static int ega_label_danger_bg = 2131231165;

    public static int ega_label_permission_member_bg = 2131231166;

    public static int ega_label_protocol_item_success_bg = 2131231167;

    public static int ega_label_protocol_item_success_outline_bg = 2131231168;

    public static int ega_label_warning_bg = 2131231169;

    public static int ega_list_keyboard_highlight_selector = 2131231170;

    public static int ega_main_insurant_back = 2131231171;

    public static int ega_maternity_calendar = 2131231172;

    public static int ega_maternity_delivery_date = 2131231173;

    public static int ega_maternity_doc_heart = 2131231174;

    public static int ega_maternity_doc_list = 2131231175;

    public static int ega_maternity_examinations = 2131231176;

    public static int ega_maternity_hospital = 2131231177;

    public static int ega_medication_label = 2131231178;

    public static int ega_medication_plan_share_tab_selector = 2131231179;

    public static int ega_my_data = 2131231180;

    public static int ega_navigation_card = 2131231181;

    public static int ega_navigation_card_disabled = 2131231182;

    public static int ega_navigation_card_enabled = 2131231183;

    public static int ega_navigation_card_focused = 2131231184;

    public static int ega_navigation_card_pressed = 2131231185;

    public static int ega_new_badge = 2131231186;

    public static int ega_notification_item_bg = 2131231187;

    public static int ega_outline_button = 2131231189;

    public static int ega_outline_button_selector = 2131231190;

    public static int ega_phone = 2131231191;

    public static int ega_practitioner_doctor_label = 2131231192;

    public static int ega_practitioner_ic_refresh = 2131231193;

    public static int ega_practitioner_ic_refresh_white = 2131231194;

    public static int ega_prepare_login_button = 2131231195;

    public static int ega_prevention_label = 2131231196;

    public static int ega_progress_background = 2131231197;

    public static int ega_protocol = 2131231198;

    public static int ega_qr_medication_plan = 2131231199;

    public static int ega_rectangular_accent_ripple = 2131231200;

    public static int ega_selectable_info_card_disabled = 2131231201;

    public static int ega_selected_view_pager_dot = 2131231202;

    public static int ega_send_data = 2131231203;

    public static int ega_server_maintenance = 2131231204;

    public static int ega_settings_label = 2131231205;

    public static int ega_shape_circle = 2131231206;

    public static int ega_shape_circle_no_border = 2131231207;

    public static int ega_status_ok = 2131231208;

    public static int ega_status_warning = 2131231209;

    public static int ega_success_background = 2131231210;

    public static int ega_success_block_bg = 2131231211;

    public static int ega_tab_ripple = 2131231212;

    public static int ega_timeline_dotted_line = 2131231213;

    public static int ega_timeline_item_type_bg = 2131231214;

    public static int ega_two_color_border = 2131231215;

    public static int ega_two_color_border_selector = 2131231216;

    public static int ega_two_color_border_selector_no_background = 2131231217;

    public static int ega_unhide = 2131231218;

    public static int ega_vaccination_label = 2131231219;

    public static int ega_view_pager_dot = 2131231220;

    public static int ega_view_pager_tab_indicator_dot = 2131231221;

    public static int ega_warning_bg = 2131231222;

    public static int ega_warning_text_bg = 2131231223;

    public static int ega_white_with_bottom_divider = 2131231224;

    public static int ega_white_without_bottom_divider = 2131231225;

    public static int epa_ic_empty_state_mother_record = 2131231294;

    public static int ic_book_circle = 2131231673;

    public static int mio_nhp_info_block_background = 2131231722;
  }

  public static final class id {
    private id() {}

    public static int access_blocked = 2131361808;

    public static int alertTitle = 2131361868;

    public static int always = 2131361872;

    public static int auto = 2131361882;

    public static int call = 2131361904;

    public static int center_vertical = 2131361914;

    public static int checkbox = 2131361918;

    public static int checkmark_round_green = 2131361920;

    public static int code_info = 2131361928;

    public static int code_input_1 = 2131361929;

    public static int code_input_2 = 2131361930;

    public static int code_input_3 = 2131361931;

    public static int code_input_4 = 2131361932;

    public static int code_input_5 = 2131361933;

    public static int code_input_6 = 2131361934;

    public static int code_label = 2131361935;

    public static int consent_back = 2131361944;

    public static int consent_check_box = 2131361945;

    public static int consent_header_frame = 2131361946;

    public static int consent_save_confirm = 2131361947;

    public static int consent_skip = 2131361948;

    public static int consent_text = 2131361949;

    public static int container = 2131361952;

    public static int danger = 2131361965;

    public static int description = 2131361974;

    public static int dividerLine = 2131361989;

    public static int document = 2131361990;

    public static int ega_action_card = 2131362009;

    public static int ega_action_card_container = 2131362010;

    public static int ega_action_card_guideline = 2131362011;

    public static int ega_action_card_icon = 2131362012;

    public static int ega_action_card_message_badge_component_count_text = 2131362013;

    public static int ega_action_card_message_count_text = 2131362014;

    public static int ega_action_card_subtitle = 2131362015;

    public static int ega_action_card_title = 2131362016;

    public static int ega_alert_animation = 2131362017;

    public static int ega_alert_icon = 2131362018;

    public static int ega_alert_text1 = 2131362019;

    public static int ega_alert_text2 = 2131362020;

    public static int ega_alert_text_1 = 2131362021;

    public static int ega_alert_text_2 = 2131362022;

    public static int ega_attachment_action_icon = 2131362023;

    public static int ega_attachment_container_end = 2131362024;

    public static int ega_attachment_created = 2131362025;

    public static int ega_attachment_file_container = 2131362026;

    public static int ega_attachment_filename = 2131362027;

    public static int ega_attachment_image = 2131362028;

    public static int ega_attachment_is_new = 2131362029;

    public static int ega_attachment_right_title = 2131362030;

    public static int ega_attachment_type = 2131362031;

    public static int ega_attachment_type_left_title = 2131362032;

    public static int ega_attachments_container = 2131362033;

    public static int ega_barrier = 2131362034;

    public static int ega_bottombar = 2131362035;

    public static int ega_bottombar_fab = 2131362036;

    public static int ega_bottombar_left_action = 2131362037;

    public static int ega_bottombar_right_action = 2131362038;

    public static int ega_bottombar_side_button_container = 2131362039;

    public static int ega_bottomsheet_bg = 2131362040;

    public static int ega_bottomsheet_bottombar = 2131362041;

    public static int ega_bottomsheet_close = 2131362042;

    public static int ega_bottomsheet_container = 2131362043;

    public static int ega_bottomsheet_fab = 2131362044;

    public static int ega_bottomsheet_header = 2131362045;

    public static int ega_bottomsheet_header_subtitle = 2131362046;

    public static int ega_bottomsheet_header_title = 2131362047;

    public static int ega_bottomsheet_header_top_right_text = 2131362048;

    public static int ega_bottomsheet_left_action = 2131362049;

    public static int ega_bottomsheet_right_action = 2131362050;

    public static int ega_bottomsheet_title = 2131362051;

    public static int ega_card_view = 2131362052;

    public static int ega_common_attachment_root_view = 2131362053;

    public static int ega_component_detailed_list_status = 2131362054;

    public static int ega_component_detailed_list_status_icon = 2131362055;

    public static int ega_component_detailed_list_subtitle = 2131362056;

    public static int ega_component_detailed_list_subtitle2 = 2131362057;

    public static int ega_component_detailed_list_subtitle3 = 2131362058;

    public static int ega_component_detailed_list_subtitle_information = 2131362059;

    public static int ega_component_detailed_list_text_status = 2131362060;

    public static int ega_component_detailed_list_title = 2131362061;

    public static int ega_component_detailed_list_title_information = 2131362062;

    public static int ega_component_fs_link_list_icon = 2131362063;

    public static int ega_component_fs_link_list_subtitle = 2131362064;

    public static int ega_component_fs_link_list_title = 2131362065;

    public static int ega_component_fs_list_picker_count = 2131362066;

    public static int ega_component_fs_list_picker_icon = 2131362067;

    public static int ega_component_fs_list_picker_root = 2131362068;

    public static int ega_component_fs_list_picker_subtitle1 = 2131362069;

    public static int ega_component_fs_list_picker_subtitle2 = 2131362070;

    public static int ega_component_fs_list_picker_title = 2131362071;

    public static int ega_component_fs_paragraph_barrier = 2131362072;

    public static int ega_component_fs_paragraph_button = 2131362073;

    public static int ega_component_fs_paragraph_text = 2131362074;

    public static int ega_component_fs_paragraph_title = 2131362075;

    public static int ega_component_fs_switch_icon_title = 2131362076;

    public static int ega_component_fs_switch_switch = 2131362077;

    public static int ega_component_loading_notification_imageView = 2131362078;

    public static int ega_component_loading_notification_progress = 2131362079;

    public static int ega_component_loading_notification_text = 2131362080;

    public static int ega_component_section_title = 2131362081;

    public static int ega_component_tl_notification_button = 2131362082;

    public static int ega_component_tl_notification_text = 2131362083;

    public static int ega_confirm_bullet_list_container = 2131362084;

    public static int ega_confirm_icon = 2131362085;

    public static int ega_confirm_popup_subtitle = 2131362086;

    public static int ega_confirm_popup_title = 2131362087;

    public static int ega_confirm_popup_title_subtitle_container = 2131362088;

    public static int ega_confirm_space = 2131362089;

    public static int ega_confirm_subtitle = 2131362090;

    public static int ega_confirm_text = 2131362091;

    public static int ega_confirm_title = 2131362092;

    public static int ega_confirm_title_subtitle_container = 2131362093;

    public static int ega_copySmall = 2131362094;

    public static int ega_custom_action_badge = 2131362095;

    public static int ega_custom_action_icon = 2131362096;

    public static int ega_custom_action_root = 2131362097;

    public static int ega_data_pool = 2131362098;

    public static int ega_detail_arrow = 2131362099;

    public static int ega_detail_card = 2131362100;

    public static int ega_detail_card_cv = 2131362101;

    public static int ega_detail_card_guideline = 2131362102;

    public static int ega_detail_card_icon = 2131362103;

    public static int ega_detail_card_subtitle = 2131362104;

    public static int ega_detail_card_title = 2131362105;

    public static int ega_detail_headline_textField = 2131362106;

    public static int ega_detail_stage_group_action_add = 2131362107;

    public static int ega_detail_stage_guideline = 2131362108;

    public static int ega_detail_stage_headline = 2131362109;

    public static int ega_detail_stage_image_add = 2131362110;

    public static int ega_detail_stage_image_success = 2131362111;

    public static int ega_detail_stage_image_vertical_separator = 2131362112;

    public static int ega_detail_stage_subtitle1 = 2131362113;

    public static int ega_detail_stage_subtitle2 = 2131362114;

    public static int ega_detail_status_description = 2131362115;

    public static int ega_detail_status_guideline = 2131362116;

    public static int ega_detail_status_icon = 2131362117;

    public static int ega_detail_status_repeat_transfer = 2131362118;

    public static int ega_detail_status_view = 2131362119;

    public static int ega_detail_subtitle = 2131362120;

    public static int ega_detail_subtitle_1 = 2131362121;

    public static int ega_detail_subtitle_2 = 2131362122;

    public static int ega_detail_subtitle_3 = 2131362123;

    public static int ega_detail_subtitle_container = 2131362124;

    public static int ega_detail_subtitle_info_image = 2131362125;

    public static int ega_detail_subtitle_value = 2131362126;

    public static int ega_detail_success_animation = 2131362127;

    public static int ega_detail_title = 2131362128;

    public static int ega_detail_title_information = 2131362129;

    public static int ega_detail_view_content = 2131362130;

    public static int ega_detail_view_layout = 2131362131;

    public static int ega_dv_header = 2131362132;

    public static int ega_dvh_back = 2131362133;

    public static int ega_dvh_icon = 2131362134;

    public static int ega_dvh_popup = 2131362135;

    public static int ega_dvh_subtitle_1 = 2131362136;

    public static int ega_dvh_subtitle_2 = 2131362137;

    public static int ega_dvh_subtitle_2_container = 2131362138;

    public static int ega_dvh_subtitle_2_icon = 2131362139;

    public static int ega_dvh_title = 2131362140;

    public static int ega_expandable_content = 2131362141;

    public static int ega_fab_icon = 2131362142;

    public static int ega_fab_text = 2131362143;

    public static int ega_fs_header_close = 2131362145;

    public static int ega_fs_header_subtitle = 2131362146;

    public static int ega_fs_header_title = 2131362147;

    public static int ega_fs_header_top_right_text = 2131362148;

    public static int ega_fs_input_field_action_area = 2131362149;

    public static int ega_fs_input_field_clear = 2131362150;

    public static int ega_fs_input_field_hint = 2131362151;

    public static int ega_fs_input_field_title = 2131362152;

    public static int ega_fs_input_field_value = 2131362153;

    public static int ega_fs_option_heading = 2131362154;

    public static int ega_fs_option_list = 2131362155;

    public static int ega_fs_picker_field_action_area = 2131362156;

    public static int ega_fs_picker_field_clear = 2131362157;

    public static int ega_fs_picker_field_hint = 2131362158;

    public static int ega_fs_picker_field_title = 2131362159;

    public static int ega_fs_picker_field_value = 2131362160;

    public static int ega_header_info_block_badge = 2131362161;

    public static int ega_header_info_block_icon = 2131362162;

    public static int ega_header_info_block_text = 2131362163;

    public static int ega_hui_action_header_info_block = 2131362164;

    public static int ega_hui_action_header_view_frame_content = 2131362165;

    public static int ega_hui_action_header_view_frame_header = 2131362166;

    public static int ega_hui_action_header_view_frame_layout = 2131362167;

    public static int ega_hui_action_header_view_frame_nested_scroll = 2131362168;

    public static int ega_hui_action_header_view_frame_toolbar = 2131362169;

    public static int ega_hui_base_text_row_icon = 2131362170;

    public static int ega_hui_base_text_row_text = 2131362171;

    public static int ega_hui_base_text_row_title = 2131362172;

    public static int ega_hui_bottom_background = 2131362173;

    public static int ega_hui_bottom_sheet = 2131362174;

    public static int ega_hui_bottom_sheet_action_button = 2131362175;

    public static int ega_hui_bottom_sheet_back = 2131362176;

    public static int ega_hui_bottom_sheet_bottom_view = 2131362177;

    public static int ega_hui_bottom_sheet_buttons = 2131362178;

    public static int ega_hui_bottom_sheet_close = 2131362179;

    public static int ega_hui_bottom_sheet_container = 2131362180;

    public static int ega_hui_bottom_sheet_content = 2131362181;

    public static int ega_hui_bottom_sheet_content_container = 2131362182;

    public static int ega_hui_bottom_sheet_header = 2131362183;

    public static int ega_hui_bottom_sheet_inner_title = 2131362184;

    public static int ega_hui_bottom_sheet_nested_scroll = 2131362185;

    public static int ega_hui_bottom_sheet_right_button = 2131362186;

    public static int ega_hui_bottom_sheet_subtitle = 2131362187;

    public static int ega_hui_bottom_sheet_title = 2131362188;

    public static int ega_hui_bottom_space = 2131362189;

    public static int ega_hui_filter_button_badge = 2131362190;

    public static int ega_hui_filter_button_text = 2131362191;

    public static int ega_hui_fs_picker_field_hint = 2131362192;

    public static int ega_hui_fs_picker_field_icon = 2131362193;

    public static int ega_hui_fs_picker_field_subtitle = 2131362194;

    public static int ega_hui_fs_picker_field_text = 2131362195;

    public static int ega_hui_fs_picker_field_title = 2131362196;

    public static int ega_hui_fs_picker_single_field_empty_tag = 2131362197;

    public static int ega_hui_loading_animation_view = 2131362198;

    public static int ega_hui_loading_view = 2131362199;

    public static int ega_hui_pull_refresh_layout = 2131362200;

    public static int ega_icon = 2131362201;

    public static int ega_info_block_button = 2131362202;

    public static int ega_info_block_complex_content = 2131362203;

    public static int ega_info_block_icon_left = 2131362204;

    public static int ega_info_block_icon_right = 2131362205;

    public static int ega_info_block_text = 2131362206;

    public static int ega_info_block_title = 2131362207;

    public static int ega_info_paragraph_bullets = 2131362208;

    public static int ega_info_paragraph_button = 2131362209;

    public static int ega_info_paragraph_title = 2131362210;

    public static int ega_intake_count = 2131362211;

    public static int ega_intake_layout = 2131362212;

    public static int ega_iv_close = 2131362213;

    public static int ega_label_barrier = 2131362214;

    public static int ega_label_barrier_vertical = 2131362215;

    public static int ega_label_container = 2131362216;

    public static int ega_label_container_icon = 2131362217;

    public static int ega_label_container_title = 2131362218;

    public static int ega_label_container_value = 2131362219;

    public static int ega_landing_content = 2131362220;

    public static int ega_landing_text = 2131362221;

    public static int ega_landing_title = 2131362222;

    public static int ega_left_action_card_barrier = 2131362223;

    public static int ega_left_icon_badge_count = 2131362224;

    public static int ega_left_icon_image_view = 2131362225;

    public static int ega_left_icon_view = 2131362226;

    public static int ega_left_title_view = 2131362227;

    public static int ega_link1 = 2131362228;

    public static int ega_link2 = 2131362229;

    public static int ega_link3 = 2131362230;

    public static int ega_loading_animation = 2131362231;

    public static int ega_loading_animation_view = 2131362232;

    public static int ega_loading_fragment = 2131362233;

    public static int ega_loading_text = 2131362234;

    public static int ega_loading_with_message_animation = 2131362235;

    public static int ega_media_content = 2131362236;

    public static int ega_medical_case_add_entry_btn = 2131362237;

    public static int ega_medical_case_section_title = 2131362238;

    public static int ega_medical_case_tag_tv = 2131362239;

    public static int ega_menu_share = 2131362240;

    public static int ega_navigation_card_arrow = 2131362241;

    public static int ega_navigation_card_bottom_space = 2131362242;

    public static int ega_navigation_card_bottom_text_1 = 2131362243;

    public static int ega_navigation_card_bottom_text_2 = 2131362244;

    public static int ega_navigation_card_cta_button = 2131362245;

    public static int ega_navigation_card_entries_container = 2131362246;

    public static int ega_navigation_card_entry_container_1 = 2131362247;

    public static int ega_navigation_card_entry_container_2 = 2131362248;

    public static int ega_navigation_card_entry_container_3 = 2131362249;

    public static int ega_navigation_card_entry_divider = 2131362250;

    public static int ega_navigation_card_entry_label_1 = 2131362251;

    public static int ega_navigation_card_entry_label_2 = 2131362252;

    public static int ega_navigation_card_entry_label_3 = 2131362253;

    public static int ega_navigation_card_entry_value_1 = 2131362254;

    public static int ega_navigation_card_entry_value_2 = 2131362255;

    public static int ega_navigation_card_entry_value_3 = 2131362256;

    public static int ega_navigation_card_icon = 2131362257;

    public static int ega_navigation_card_title = 2131362258;

    public static int ega_notification_center_item = 2131362259;

    public static int ega_popup_item_container = 2131362260;

    public static int ega_popup_item_icon = 2131362261;

    public static int ega_popup_item_text = 2131362262;

    public static int ega_practitioner_hidden_swipe = 2131362263;

    public static int ega_practitioner_item = 2131362264;

    public static int ega_practitioner_unhide = 2131362265;

    public static int ega_progress_stage_card_view = 2131362266;

    public static int ega_progress_stage_guideline = 2131362267;

    public static int ega_progress_stage_icon = 2131362268;

    public static int ega_progress_stage_progress_bar = 2131362269;

    public static int ega_progress_stage_progress_label = 2131362270;

    public static int ega_progress_stage_subtitle = 2131362271;

    public static int ega_progress_stage_title = 2131362272;

    public static int ega_progress_with_message_subtitle = 2131362273;

    public static int ega_progress_with_message_title = 2131362274;

    public static int ega_relevant = 2131362275;

    public static int ega_right_action_card_barrier = 2131362276;

    public static int ega_right_icon_badge_count = 2131362277;

    public static int ega_right_icon_image_view = 2131362278;

    public static int ega_right_icon_view = 2131362279;

    public static int ega_right_title_view = 2131362280;

    public static int ega_roundedsheet = 2131362281;

    public static int ega_roundedsheet_content = 2131362282;

    public static int ega_search_field_action_area = 2131362283;

    public static int ega_search_field_clear = 2131362284;

    public static int ega_search_field_search_icon = 2131362285;

    public static int ega_search_field_value = 2131362286;

    public static int ega_separator_view = 2131362287;

    public static int ega_settings_pane = 2131362288;

    public static int ega_settings_pane_bg = 2131362289;

    public static int ega_settings_pane_icon = 2131362290;

    public static int ega_settings_pane_list = 2131362291;

    public static int ega_snackbar_icon = 2131362292;

    public static int ega_snackbar_root_view = 2131362293;

    public static int ega_snackbar_text = 2131362294;

    public static int ega_success_block_subtitle = 2131362295;

    public static int ega_success_block_title = 2131362296;

    public static int ega_text_input_layout_empty_tag = 2131362297;

    public static int ega_timeline_error_text = 2131362298;

    public static int ega_timeline_error_title = 2131362299;

    public static int ega_title = 2131362300;

    public static int ega_toolbar_close = 2131362301;

    public static int ega_toolbar_icon = 2131362302;

    public static int ega_toolbar_menu = 2131362303;

    public static int ega_toolbar_title = 2131362304;

    public static int ega_two_action_card_content_divider = 2131362305;

    public static int ega_two_action_card_content_view = 2131362306;

    public static int ega_two_action_card_guide = 2131362307;

    public static int ega_warning_details = 2131362308;

    public static int ega_warning_icon = 2131362309;

    public static int ega_warning_subtitle = 2131362310;

    public static int ega_warning_title = 2131362311;

    public static int ega_year_picker_list = 2131362312;

    public static int ega_year_picker_title = 2131362313;

    public static int email = 2131362315;

    public static int empty_list_container = 2131362317;

    public static int empty_list_icon = 2131362318;

    public static int empty_list_subtitle = 2131362319;

    public static int empty_list_title = 2131362320;

    public static int empty_space_gap = 2131362321;

    public static int engine_bottom_background = 2131362326;

    public static int engine_bottom_space = 2131362327;

    public static int engine_landing_action_button = 2131362328;

    public static int engine_landing_close_button = 2131362329;

    public static int engine_landing_tab_indicators = 2131362330;

    public static int engine_pager = 2131362331;

    public static int engine_tab_layout = 2131362332;

    public static int epa_detail_icon = 2131362336;

    public static int epa_loading_animation = 2131362337;

    public static int epa_navigation_card_container = 2131362338;

    public static int error_loading_image = 2131362341;

    public static int flow = 2131362421;

    public static int fragment_container = 2131362423;

    public static int header_layout = 2131362436;

    public static int hui_action_header_bottom_spacing = 2131362447;

    public static int hui_action_header_description = 2131362448;

    public static int hui_action_header_description_view = 2131362449;

    public static int hui_action_header_info = 2131362450;

    public static int hui_action_header_menu = 2131362451;

    public static int hui_action_header_title = 2131362452;

    public static int hui_action_header_title_image = 2131362453;

    public static int hui_image_viewer_image = 2131362456;

    public static int hui_image_viewer_toolbar = 2131362457;

    public static int icon = 2131362459;

    public static int info_button = 2131362470;

    public static int info_card_text = 2131362471;

    public static int info_card_title = 2131362472;

    public static int intake_icon = 2131362474;

    public static int intake_text = 2131362475;

    public static int iv_webview_back_bottom = 2131362481;

    public static int iv_webview_back_top = 2131362482;

    public static int iv_webview_forward_bottom = 2131362483;

    public static int iv_webview_forward_top = 2131362484;

    public static int label = 2131362487;

    public static int left = 2131362490;

    public static int legal = 2131362493;

    public static int link_app = 2131362498;

    public static int link_browser = 2131362499;

    public static int ll_webview_navigation_bottom = 2131362502;

    public static int ll_webview_navigation_top = 2131362503;

    public static int loading_dialog_container = 2131362504;

    public static int login_waiting_text = 2131362506;

    public static int mail = 2131362511;

    public static int main_content = 2131362512;

    public static int multi_paragraph_text_view = 2131362572;

    public static int navigation_fragment_container = 2131362580;

    public static int no = 2131362586;

    public static int not_empty = 2131362592;

    public static int number = 2131362597;

    public static int numberDecimal = 2131362598;

    public static int numberSigned = 2131362599;

    public static int option_text = 2131362618;

    public static int permission_member = 2131362634;

    public static int phone = 2131362635;

    public static int polygonView = 2131362637;

    public static int progress_bar = 2131362642;

    public static int protocol_error = 2131362645;

    public static int protocol_success = 2131362646;

    public static int protocol_success_outline = 2131362647;

    public static int radiobutton = 2131362649;

    public static int ramen_header_home_image_view = 2131362650;

    public static int ramen_header_title = 2131362651;

    public static int right = 2131362658;

    public static int settings = 2131362694;

    public static int sideButtonContainer = 2131362701;

    public static int sms = 2131362706;

    public static int sourceFrame = 2131362712;

    public static int sourceImageView = 2131362713;

    public static int subtitle = 2131362743;

    public static int tab_indicator_left_arrow = 2131362747;

    public static int tab_indicator_right_arrow = 2131362748;

    public static int tab_layout_a11y_container = 2131362749;

    public static int text = 2131362765;

    public static int title = 2131362784;

    public static int top = 2131362788;

    public static int viewContainer = 2131362811;

    public static int viewstub_content_inside_scrollview = 2131362819;

    public static int viewstub_content_outside_scrollview = 2131362820;

    public static int warning = 2131362823;

    public static int webViewRequiredAction = 2131362824;

    public static int web_view = 2131362825;
  }

  public static final class integer {
    private integer() {}

    public static int ega_hui_bottom_sheet_animation_duration = 2131427337;

    public static int ega_hui_header_icon_alpha = 2131427338;

    public static int ega_ime_action_id_done = 2131427339;

    public static int ega_medical_id_max_length_names = 2131427340;

    public static int ega_medical_id_max_length_phoneNumbers = 2131427341;

    public static int ega_registration_button_lines = 2131427342;

    public static int ega_section_title_max_lines = 2131427343;
  }

  public static final class layout {
    private layout() {}

    public static int ega_bottombar = 2131558446;

    public static int ega_common_a11y_multi_paragraph_text = 2131558447;

    public static int ega_common_attachment = 2131558448;

    public static int ega_common_attachment_preview = 2131558449;

    public static int ega_common_banner = 2131558450;

    public static int ega_common_base_bottomsheet = 2131558451;

    public static int ega_common_base_text_row = 2131558452;

    public static int ega_common_base_text_with_three_subtitles = 2131558453;

    public static int ega_common_component_action_card = 2131558454;

    public static int ega_common_component_confirm = 2131558455;

    public static int ega_common_component_detail_stage = 2131558456;

    public static int ega_common_component_detailed_list = 2131558457;

    public static int ega_common_component_detailed_list_information = 2131558458;

    public static int ega_common_component_detailed_list_status = 2131558459;

    public static int ega_common_component_detailed_list_subtitle = 2131558460;

    public static int ega_common_component_detailed_list_text_status = 2131558461;

    public static int ega_common_component_fs_header = 2131558462;

    public static int ega_common_component_fs_input_field = 2131558463;

    public static int ega_common_component_fs_link_list = 2131558464;

    public static int ega_common_component_fs_list_picker = 2131558465;

    public static int ega_common_component_fs_list_picker_subtitle = 2131558466;

    public static int ega_common_component_fs_option = 2131558467;

    public static int ega_common_component_fs_option_picker_item = 2131558468;

    public static int ega_common_component_fs_paragraph = 2131558469;

    public static int ega_common_component_fs_picker_field = 2131558470;

    public static int ega_common_component_fs_switch = 2131558471;

    public static int ega_common_component_header_info_block = 2131558472;

    public static int ega_common_component_icon_with_badge = 2131558473;

    public static int ega_common_component_info_block = 2131558474;

    public static int ega_common_component_info_block_paragraph = 2131558475;

    public static int ega_common_component_loading_message = 2131558476;

    public static int ega_common_component_loading_notification = 2131558477;

    public static int ega_common_component_search_field = 2131558478;

    public static int ega_common_component_section_title = 2131558479;

    public static int ega_common_component_selectable_list_item = 2131558480;

    public static int ega_common_component_tl_notification = 2131558481;

    public static int ega_common_detailview_header = 2131558482;

    public static int ega_common_detailview_headline_row = 2131558483;

    public static int ega_common_detailview_navigation_row = 2131558484;

    public static int ega_common_detailview_summary_row = 2131558485;

    public static int ega_common_detailview_swipeable_label_container = 2131558486;

    public static int ega_common_detailview_table_row = 2131558487;

    public static int ega_common_detailview_table_row_summary = 2131558488;

    public static int ega_common_detailview_text_row = 2131558489;

    public static int ega_common_dialog_alert = 2131558490;

    public static int ega_common_dialog_delete = 2131558491;

    public static int ega_common_dialog_text = 2131558492;

    public static int ega_common_label_container = 2131558493;

    public static int ega_common_links_container = 2131558494;

    public static int ega_common_loading_view = 2131558495;

    public static int ega_common_medical_case = 2131558496;

    public static int ega_common_medical_case_tag = 2131558497;

    public static int ega_common_popup_item = 2131558498;

    public static int ega_common_settings_pane_fragment = 2131558499;

    public static int ega_common_settings_pane_item = 2131558500;

    public static int ega_common_view_empty_space = 2131558501;

    public static int ega_consent_bottom_sheet = 2131558502;

    public static int ega_custom_action_item_layout = 2131558503;

    public static int ega_detail_card = 2131558504;

    public static int ega_detail_status_view = 2131558505;

    public static int ega_detail_view_frame = 2131558506;

    public static int ega_document_image_crop_view = 2131558507;

    public static int ega_document_image_viewer_fragment = 2131558508;

    public static int ega_floating_action_button = 2131558509;

    public static int ega_fragment_container_layout = 2131558510;

    public static int ega_hui_action_header = 2131558511;

    public static int ega_hui_action_header_view_frame = 2131558512;

    public static int ega_hui_base_text_row = 2131558513;

    public static int ega_hui_bottom_sheet = 2131558514;

    public static int ega_hui_bottom_sheet_buttons = 2131558515;

    public static int ega_hui_can_code_input = 2131558516;

    public static int ega_hui_centered_toolbar = 2131558517;

    public static int ega_hui_common_detailview_header_row = 2131558518;

    public static int ega_hui_empty_list = 2131558519;

    public static int ega_hui_expandable_layout = 2131558520;

    public static int ega_hui_filter_button = 2131558521;

    public static int ega_hui_fs_picker_field = 2131558522;

    public static int ega_hui_fs_select_text = 2131558523;

    public static int ega_hui_fs_select_text_date = 2131558524;

    public static int ega_hui_fs_select_text_time = 2131558525;

    public static int ega_hui_header_content = 2131558526;

    public static int ega_hui_header_image = 2131558527;

    public static int ega_hui_medication_intake_count_layout = 2131558528;

    public static int ega_hui_navigation_card = 2131558529;

    public static int ega_hui_notification_snackbar_view = 2131558530;

    public static int ega_hui_selectable_info_card = 2131558531;

    public static int ega_hui_success_block = 2131558532;

    public static int ega_hui_tab_layout = 2131558533;

    public static int ega_landing_activity = 2131558534;

    public static int ega_landing_fragment = 2131558535;

    public static int ega_loading_dialog = 2131558536;

    public static int ega_login_progress = 2131558537;

    public static int ega_navigation_card_item = 2131558538;

    public static int ega_navigation_fragment_layout = 2131558539;

    public static int ega_progress_stage = 2131558540;

    public static int ega_timeline_error = 2131558541;

    public static int ega_two_action_card = 2131558542;

    public static int ega_warning = 2131558543;

    public static int ega_web_view = 2131558544;

    public static int ega_webview_required_action = 2131558545;

    public static int ega_year_picker_dialog = 2131558546;

    public static int ega_year_picker_item = 2131558547;
  }

  public static final class menu {
    private menu() {}

    public static int ega_document_image_view_menu = 2131689472;

    public static int ega_menu_timeline_settings = 2131689473;
  }

  public static final class plurals {
    private plurals() {}

    public static int ega_warning_message = 2131820550;
  }

  public static final class raw {
    private raw() {}

    public static int ega_empty_state_error = 2131886080;

    public static int ega_file_sharing_disabled = 2131886081;

    public static int ega_success = 2131886082;
  }

  public static final class string {
    private string() {}

    public static int ega_blank_activity_label_to_prevent_talkback_announcement = 2131951979;

    public static int ega_fileprovider_authority = 2131951980;

    public static int ega_placeholder = 2131951981;

    public static int ega_sticky_view_tag = 2131951982;
  }

  public static final class style {
    private style() {}

    public static int EgaActionCard = 2132017459;

    public static int EgaActionCard_ConfirmSubtitle = 2132017460;

    public static int EgaActionCard_Subtitle = 2132017461;

    public static int EgaAlertDialogButtonStyle = 2132017462;

    public static int EgaAppThemeNoActionBar = 2132017463;

    public static int EgaAppThemeNoActionBar_NoAnimation = 2132017464;

    public static int EgaAppThemeNoActionBar_TranslucentStatus = 2132017465;

    public static int EgaAppThemeTransparent = 2132017466;

    public static int EgaBaseEditText = 2132017467;

    public static int EgaButtonBar = 2132017468;

    public static int EgaCalendar = 2132017469;

    public static int EgaDetailCard = 2132017470;

    public static int EgaDetailCardSeparatorVertical = 2132017472;

    public static int EgaDetailCard_Subtitle = 2132017471;

    public static int EgaDetailStatusView_Description = 2132017473;

    public static int EgaDetailViewSubtitle = 2132017474;

    public static int EgaDetailViewSubtitle_1 = 2132017475;

    public static int EgaDetailViewTextRow = 2132017476;

    public static int EgaDetailViewTitle = 2132017477;

    public static int EgaDetailedList = 2132017478;

    public static int EgaDialogBodyTextStyle = 2132017479;

    public static int EgaDialogButtonStyle = 2132017480;

    public static int EgaDialogButtonStyle_Bold = 2132017481;

    public static int EgaDialogShapeAppearance = 2132017482;

    public static int EgaDialogTitleTextStyle = 2132017483;

    public static int EgaFsListPicker = 2132017484;

    public static int EgaHuiActionCardBadge = 2132017485;

    public static int EgaHuiActionCardLabel = 2132017486;

    public static int EgaHuiAppThemeNoActionBar = 2132017487;

    public static int EgaHuiAppThemeNoActionBar_NoAnimation = 2132017488;

    public static int EgaHuiBottomSheetSubtitle = 2132017489;

    public static int EgaHuiBottomSheetTitle = 2132017490;

    public static int EgaHuiBulletContainer = 2132017491;

    public static int EgaHuiBulletContainer_Section = 2132017492;

    public static int EgaHuiBulletElement = 2132017493;

    public static int EgaHuiBulletElement_Section = 2132017494;

    public static int EgaHuiButton = 2132017495;

    public static int EgaHuiButton_Inline = 2132017496;

    public static int EgaHuiButton_Inline_Dark = 2132017497;

    public static int EgaHuiButton_Inline_Icon = 2132017498;

    public static int EgaHuiButton_Inline_Icon_Faq = 2132017499;

    public static int EgaHuiButton_Inline_Icon_Hints = 2132017500;

    public static int EgaHuiButton_Inline_Icon_Phone = 2132017501;

    public static int EgaHuiButton_Inline_Link = 2132017502;

    public static int EgaHuiButton_Inline_Section = 2132017503;

    public static int EgaHuiButton_Primary = 2132017504;

    public static int EgaHuiButton_Primary_Danger = 2132017505;

    public static int EgaHuiButton_Primary_Section = 2132017506;

    public static int EgaHuiButton_Secondary = 2132017507;

    public static int EgaHuiButton_Secondary_Section = 2132017508;

    public static int EgaHuiButton_Secondary_Slim = 2132017509;

    public static int EgaHuiButton_Secondary_WithIcon = 2132017510;

    public static int EgaHuiCard = 2132017511;

    public static int EgaHuiCardInnerContainer = 2132017528;

    public static int EgaHuiCard_AttachmentPreview = 2132017512;

    public static int EgaHuiCard_ConsentListItem = 2132017513;

    public static int EgaHuiCard_DataDonationDetails = 2132017514;

    public static int EgaHuiCard_DocumentListItem = 2132017515;

    public static int EgaHuiCard_EgaHuiInfoBlock = 2132017516;

    public static int EgaHuiCard_EgaHuiWarningBlock = 2132017517;

    public static int EgaHuiCard_EgaHuiWikiBlock = 2132017518;

    public static int EgaHuiCard_MediPlanerLoadListItem = 2132017519;

    public static int EgaHuiCard_PermissionListItem = 2132017520;

    public static int EgaHuiCard_ProfileSecurityKey = 2132017521;

    public static int EgaHuiCard_ProtocolActivityListItem = 2132017522;

    public static int EgaHuiCard_ProtocolDataExportListItem = 2132017523;

    public static int EgaHuiCard_ProtocolSelectionListItem = 2132017524;

    public static int EgaHuiCard_ProtocolStatisticsListItem = 2132017525;

    public static int EgaHuiCard_RegisteredDevices = 2132017526;

    public static int EgaHuiCard_TimelineListItem = 2132017527;

    public static int EgaHuiCheckbox = 2132017529;

    public static int EgaHuiDialogTheme = 2132017530;

    public static int EgaHuiDialogTheme_Button_Negative = 2132017531;

    public static int EgaHuiDialogTheme_Button_Neutral = 2132017532;

    public static int EgaHuiDialogTheme_Button_Positive = 2132017533;

    public static int EgaHuiDigitEditText = 2132017534;

    public static int EgaHuiDivider = 2132017535;

    public static int EgaHuiDivider_ConsentListItem = 2132017536;

    public static int EgaHuiDivider_MediPlanerLoadListItem = 2132017537;

    public static int EgaHuiDivider_Section = 2132017538;

    public static int EgaHuiDocUploadTypeButton = 2132017539;

    public static int EgaHuiEmptyContent = 2132017540;

    public static int EgaHuiEmptyContentDescription = 2132017542;

    public static int EgaHuiEmptyContentTitle = 2132017543;

    public static int EgaHuiEmptyContent_ProtocolDataExport = 2132017541;

    public static int EgaHuiFsPickerField = 2132017544;

    public static int EgaHuiFsPickerField_Selectable = 2132017545;

    public static int EgaHuiFullScreenDialog = 2132017546;

    public static int EgaHuiHeaderView = 2132017547;

    public static int EgaHuiHeaderView_Action = 2132017548;

    public static int EgaHuiImageButton = 2132017549;

    public static int EgaHuiInfoBlockText = 2132017550;

    public static int EgaHuiInfoBlockTitle = 2132017551;

    public static int EgaHuiLabelContainer = 2132017552;

    public static int EgaHuiNumberPickerTheme = 2132017553;

    public static int EgaHuiRootContainer = 2132017554;

    public static int EgaHuiRootContainerSecondary = 2132017557;

    public static int EgaHuiRootContainer_Detail = 2132017555;

    public static int EgaHuiRootContainer_Mio = 2132017556;

    public static int EgaHuiRoundedCornersDialogTheme = 2132017558;

    public static int EgaHuiSearchInput = 2132017559;

    public static int EgaHuiSectionNavigation = 2132017560;

    public static int EgaHuiSectionNavigation_BottomEntry = 2132017561;

    public static int EgaHuiSectionPicker = 2132017562;

    public static int EgaHuiSectionPicker_Selectable = 2132017563;

    public static int EgaHuiSectionSwitch = 2132017564;

    public static int EgaHuiSectionSwitch_NoDivider = 2132017565;

    public static int EgaHuiSwitch = 2132017566;

    public static int EgaHuiText = 2132017567;

    public static int EgaHuiText_Body1 = 2132017568;

    public static int EgaHuiText_Body1_Bold = 2132017569;

    public static int EgaHuiText_Body1_Header = 2132017570;

    public static int EgaHuiText_Body1_Light = 2132017571;

    public static int EgaHuiText_Body1_Light_Bold = 2132017572;

    public static int EgaHuiText_Body1_Link = 2132017573;

    public static int EgaHuiText_Body1_Phone = 2132017574;

    public static int EgaHuiText_Body1_Section = 2132017575;

    public static int EgaHuiText_Body1_Section_Text = 2132017576;

    public static int EgaHuiText_Body2 = 2132017577;

    public static int EgaHuiText_Body2_Light = 2132017578;

    public static int EgaHuiText_Header_2 = 2132017579;

    public static int EgaHuiText_Header_3 = 2132017580;

    public static int EgaHuiText_Headline1 = 2132017581;

    public static int EgaHuiText_Headline1_Header = 2132017582;

    public static int EgaHuiText_Headline2 = 2132017583;

    public static int EgaHuiText_Headline2_Header = 2132017584;

    public static int EgaHuiText_Headline2_Light = 2132017585;

    public static int EgaHuiText_Headline2_Section = 2132017586;

    public static int EgaHuiText_Headline3 = 2132017587;

    public static int EgaHuiText_Headline3_Header = 2132017588;

    public static int EgaHuiText_Headline3_Section = 2132017589;

    public static int EgaHuiText_Headline3_Section_Thin = 2132017590;

    public static int EgaHuiText_Headline4 = 2132017591;

    public static int EgaHuiText_Headline4_Thin = 2132017592;

    public static int EgaHuiText_Headline4_Thin_Section = 2132017593;

    public static int EgaHuiText_Label = 2132017594;

    public static int EgaHuiText_RoundedCorner = 2132017595;

    public static int EgaHuiText_Secondary = 2132017596;

    public static int EgaHuiText_Service = 2132017597;

    public static int EgaHuiText_Text_02 = 2132017598;

    public static int EgaHuiText_Timeline = 2132017599;

    public static int EgaHuiText_Timeline_AdditionalText = 2132017600;

    public static int EgaHuiText_Timeline_Subtitle = 2132017601;

    public static int EgaHuiText_Timeline_Title = 2132017602;

    public static int EgaHuiText_Timeline_Year = 2132017603;

    public static int EgaImageViewerTheme = 2132017604;

    public static int EgaInfoIconTheme = 2132017605;

    public static int EgaKeyboardFocusableView = 2132017606;

    public static int EgaLabelContainerIcon = 2132017607;

    public static int EgaLabelContainerTitle = 2132017608;

    public static int EgaLabelContainerValue = 2132017609;

    public static int EgaListTitleTextStyle = 2132017610;

    public static int EgaLoadingDialog = 2132017611;

    public static int EgaPopupMenuContainer = 2132017612;

    public static int EgaPopupMenuItemIcon = 2132017613;

    public static int EgaPopupMenuItemText = 2132017614;

    public static int EgaProgressbar = 2132017615;

    public static int EgaRegistration_DatePicker = 2132017616;

    public static int EgaRegistration_DatePickerToggleButton = 2132017617;

    public static int EgaSeparator = 2132017618;

    public static int EgaSeparatorVertical = 2132017619;

    public static int EgaText = 2132017620;

    public static int EgaTextDialogTheme = 2132017661;

    public static int EgaTextInputEditText = 2132017662;

    public static int EgaTextInputEditTextThemeOverlay = 2132017670;

    public static int EgaTextInputEditText_DateTime = 2132017663;

    public static int EgaTextInputEditText_Header_Search = 2132017664;

    public static int EgaTextInputEditText_MultiLine = 2132017665;

    public static int EgaTextInputEditText_Number = 2132017666;

    public static int EgaTextInputEditText_Password = 2132017667;

    public static int EgaTextInputEditText_ReadOnly = 2132017668;

    public static int EgaTextInputEditText_WithNextItem = 2132017669;

    public static int EgaTextInputLayout = 2132017671;

    public static int EgaTextInputLayout_Date = 2132017672;

    public static int EgaTextInputLayout_DateTime = 2132017673;

    public static int EgaTextInputLayout_Header_Search = 2132017674;

    public static int EgaTextInputLayout_NotDeletable = 2132017675;

    public static int EgaTextInputLayout_Select = 2132017676;

    public static int EgaTextInputLayout_Text = 2132017677;

    public static int EgaTextInputLayout_Text_Pin = 2132017678;

    public static int EgaTextInputLayout_Text_Selectable = 2132017679;

    public static int EgaTextInputLayout_Time = 2132017680;

    public static int EgaText_Badge = 2132017621;

    public static int EgaText_Body = 2132017622;

    public static int EgaText_Body1 = 2132017626;

    public static int EgaText_Body1_SemiBold = 2132017627;

    public static int EgaText_Body1_SemiBold_Badge = 2132017628;

    public static int EgaText_Body1_SemiBold_Tabs = 2132017629;

    public static int EgaText_Body2 = 2132017630;

    public static int EgaText_Body2_SemiBold = 2132017631;

    public static int EgaText_Body3 = 2132017632;

    public static int EgaText_Body_Error = 2132017623;

    public static int EgaText_Body_HuiText_02 = 2132017624;

    public static int EgaText_Body_Text_02 = 2132017625;

    public static int EgaText_EgaTitle = 2132017633;

    public static int EgaText_EgaTitle2 = 2132017635;

    public static int EgaText_EgaTitle2_SemiBold = 2132017636;

    public static int EgaText_EgaTitle3 = 2132017637;

    public static int EgaText_EgaTitle_SemiBold = 2132017634;

    public static int EgaText_FS_LinkBar = 2132017638;

    public static int EgaText_FilterBadge = 2132017639;

    public static int EgaText_FilterButton = 2132017640;

    public static int EgaText_FilterOption = 2132017641;

    public static int EgaText_Header = 2132017642;

    public static int EgaText_Header_0 = 2132017645;

    public static int EgaText_Header_1 = 2132017646;

    public static int EgaText_Header_2 = 2132017647;

    public static int EgaText_Header_3 = 2132017648;

    public static int EgaText_Header_3_Text_02 = 2132017649;

    public static int EgaText_Header_3_Text_04 = 2132017650;

    public static int EgaText_Header_Dialog = 2132017643;

    public static int EgaText_Header_Dialog_Delete = 2132017644;

    public static int EgaText_HuiLinkButton = 2132017651;

    public static int EgaText_Hui_Header_1 = 2132017652;

    public static int EgaText_Label = 2132017653;

    public static int EgaText_Label_Text_02 = 2132017654;

    public static int EgaText_Semibold = 2132017655;

    public static int EgaText_Semibold_Badge = 2132017656;

    public static int EgaText_Semibold_FS_Bullet = 2132017657;

    public static int EgaText_StandardDescription = 2132017658;

    public static int EgaText_SubHead = 2132017659;

    public static int EgaText_Subheader_1 = 2132017660;

    public static int EgaTimePickerTheme = 2132017681;

    public static int EgaTimelineTabLayout = 2132017682;

    public static int EgaToolbar = 2132017683;

    public static int EgaToolbarButtonNavigation = 2132017684;

    public static int EgaToolbarTitle = 2132017685;

    public static int EgaToolbarTitle_SemiBold = 2132017686;

    public static int EgaWarningIconTheme = 2132017687;

    public static int EgaWidget_ActionBar = 2132017688;

    public static int Ega_Theme_Whitelabel_DarkActionBar = 2132017455;

    public static int Ega_Theme_Whitelabel_Dialog = 2132017456;

    public static int Ega_Theme_Whitelabel_Dialog_Alert = 2132017457;

    public static int Ega_Theme_Whitelabel_NoActionBar = 2132017458;
  }

  public static final class styleable {
    private styleable() {}

    public static int EgaActionCard_ega_icon = 0;

    public static int EgaActionCard_ega_subtitle = 1;

    public static int EgaActionCard_ega_subtitle_truncate = 2;

    public static int EgaActionCard_ega_title = 3;

    public static int[] EgaActionCard = new int[] {2130969057, 2130969098, 2130969106, 2130969115};

    public static int EgaBarcodeView_ega_bv_status = 0;

    public static int[] EgaBarcodeView = new int[] {2130969018};

    public static int EgaDetailViewFrame_ega_dv_back_shown = 0;

    public static int EgaDetailViewFrame_ega_dv_background_color = 1;

    public static int EgaDetailViewFrame_ega_dv_content_background_color = 2;

    public static int EgaDetailViewFrame_ega_dv_icon = 3;

    public static int EgaDetailViewFrame_ega_dv_icons_and_text_color = 4;

    public static int EgaDetailViewFrame_ega_dv_paddingBottom = 5;

    public static int EgaDetailViewFrame_ega_dv_subtitle_1_text = 6;

    public static int EgaDetailViewFrame_ega_dv_subtitle_2_text = 7;

    public static int EgaDetailViewFrame_ega_dv_title_text = 8;

    public static int[] EgaDetailViewFrame = new int[] {2130969027, 2130969028,
                                                        2130969029, 2130969030,
                                                        2130969031, 2130969032,
                                                        2130969033, 2130969034,
                                                        2130969035};

    public static int EgaDetailViewHeader_ega_dvh_back_icon = 0;

    public static int EgaDetailViewHeader_ega_dvh_background_color = 1;

    public static int EgaDetailViewHeader_ega_dvh_icon = 2;

    public static int EgaDetailViewHeader_ega_dvh_icons_and_text_color = 3;

    public static int EgaDetailViewHeader_ega_dvh_subtitle_1_text = 4;

    public static int EgaDetailViewHeader_ega_dvh_subtitle_2_icon = 5;

    public static int EgaDetailViewHeader_ega_dvh_subtitle_2_text = 6;

    public static int EgaDetailViewHeader_ega_dvh_title_text = 7;

    public static int[] EgaDetailViewHeader = new int[] {2130969036, 2130969037, 2130969038,
                                                         2130969039, 2130969040, 2130969041,
                                                         2130969042, 2130969043};

    public static int EgaDetailViewHeadlineRow_ega_title = 0;

    public static int[] EgaDetailViewHeadlineRow = new int[] {2130969115};

    public static int EgaDetailViewTextRow_ega_info = 0;

    public static int EgaDetailViewTextRow_ega_link = 1;

    public static int EgaDetailViewTextRow_ega_text = 2;

    public static int EgaDetailViewTextRow_ega_title = 3;

    public static int EgaDetailViewTextRow_ega_title_style = 4;

    public static int[] EgaDetailViewTextRow = new int[] {2130969066, 2130969080, 2130969108,
                                                          2130969115, 2130969122};

    public static int EgaFloatingActionButton_ega_fab_icon = 0;

    public static int EgaFloatingActionButton_ega_fab_text = 1;

    public static int EgaFloatingActionButton_ega_fab_type = 2;

    public static int[] EgaFloatingActionButton = new int[] {2130969044, 2130969045,
                                                             2130969046};

    public static int EgaInfoIcon_ega_info_icon_bg = 0;

    public static int EgaInfoIcon_ega_info_icon_content = 1;

    public static int[] EgaInfoIcon = new int[] {2130969068, 2130969069};

    public static int EgaNavigationViewRow_ega_title = 0;

    public static int[] EgaNavigationViewRow = new int[] {2130969115};

    public static int EgaRoundedCornerTextLayout_ega_text = 0;

    public static int[] EgaRoundedCornerTextLayout = new int[] {2130969108};

    public static int EgaTableViewRow_ega_color = 0;

    public static int EgaTableViewRow_ega_title = 1;

    public static int[] EgaTableViewRow = new int[] {2130969024, 2130969115};

    public static int EgaTwoActionCard_ega_two_action_card_left_icon = 0;

    public static int EgaTwoActionCard_ega_two_action_card_left_title = 1;

    public static int EgaTwoActionCard_ega_two_action_card_right_icon = 2;

    public static int EgaTwoActionCard_ega_two_action_card_right_title = 3;

    public static int[] EgaTwoActionCard = new int[] {2130969124, 2130969125, 2130969126,
                                                      2130969127};

    public static int EgaWarningIcon_ega_warning_icon_bg = 0;

    public static int EgaWarningIcon_ega_warning_icon_content = 1;

    public static int[] EgaWarningIcon = new int[] {2130969131, 2130969132};

    public static int HuiA11yMultiParagraphText_ega_text = 0;

    public static int HuiA11yMultiParagraphText_ega_text_style = 1;

    public static int[] HuiA11yMultiParagraphText = new int[] {2130969108, 2130969113};

    public static int HuiAccessBlock_ega_icon = 0;

    public static int HuiAccessBlock_ega_subtitle = 1;

    public static int HuiAccessBlock_ega_subtitle_information = 2;

    public static int HuiAccessBlock_ega_title = 3;

    public static int[] HuiAccessBlock = new int[] {2130969057, 2130969098, 2130969102,
                                                    2130969115};

    public static int HuiActionHeaderView_ega_subtitle = 0;

    public static int HuiActionHeaderView_ega_title = 1;

    public static int[] HuiActionHeaderView = new int[] {2130969098, 2130969115};

    public static int HuiActionHeaderViewFrame_ega_hui_action_header_frame_content_outside_scrollview =
            0;

    public static int HuiActionHeaderViewFrame_ega_hui_action_header_frame_description = 1;

    public static int HuiActionHeaderViewFrame_ega_hui_action_header_frame_image_header = 2;

    public static int HuiActionHeaderViewFrame_ega_hui_action_header_frame_refresh = 3;

    public static int HuiActionHeaderViewFrame_ega_hui_action_header_frame_title = 4;

    public static int HuiActionHeaderViewFrame_ega_hui_action_header_frame_toolbar_icon = 5;

    public static int[] HuiActionHeaderViewFrame = new int[] {2130969051, 2130969052, 2130969053,
                                                              2130969054, 2130969055, 2130969056};

    public static int HuiAppCompatButtonLink_link_type = 0;

    public static int[] HuiAppCompatButtonLink = new int[] {2130969468};

    public static int HuiAttachment_ega_info = 0;

    public static int HuiAttachment_ega_title = 1;

    public static int[] HuiAttachment = new int[] {2130969066, 2130969115};

    public static int HuiAttachmentAddButton_ega_icon = 0;

    public static int HuiAttachmentAddButton_ega_text_color = 1;

    public static int HuiAttachmentAddButton_ega_title = 2;

    public static int[] HuiAttachmentAddButton = new int[] {2130969057, 2130969110, 2130969115};

    public static int HuiBadge_type = 0;

    public static int[] HuiBadge = new int[] {2130970066};

    public static int HuiConfirm_ega_icon = 0;

    public static int HuiConfirm_ega_icon_content_description = 1;

    public static int HuiConfirm_ega_icon_height = 2;

    public static int HuiConfirm_ega_popup_subtitle = 3;

    public static int HuiConfirm_ega_popup_title = 4;

    public static int HuiConfirm_ega_subtitle = 5;

    public static int HuiConfirm_ega_text = 6;

    public static int HuiConfirm_ega_title = 7;

    public static int[] HuiConfirm = new int[] {2130969057, 2130969060, 2130969061, 2130969091,
                                                2130969092, 2130969098, 2130969108, 2130969115};

    public static int HuiConsentView_ega_background_color = 0;

    public static int[] HuiConsentView = new int[] {2130969013};

    public static int HuiDetailStage_ega_subtitle = 0;

    public static int HuiDetailStage_ega_subtitle2 = 1;

    public static int HuiDetailStage_ega_success_icon_color = 2;

    public static int HuiDetailStage_ega_title = 3;

    public static int[] HuiDetailStage = new int[] {2130969098, 2130969099, 2130969107, 2130969115};

    public static int HuiDetailViewTextRow_ega_icon = 0;

    public static int HuiDetailViewTextRow_ega_subtitle_color = 1;

    public static int HuiDetailViewTextRow_ega_text = 2;

    public static int HuiDetailViewTextRow_ega_title = 3;

    public static int[] HuiDetailViewTextRow = new int[] {2130969057, 2130969101, 2130969108,
                                                          2130969115};

    public static int HuiDvHighlight_ega_text = 0;

    public static int HuiDvHighlight_ega_title = 1;

    public static int[] HuiDvHighlight = new int[] {2130969108, 2130969115};

    public static int HuiEgaAttachmentAddButton_ega_icon = 0;

    public static int HuiEgaAttachmentAddButton_ega_title = 1;

    public static int[] HuiEgaAttachmentAddButton = new int[] {2130969057, 2130969115};

    public static int HuiEmptyList_ega_icon = 0;

    public static int HuiEmptyList_ega_margin_bottom = 1;

    public static int HuiEmptyList_ega_subtitle = 2;

    public static int HuiEmptyList_ega_title = 3;

    public static int[] HuiEmptyList = new int[] {2130969057, 2130969082, 2130969098, 2130969115};

    public static int HuiEmptyListWithAction_ega_icon = 0;

    public static int HuiEmptyListWithAction_ega_subtitle = 1;

    public static int HuiEmptyListWithAction_ega_title = 2;

    public static int[] HuiEmptyListWithAction = new int[] {2130969057, 2130969098, 2130969115};

    public static int HuiExpandableLayout_ega_title = 0;

    public static int[] HuiExpandableLayout = new int[] {2130969115};

    public static int HuiFilterButton_ega_badge_number = 0;

    public static int HuiFilterButton_ega_text = 1;

    public static int HuiFilterButton_ega_text_color = 2;

    public static int[] HuiFilterButton = new int[] {2130969014, 2130969108, 2130969110};

    public static int HuiFilterOption_ega_item_layout = 0;

    public static int[] HuiFilterOption = new int[] {2130969076};

    public static int HuiFsCheckbox_android_minHeight = 0;

    public static int HuiFsCheckbox_ega_button_gravity = 1;

    public static int HuiFsCheckbox_ega_numeration_position = 2;

    public static int HuiFsCheckbox_ega_numeration_size = 3;

    public static int HuiFsCheckbox_ega_text = 4;

    public static int[] HuiFsCheckbox = new int[] {16843072, 2130969017, 2130969087, 2130969088,
                                                   2130969108};

    public static int HuiFsHeader_ega_subtitle = 0;

    public static int HuiFsHeader_ega_subtitle_color = 1;

    public static int HuiFsHeader_ega_subtitle_lines_limit = 2;

    public static int HuiFsHeader_ega_title = 3;

    public static int HuiFsHeader_ega_top_right_text = 4;

    public static int[] HuiFsHeader = new int[] {2130969098, 2130969101, 2130969103,
                                                 2130969115, 2130969123};

    public static int HuiFsInputField_ega_hint = 0;

    public static int HuiFsInputField_ega_ime_options = 1;

    public static int HuiFsInputField_ega_input_type = 2;

    public static int HuiFsInputField_ega_is_editable = 3;

    public static int HuiFsInputField_ega_max_length = 4;

    public static int HuiFsInputField_ega_max_line_number = 5;

    public static int HuiFsInputField_ega_title = 6;

    public static int HuiFsInputField_ega_value = 7;

    public static int[] HuiFsInputField = new int[] {2130969050, 2130969065, 2130969071,
                                                     2130969075, 2130969083, 2130969084,
                                                     2130969115, 2130969130};

    public static int HuiFsLinkList_ega_icon_color = 0;

    public static int HuiFsLinkList_ega_subtitle = 1;

    public static int HuiFsLinkList_ega_title = 2;

    public static int HuiFsLinkList_ega_title_color = 3;

    public static int[] HuiFsLinkList = new int[] {2130969059, 2130969098, 2130969115, 2130969116};

    public static int HuiFsOptionPicker_ega_title = 0;

    public static int[] HuiFsOptionPicker = new int[] {2130969115};

    public static int HuiFsParagraph_ega_center_text = 0;

    public static int HuiFsParagraph_ega_grouping = 1;

    public static int HuiFsParagraph_ega_text = 2;

    public static int HuiFsParagraph_ega_title = 3;

    public static int HuiFsParagraph_ega_title_size = 4;

    public static int[] HuiFsParagraph = new int[] {2130969019, 2130969047, 2130969108,
                                                    2130969115, 2130969121};

    public static int HuiFsPickerField_ega_clear_mode = 0;

    public static int HuiFsPickerField_ega_delete_mode = 1;

    public static int HuiFsPickerField_ega_hint = 2;

    public static int HuiFsPickerField_ega_icon = 3;

    public static int HuiFsPickerField_ega_icon_color = 4;

    public static int HuiFsPickerField_ega_ignore_hint_mode = 5;

    public static int HuiFsPickerField_ega_no_icon_mode = 6;

    public static int HuiFsPickerField_ega_no_text_mode = 7;

    public static int HuiFsPickerField_ega_subtitle = 8;

    public static int HuiFsPickerField_ega_subtitle_margin = 9;

    public static int HuiFsPickerField_ega_subtitle_max_lines_limit = 10;

    public static int HuiFsPickerField_ega_text = 11;

    public static int HuiFsPickerField_ega_text_max_lines_limit = 12;

    public static int HuiFsPickerField_ega_title = 13;

    public static int HuiFsPickerField_ega_title_margin = 14;

    public static int HuiFsPickerField_ega_title_max_lines_limit = 15;

    public static int[] HuiFsPickerField = new int[] {2130969022, 2130969026, 2130969050,
                                                      2130969057, 2130969059, 2130969064,
                                                      2130969085, 2130969086, 2130969098,
                                                      2130969104, 2130969105, 2130969108,
                                                      2130969111, 2130969115, 2130969118,
                                                      2130969119};

    public static int HuiFsPickerSingleField_ega_hint = 0;

    public static int HuiFsPickerSingleField_ega_input_style = 1;

    public static int HuiFsPickerSingleField_ega_isMandatory = 2;

    public static int HuiFsPickerSingleField_ega_placeholder = 3;

    public static int HuiFsPickerSingleField_ega_text = 4;

    public static int[] HuiFsPickerSingleField = new int[] {2130969050, 2130969070, 2130969074,
                                                            2130969089, 2130969108};

    public static int HuiFsSwitch_ega_checkedThumbColor = 0;

    public static int HuiFsSwitch_ega_checkedTrackColor = 1;

    public static int HuiFsSwitch_ega_compositeOverlayColor = 2;

    public static int HuiFsSwitch_ega_icon = 3;

    public static int HuiFsSwitch_ega_isBold = 4;

    public static int HuiFsSwitch_ega_isChecked = 5;

    public static int HuiFsSwitch_ega_lines = 6;

    public static int HuiFsSwitch_ega_title = 7;

    public static int HuiFsSwitch_ega_uncheckedThumbColor = 8;

    public static int HuiFsSwitch_ega_uncheckedTrackColor = 9;

    public static int[] HuiFsSwitch = new int[] {2130969020, 2130969021, 2130969025,
                                                 2130969057, 2130969072, 2130969073,
                                                 2130969079, 2130969115, 2130969128,
                                                 2130969129};

    public static int HuiHeaderInfoBlock_ega_icon = 0;

    public static int HuiHeaderInfoBlock_ega_text = 1;

    public static int[] HuiHeaderInfoBlock = new int[] {2130969057, 2130969108};

    public static int HuiInfoBlock_ega_background = 0;

    public static int HuiInfoBlock_ega_button = 1;

    public static int HuiInfoBlock_ega_button_all_caps = 2;

    public static int HuiInfoBlock_ega_icon = 3;

    public static int HuiInfoBlock_ega_icon_margin = 4;

    public static int HuiInfoBlock_ega_icon_position = 5;

    public static int HuiInfoBlock_ega_text = 6;

    public static int HuiInfoBlock_ega_text_style = 7;

    public static int HuiInfoBlock_ega_title = 8;

    public static int HuiInfoBlock_ega_title_margin = 9;

    public static int HuiInfoBlock_ega_title_style = 10;

    public static int[] HuiInfoBlock = new int[] {2130969012, 2130969015, 2130969016,
                                                  2130969057, 2130969062, 2130969063,
                                                  2130969108, 2130969113, 2130969115,
                                                  2130969118, 2130969122};

    public static int HuiLabelContainer_ega_icon = 0;

    public static int HuiLabelContainer_ega_icon_action_description = 1;

    public static int HuiLabelContainer_ega_icon_color = 2;

    public static int HuiLabelContainer_ega_title = 3;

    public static int HuiLabelContainer_ega_value = 4;

    public static int[] HuiLabelContainer = new int[] {2130969057, 2130969058, 2130969059,
                                                       2130969115, 2130969130};

    public static int HuiLinkTextView_ega_link_color = 0;

    public static int[] HuiLinkTextView = new int[] {2130969081};

    public static int HuiListElementBullet_ega_numeration_position = 0;

    public static int HuiListElementBullet_ega_numeration_size = 1;

    public static int HuiListElementBullet_ega_text = 2;

    public static int HuiListElementBullet_ega_text_bold = 3;

    public static int[] HuiListElementBullet = new int[] {2130969087, 2130969088, 2130969108,
                                                          2130969109};

    public static int HuiListElementDetail_ega_status = 0;

    public static int HuiListElementDetail_ega_subtitle = 1;

    public static int HuiListElementDetail_ega_subtitle2 = 2;

    public static int HuiListElementDetail_ega_subtitle3 = 3;

    public static int HuiListElementDetail_ega_subtitle_information = 4;

    public static int HuiListElementDetail_ega_text_status = 5;

    public static int HuiListElementDetail_ega_title = 6;

    public static int HuiListElementDetail_ega_title_information = 7;

    public static int HuiListElementDetail_ega_title_single_line = 8;

    public static int[] HuiListElementDetail = new int[] {2130969096, 2130969098, 2130969099,
                                                          2130969100, 2130969102, 2130969112,
                                                          2130969115, 2130969117, 2130969120};

    public static int HuiLoadingView_ega_text = 0;

    public static int HuiLoadingView_ega_text_visibility = 1;

    public static int[] HuiLoadingView = new int[] {2130969108, 2130969114};

    public static int HuiLoadingWithMessage_ega_subtitle = 0;

    public static int HuiLoadingWithMessage_ega_title = 1;

    public static int[] HuiLoadingWithMessage = new int[] {2130969098, 2130969115};

    public static int HuiMedicationIntakeCount_ega_icon = 0;

    public static int HuiMedicationIntakeCount_ega_text = 1;

    public static int[] HuiMedicationIntakeCount = new int[] {2130969057, 2130969108};

    public static int HuiPinCodeInputView_ega_hint = 0;

    public static int HuiPinCodeInputView_ega_info_button_visibility = 1;

    public static int HuiPinCodeInputView_ega_isMandatory = 2;

    public static int HuiPinCodeInputView_ega_security_button_visibility = 3;

    public static int HuiPinCodeInputView_ega_text = 4;

    public static int[] HuiPinCodeInputView = new int[] {2130969050, 2130969067, 2130969074,
                                                         2130969095, 2130969108};

    public static int HuiProgressStage_ega_progress_label = 0;

    public static int HuiProgressStage_ega_subtitle = 1;

    public static int HuiProgressStage_ega_title = 2;

    public static int[] HuiProgressStage = new int[] {2130969093, 2130969098, 2130969115};

    public static int HuiRecyclerAwareNestedScrollView_ega_lazy_reentry_distance = 0;

    public static int HuiRecyclerAwareNestedScrollView_ega_sticky_view_tag = 1;

    public static int[] HuiRecyclerAwareNestedScrollView = new int[] {2130969077, 2130969097};

    public static int HuiSearchBar_ega_left_icon = 0;

    public static int HuiSearchBar_ega_right_icon = 1;

    public static int[] HuiSearchBar = new int[] {2130969078, 2130969094};

    public static int HuiSearchField_ega_clear_visibility = 0;

    public static int HuiSearchField_ega_hint = 1;

    public static int HuiSearchField_ega_text = 2;

    public static int[] HuiSearchField = new int[] {2130969023, 2130969050, 2130969108};

    public static int HuiSectionTitle_ega_title = 0;

    public static int[] HuiSectionTitle = new int[] {2130969115};

    public static int HuiSelectableInfoCard_ega_icon = 0;

    public static int HuiSelectableInfoCard_ega_text = 1;

    public static int HuiSelectableInfoCard_ega_title = 2;

    public static int[] HuiSelectableInfoCard = new int[] {2130969057, 2130969108, 2130969115};

    public static int HuiSuccessBlock_ega_subtitle = 0;

    public static int HuiSuccessBlock_ega_title = 1;

    public static int[] HuiSuccessBlock = new int[] {2130969098, 2130969115};

    public static int HuiTextInputLayout_android_imeOptions = 0;

    public static int HuiTextInputLayout_ega_helperContentDescription = 1;

    public static int HuiTextInputLayout_ega_helperText = 2;

    public static int HuiTextInputLayout_ega_placeholderText = 3;

    public static int HuiTextInputLayout_inputStyle = 4;

    public static int HuiTextInputLayout_invalidDataContentDescription = 5;

    public static int HuiTextInputLayout_invalidDataText = 6;

    public static int HuiTextInputLayout_invalidFormatContentDescription = 7;

    public static int HuiTextInputLayout_invalidFormatText = 8;

    public static int HuiTextInputLayout_isOptional = 9;

    public static int[] HuiTextInputLayout = new int[] {16843364, 2130969048, 2130969049,
                                                        2130969090, 2130969325, 2130969327,
                                                        2130969328, 2130969329, 2130969330,
                                                        2130969335};

    public static int HuiTlNotification_ega_text = 0;

    public static int[] HuiTlNotification = new int[] {2130969108};

    public static int HuiWarningView_ega_warning_view_days_left = 0;

    public static int HuiWarningView_ega_warning_view_details = 1;

    public static int HuiWarningView_ega_warning_view_icon = 2;

    public static int HuiWarningView_ega_warning_view_subtitle = 3;

    public static int HuiWarningView_ega_warning_view_title = 4;

    public static int[] HuiWarningView = new int[] {2130969133, 2130969134, 2130969135,
                                                    2130969136, 2130969137};

    public static int ReminderListItem_ega_alert_time = 0;

    public static int ReminderListItem_ega_icon = 1;

    public static int ReminderListItem_ega_title = 2;

    public static int[] ReminderListItem = new int[] {2130969011, 2130969057, 2130969115};
  }
}
