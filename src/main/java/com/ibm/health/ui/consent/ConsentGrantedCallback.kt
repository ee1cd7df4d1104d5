package com.ibm.health.ui.consent

/**
 * Told when the user granted the consent a step waited for.
 */
interface ConsentGrantedCallback {
    fun onConsentGranted()
}
