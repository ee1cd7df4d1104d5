package com.ibm.ibmhealth_smartcard;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int card_egk_common_confirm_cta = 2131951681;
        public static int card_egk_can_input_error_pin_requirements = 2131951671;
        public static int card_egk_common_continue_cta = 2131951682;
        public static int card_egk_can_input_text = 2131951675;
        public static int card_egk_can_input_error_length = 2131951670;
        public static int card_egk_can_input_error_invalid_can = 2131951668;
        public static int card_egk_can_input_title = 2131951676;
        public static int card_egk_common_close_cta = 2131951680;
        public static int card_egk_scan_loading_title = 2131951740;
        public static int card_egk_scan_loading_text = 2131951739;
        public static int card_egk_error_generic_text = 2131951691;
        public static int card_egk_error_generic_title = 2131951692;
        public static int card_egk_common_retry_cta = 2131951684;
        public static int card_egk_error_wrong_record_id_exception_title = 2131951706;
        public static int card_egk_error_wrong_record_id_exception_message = 2131951705;
        public static int card_egk_error_ocsp_check_unavailable_text = 2131951698;
        public static int card_egk_error_ocsp_check_unavailable_title = 2131951699;
        public static int card_egk_error_card_pin_text = 2131951689;
        public static int card_egk_error_card_pin_title = 2131951690;
        public static int card_egk_error_unsuported_card_text = 2131951703;
        public static int card_egk_error_unsuported_card_title = 2131951704;
        public static int card_egk_error_invalid_card_text = 2131951693;
        public static int card_egk_error_invalid_card_title = 2131951694;
        public static int card_egk_info_card_remove_phone_case = 2131951713;
        public static int card_egk_error_card_locked_text = 2131951687;
        public static int card_egk_error_card_locked_title = 2131951688;
        public static int card_egk_change_pin_success_title = 2131951677;
        public static int card_egk_error_scan_text_android = 2131951701;
        public static int card_egk_error_scan_title_android = 2131951702;
        public static int card_egk_error_scan_retry_cta_android = 2131951700;
        public static int card_egk_scan_info_text_android = 2131951736;
        public static int card_egk_scan_info_title = 2131951737;
        public static int card_egk_nfc_scan_success_text_android = 2131951718;
        public static int card_egk_nfc_scan_success_title_android = 2131951719;
        public static int card_egk_pin_locked_title = 2131951726;
        public static int card_egk_pin_locked_warning_text = 2131951727;
        public static int card_egk_error_card_generic_text = 2131951685;
        public static int card_egk_error_card_generic_title = 2131951686;
        public static int card_egk_puk_input_label = 2131951731;
        public static int card_egk_puk_input_attempts_left = 2131951728;
        public static int card_egk_puk_input_hint = 2131951730;
        public static int card_egk_puk_input_text = 2131951732;
        public static int card_egk_puk_input_title = 2131951733;
        public static int card_egk_puk_input_error_length = 2131951729;
        public static int card_egk_pin_input_label = 2131951723;
        public static int card_egk_pin_input_text = 2131951724;
        public static int card_egk_pin_input_hint = 2131951722;
        public static int card_egk_pin_input_error_length = 2131951721;
        public static int card_egk_pin_input_error_fallback = 2131951720;
        public static int card_egk_pin_input_title = 2131951725;
        public static int card_egk_change_pin_text = 2131951678;
        public static int card_egk_change_pin_title = 2131951679;
        public static int card_egk_new_pin_input_label = 2131951717;
        public static int card_egk_repeat_new_pin_input_label = 2131951734;
        public static int card_egk_scan_info_text = 2131951735;
        public static int card_egk_common_finish_cta = 2131951683;
        public static int should_use_egk_animation = 2131953599;
        public static int card_egk_error_nfc_device_unavailable_title = 2131951697;
        public static int card_egk_error_nfc_device_unavailable_text = 2131951696;
        public static int card_egk_error_nfc_device_unavailable_button = 2131951695;
        public static int card_egk_scan_loading_percent_indicator = 2131951738;
        public static int card_egk_can_input_label = 2131951674;
        public static int card_egk_scan_positioning_warning_text_android = 2131951741;
        public static int card_egk_activate_nfc_message_settings_button = 2131951665;
        public static int card_egk_activate_nfc_message_cancel_button = 2131951664;
        public static int card_egk_activate_nfc_message_title = 2131951667;
        public static int card_egk_can_input_error_pins_mismatch = 2131951672;
        public static int should_use_eid_animation = 2131953600;
        public static int card_egk_can_input_hint = 2131951673;
        public static int card_egk_can_input_error_invalid_puk_fallback = 2131951669;
        public static int card_egk_info_card_no_pin_url = 2131951712;
        public static int card_egk_info_card_no_pin = 2131951707;
        public static int card_egk_info_card_no_pin_text_initial = 2131951709;
        public static int card_egk_info_card_no_pin_title = 2131951710;
        public static int card_egk_info_card_no_pin_text = 2131951708;
        public static int card_egk_info_card_no_pin_title_initial = 2131951711;
        public static int card_egk_link_terms_and_conditions = 2131951716;
        public static int card_egk_link_data_privacy = 2131951714;
        public static int card_egk_activate_nfc_message_text = 2131951666;
        public static int card_egk_link_imprint = 2131951715;
        public static int hui_error_invalid_card_title = 2131952228;
        public static int hui_pin_input_screen_attemps_left = 2131952373;
        public static int hui_pin_change_screen_field_validation_error_message = 2131952369;
        public static int s_idp_egk_request_ask_user_to_continue_title = 2131952818;
        public static int hui_error_incorrect_can_title = 2131952216;
        public static int hui_error_invalid_card_text = 2131952227;
        public static int hui_pin_input_screen_pin_title = 2131952375;
        public static int hui_pin_change_screen_field_error = 2131952368;
        public static int s_idp_egk_pin_input_pin_mismatch_error = 2131952815;
        public static int hui_nfc_login_processing_title = 2131952340;
        public static int s_idp_change_egk_pin_title = 2131952635;
        public static int hui_settings_your_pin_was_blocked_after_3_incorrect_entries = 2131952446;
        public static int hui_settings_your_pin_was_changed_successfully = 2131952447;
        public static int hui_puk_input_label = 2131952391;
        public static int hui_input_pin_code_description = 2131952299;
        public static int hui_pin_input_screen_info_text = 2131952374;
        public static int hui_pin_processing_lost_connection = 2131952380;
        public static int s_idp_egk_change_pin_success_title = 2131952809;
        public static int hui_pin_change_screen_title = 2131952371;
        public static int hui_settings_pin_error_button_title = 2131952439;
        public static int hui_error_incorrect_puk_title = 2131952223;
        public static int hui_settings_change_pin_success_button = 2131952427;
        public static int hui_login_with_smart_card_button_to_login = 2131952320;
        public static int hui_pin_processing_card_recognized = 2131952378;
        public static int s_idp_egk_pin_input_format_label = 2131952812;
        public static int hui_error_outdated_card_text = 2131952231;
        public static int hui_error_outdated_card_title = 2131952232;
        public static int hui_pin_input_screen_title = 2131952376;
        public static int s_idp_egk_pin_input_new_pin_label = 2131952814;
        public static int hui_settings_pin_error_incorrect_pin_code_more_message = 2131952440;
        public static int hui_puk_description = 2131952390;
        public static int hui_input_pin_info_dialog_title = 2131952300;
        public static int hui_nfc_relogin_processing_title = 2131952341;
        public static int hui_pin_change_screen_field_validation_error_title = 2131952370;
        public static int hui_pin_processing_finish_error = 2131952379;
        public static int hui_settings_you_card_is_blocked = 2131952445;
        public static int hui_input_new_pin_code_description = 2131952298;
        public static int hui_settings_change_pin_without_nfc_text = 2131952430;
        public static int s_idp_change_egk_pin_failed_title = 2131952633;
        public static int hui_settings_pin_error_incorrect_pin_code_one_message = 2131952441;
        public static int hui_error_internal_text = 2131952224;
        public static int hui_settings_change_pin_description = 2131952425;
        public static int hui_login_enable_nfc_dialog_positive_button = 2131952319;
        public static int hui_settings_puk_blocked_text = 2131952444;
        public static int hui_error_incorrect_can_text = 2131952215;
        public static int hui_pin_processing_nfc_description = 2131952381;
        public static int s_idp_settings_egk_pin = 2131953389;
        public static int hui_settings_pin_change_start_text1 = 2131952438;
        public static int hui_pin_processing_nfc_hint = 2131952382;
        public static int s_idp_egk_pin_input_current_pin_label = 2131952811;
        public static int hui_puk_screen_title = 2131952392;
        public static int hui_error_incorrect_pin_length_text = 2131952217;
        public static int s_idp_egk_pin_input_used_pin_error = 2131952817;
        public static int hui_settings_pin_change_start_alert_message = 2131952436;
        public static int hui_error_incorrect_pin_length_title = 2131952218;
        public static int s_idp_change_egk_pin_text = 2131952634;
        public static int hui_settings_change_pin_title = 2131952429;
        public static int hui_settings_pin_change_processing_subtitle = 2131952435;
        public static int hui_settings_now_you_can_use_the_new_pin = 2131952434;
        public static int hui_error_incorrect_pin_text_single_attempt = 2131952220;
        public static int hui_settings_change_pin_success_title = 2131952428;
        public static int hui_settings_pin_error_internal_title = 2131952443;
        public static int hui_error_incorrect_puk_text_multiple_attempts = 2131952221;
        public static int hui_settings_change_pin_without_smartphone = 2131952431;
        public static int hui_settings_pin_change_start_alert_title = 2131952437;
        public static int hui_pin_processing_nfc_title = 2131952383;
        public static int hui_settings_pin_error_incorrect_pin_code_title = 2131952442;
        public static int hui_error_incorrect_puk_text_single_attempt = 2131952222;
        public static int hui_pin_processing_card_read = 2131952377;
        public static int s_idp_egk_pin_input_repeat_new_pin_label = 2131952816;
        public static int hui_input_new_pin_code_confirmation_input_title = 2131952297;
        public static int hui_settings_can_screen_can_field_info_message = 2131952421;
        public static int hui_settings_can_screen_can_field_info_title = 2131952422;
        public static int hui_settings_change_pin_error_title = 2131952426;
        public static int hui_error_incorrect_pin_text_multiple_attempts = 2131952219;
        public static int s_idp_settings_egk_section_title = 2131953390;
        public static int hui_settings_can_screen_header_title = 2131952423;
        public static int hui_settings_can_screen_text = 2131952424;
        public static int s_idp_egk_pin_input_format_wrong_format_error = 2131952813;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int hui_can_code_input_height = 2131165654;
        public static int hui_can_code_input_label_margin = 2131165655;
        public static int hui_can_code_input_margin = 2131165656;
        public static int hui_can_continue_button_top_margin = 2131165657;
        public static int hui_can_input_top_margin = 2131165658;
        public static int hui_can_padding = 2131165659;
        public static int hui_can_text_size = 2131165660;
        public static int hui_input_pin_code_action_button_top_margin = 2131165661;
        public static int hui_input_pin_code_image_bottom_margin = 2131165662;
        public static int hui_input_pin_code_image_top_margin = 2131165663;
        public static int hui_new_pin_code_input_top_margin = 2131165664;
        public static int hui_new_pin_code_margin_between_inputs = 2131165665;
        public static int hui_pin_code_error_padding = 2131165666;
        public static int hui_pin_code_input_padding = 2131165667;
        public static int hui_pin_code_show_hide_button_padding = 2131165668;
        public static int hui_pin_code_title_padding = 2131165669;
        public static int hui_pin_processing_margin = 2131165670;
        public static int hui_pin_processing_margin_bottom = 2131165671;
        public static int hui_pin_processing_margin_bottom_hint_size = 2131165672;
        public static int hui_pin_processing_margin_bottom_image = 2131165673;
        public static int hui_pin_processing_nfc_image_height = 2131165674;
        public static int hui_puk_input_top_margin = 2131165675;
        public static int hui_puk_text_top_margin = 2131165676;
        public static int hui_settings_change_pin_button_margin_top = 2131165677;
        public static int hui_settings_change_pin_description_text_size = 2131165678;
        public static int hui_settings_change_pin_margin_start_end = 2131165679;
        public static int hui_settings_change_pin_success_button_margin_top = 2131165680;
        public static int hui_settings_change_pin_success_icon_margin_top = 2131165681;
        public static int hui_settings_change_pin_success_subtitle_margin_top = 2131165682;
        public static int hui_settings_change_pin_success_subtitle_text_size = 2131165683;
        public static int hui_settings_change_pin_success_text_margin_start_end = 2131165684;
        public static int hui_settings_change_pin_success_text_size = 2131165685;
        public static int hui_settings_change_pin_text_margin_top = 2131165686;
        public static int hui_settings_change_pin_text_size = 2131165687;
        public static int hui_settings_error_button_margin_bottom = 2131165688;
        public static int hui_settings_error_button_margin_top = 2131165689;
        public static int hui_settings_error_icon_margin_top = 2131165690;
        public static int hui_settings_error_subtitle_margin_top = 2131165691;
        public static int hui_settings_error_subtitle_text_size = 2131165692;
        public static int hui_settings_error_text_margin_start_end = 2131165693;
        public static int hui_settings_error_text_margin_top = 2131165694;
        public static int hui_settings_error_text_size = 2131165695;
        public static int hui_settings_puk_blocked_margin_button = 2131165696;
        public static int hui_settings_puk_blocked_margin_start_end = 2131165697;
        public static int hui_settings_puk_blocked_margin_top = 2131165698;
        public static int hui_settings_puk_blocked_text_size = 2131165699;
    }

    public static final class id {
        private id() {

        }

        public static int hui_settings_change_pin_frameView = 2131362458;
        public static int epa_nfc_connection_confirm = 2131362339;
        public static int epa_change_pin_frameView = 2131362335;
        public static int epa_settings_change_pin = 2131362340;
    }

    public static final class layout {
        private layout() { }

        public static int hui_settings_change_pin = 2131558561;
        public static int hui_settings_change_pin_without_nfc = 2131558562;
        public static int hui_nfc_connection = 2131558560;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int hui_error_incorrect_puk_text = 2131820557;
        public static int s_idp_egk_input_invalid_pin_error = 2131820575;
        public static int hui_error_incorrect_pin_text = 2131820556;
        public static int card_egk_can_input_error_invalid_pin = 2131820544;
        public static int card_egk_can_input_error_invalid_puk = 2131820545;
    }

    public static final class raw {
        private raw() {
        }

        public static int eid_scan_loop = 2131886086;
        public static int eid_scan_intro = 2131886085;
        public static int egk_scan_intro = 2131886083;
        public static int egk_scan_loop = 2131886084;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int hui_ic_invalid_card_error_eid = 2131231535;
        public static int hui_wait_for_scan = 2131231666;
        public static int hui_ic_settings_change_pin_success = 2131231600;
        public static int hui_ic_invalid_card_error_egk = 2131231534;
        public static int hui_scan_in_progress = 2131231652;
        public static int egk_ic_pin = 2131231226;
        public static int hui_ic_nfc = 2131231555;
        public static int hui_ic_nfc_error = 2131231556;
        public static int hui_ic_nfc_success_egk = 2131231557;
        public static int hui_ic_nfc_success_eid = 2131231558;
        public static int hui_can_image = 2131231388;

    }
}
