package com.ibm.health.common.consent.ui

import androidx.annotation.RestrictTo

/**
 * Result types the consent detail flow can produce.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed class ConsentDetailResult {
    /**
     * Result type signaling the user successfully granted a consent.
     */
    data object GrantConsent : ConsentDetailResult()

    /**
     * Result type signaling the user successfully revoked a consent.
     */
    data object RevokeConsent : ConsentDetailResult()

    /**
     * Result type signaling the user consented to the next consent version.
     */
    data object GrantNewConsentVersion : ConsentDetailResult()

    /**
     * Result type signaling the user wants to see the consent text.
     */
    data class ShowConsentText(val version: String?) : ConsentDetailResult()
}
