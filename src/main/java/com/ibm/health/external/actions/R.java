package com.ibm.health.external.actions;

public final class R {

    /**
     * Hidden class constructor.
     */
    private R() {
    }

    /**
     * Drawable class.
     */
    public static final class drawable {
        public static int ega_notification_small_icon = 2131231188;
        private drawable() {

        }
    }
}
