package com.ibm.ibmhealth.ui.compose;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int hui_ic_block = 2131231443;
        public static int hui_ic_book_circle_fill_colored = 2131231445;
        public static int hui_ic_book_circle_fill_colored_ega = 2131231446;
        public static int hui_ic_checkmark_circle_fill_colored = 2131231456;
        public static int hui_ic_checkmark_circle_fill_colored_ega = 2131231457;
        public static int hui_ic_close_bottom_sheet = 2131231472;
        public static int hui_ic_close_bottom_sheet_focus = 2131231473;
        public static int hui_ic_close_bottom_sheet_selector = 2131231474;
        public static int hui_ic_xmark_colored_custom = 2131231635;
        public static int hui_ic_delete = 2131231481;
        public static int hui_ic_empty_list = 2131231492;
        public static int hui_ic_exclamationmark_circle_fill_colored_attention = 2131231495;
        public static int hui_ic_exclamationmark_circle_fill_colored_attention_ega = 2131231496;
        public static int hui_ic_exclamationmark_circle_fill_colored_danger = 2131231497;
        public static int hui_ic_exclamationmark_circle_fill_colored_danger_ega = 2131231498;
        public static int hui_ic_exclamationmark_triangle_fill_colored = 2131231500;
        public static int hui_ic_exclamationmark_triangle_fill_colored_ega = 2131231501;
        public static int hui_ic_info_circle_fill_color = 2131231530;
        public static int hui_ic_info_circle_fill_color_ega = 2131231531;
        public static int hui_ic_plus_circle_fill_colored = 2131231581;
        public static int hui_ic_refresh = 2131231592;
        public static int hui_ic_scan = 2131231595;
        public static int hui_ic_video_play = 2131231627;
        public static int hui_ic_menu = 2131231544;
        public static int hui_common_back_arrow = 2131231392;

        public static int hui_common_warning_dialog = 2131231394;
        public static int hui_search_empty = 2131231654;
        public static int hui_focused_circle = 2131231406;

    }
    public static final class raw {
        private raw() {
        }

        public static int hui_branding = 2131886090;
        public static int hui_success = 2131886093;
        public static int hui_example_branding = 2131886091;
    }
    public static final class style {
        private style() { }

        public static int hui_Theme_IbmHealthUiTest = 2132018568;
    }
    public static final class string {
        private string() {
        }

        public static int hui_date_input_format = 2131952168;
        public static int hui_time_input_format = 2131952477;
        public static int policy_web_url = 2131952619;
        public static int privacy_web_url = 2131952620;
        public static int imprint_web_url = 2131952497;
    }
}
