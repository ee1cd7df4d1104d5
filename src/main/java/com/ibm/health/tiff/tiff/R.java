package com.ibm.health.tiff.tiff;

public final class R {

    private R() {}
}
