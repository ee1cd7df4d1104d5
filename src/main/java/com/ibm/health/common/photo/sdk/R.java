package com.ibm.health.common.photo.sdk;

public final class R {

    /** Hidden class constructor. */
    private R() {}
}
