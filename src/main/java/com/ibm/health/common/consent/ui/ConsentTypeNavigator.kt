/*
 * Navigates to the consent screen for a type, with skipping optionally enabled, and yields a
 * ConsentVersion result.
 */
package com.ibm.health.common.consent.ui

import com.ibm.health.common.consent.keycloak.ConsentVersion
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.ui.navigation.ResultNav

interface ConsentTypeNavigator {
    fun consent(consentType: ConsentType, isSkipEnabled: Boolean): ResultNav<ConsentVersion>
}
