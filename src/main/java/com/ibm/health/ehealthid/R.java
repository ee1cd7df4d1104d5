package com.ibm.health.ehealthid;

public final class R {

    private R() {}
}
