package com.ibm.health.ehealthid.ui

/**
 * The possible results when the Pin is blocked.
 */
enum class PinBlockedResult {
    /**
     * Reset the Pin.
     */
    ResetPin,

    /**
     * Use an alternative login.
     */
    AlternativeLogin
}
