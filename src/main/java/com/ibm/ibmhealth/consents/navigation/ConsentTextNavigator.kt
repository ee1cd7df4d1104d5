package com.ibm.ibmhealth.consents.navigation

/**
 * Interface to define Navigator contract for Text Screens in Consent Management configuration
 * context
 */
interface ConsentTextNavigator {

    /**
     * These three methods mirror the three default legal link types.
     */
    fun openTermsAndConditions()

    fun openImprint()

    fun openDataPrivacy()
}
