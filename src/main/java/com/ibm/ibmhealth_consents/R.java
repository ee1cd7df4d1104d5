package com.ibm.ibmhealth_consents;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {}
        public static int legal_data_privacy_label = 2131952501;
        public static int legal_imprint_label = 2131952502;
        public static int legal_terms_and_condition_label = 2131952503;
    }

}
