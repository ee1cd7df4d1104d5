package com.ibm.health.ehealthid.ehealthidpar.core;

public final class R {

    private R() {}
}
