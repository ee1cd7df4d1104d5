package com.ibm.ibmhealth.plugin;

public final class R {
    private R() {
    }
}
