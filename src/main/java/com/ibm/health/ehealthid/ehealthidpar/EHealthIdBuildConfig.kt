package com.ibm.health.ehealthid.ehealthidpar

/**
 * Compile-time constants; callers inline these values, so changing them means recompiling the
 * callers.
 */
object EHealthIdBuildConfig {

    /**
     * Version of the Gematik library in use.
     */
    const val ehealthid_gematik_version = "3.0.0-10"
}
