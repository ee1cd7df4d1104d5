package com.ibm.health.ehealthidpar.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial names are the exact strings found in the token's amr claim. Changing one breaks decoding,
 * since getCurrentAmr throws on unknown strings.
 */
@Serializable
public enum class AmrAuth {
    /**
     * Dedicated PIN or dedicated biometrics
     */
    @SerialName("urn:telematik:auth:eID")
    EID,

    /**
     * PIN
     */
    @SerialName("urn:telematik:auth:eGK")
    EGK,

    /**
     * Other first authentication factor in accordance with (MANDATORY: NEW: EIDAS HIGH)
     */
    @SerialName("urn:telematik:auth:other")
    OTHER,

    /**
     * Using one first factor of the mobile device (biometric sensor, or smartphone lock)**
     */
    @SerialName("urn:telematik:auth:mEW")
    MEW,

    /**
     * TAN
     */
    @SerialName("urn:pkv:tan")
    TAN,

    /**
     * E-Mail OTP
     */
    @SerialName("urn:pkv:email-otp")
    EMAIL_OTP,

    /**
     * 4-Feldauthentisierung
     */
    @SerialName("urn:pkv:four-fields")
    FOUR_FIELDS,

    /**
     * Generic OTP
     */
    @SerialName("urn:pkv:otp")
    OTP,

    /**
     * Other Pkv authentication factor
     */
    @SerialName("urn:pkv:other")
    PKV_OTHER
}
