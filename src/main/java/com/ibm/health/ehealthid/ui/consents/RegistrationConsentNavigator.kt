/*
 * Consent navigator type for registration, adding no members of its own.
 */
package com.ibm.health.ehealthid.ui.consents

public interface RegistrationConsentNavigator : ConsentNavigator
