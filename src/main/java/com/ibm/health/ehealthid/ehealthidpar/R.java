package com.ibm.health.ehealthid.ehealthidpar;

public final class R {

    private R() {}
}
