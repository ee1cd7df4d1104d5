/*
 * Shows the consent screens, and each screen produces the versions the user accepted.
 */
package com.ibm.health.common.authentication

import com.ibm.health.common.consent.keycloak.ConsentVersion
import com.ibm.health.common.ui.navigation.ResultNav

interface ConsentRequiredActionNavigator {
    fun termsAndDataPrivacy(consentUpdate: Boolean): ResultNav<TermsAndDataPrivacyVersions>
    fun termsAndConditions(): ResultNav<ConsentVersion>
    fun dataPrivacy(): ResultNav<ConsentVersion>
    fun usageAgreement(): ResultNav<ConsentVersion>
}
