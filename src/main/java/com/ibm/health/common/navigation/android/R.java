package com.ibm.health.common.navigation.android;

public final class R {

    /**
     * Hidden class constructor.
     */
    private R() {}

    /**
     * Color class.
     */
    public static final class color {
        public static int navigator_modal_overlay_color = 2131100655;

        /**
         * Hidden class constructor.
         */
        private color() {}
    }

    /**
     * Layout class.
     */
    public static final class layout {
        public static int navigator_modal_overlay = 2131558616;

        /**
         * Hidden class constructor.
         */
        private layout() {}
    }

    /**
     * Id class.
     */
    public static final class id {
        public static int navigator_modal_overlay_view = 2131362582;

        /**
         * Hidden class constructor.
         */
        private id() {}
    }
}
