/*
 * Pairs the data-privacy and terms consent versions; either may be null.
 */
package com.ibm.health.common.authentication

import com.ibm.health.common.consent.keycloak.ConsentVersion

data class TermsAndDataPrivacyVersions(
    val dataPrivacy: ConsentVersion?,
    val termsAndConditions: ConsentVersion?
)
