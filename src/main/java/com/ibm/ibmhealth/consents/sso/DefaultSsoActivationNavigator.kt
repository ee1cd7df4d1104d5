package com.ibm.ibmhealth.consents.sso

import com.ibm.health.common.consent.ui.SsoActivationNavigator
import com.ibm.health.common.utils.UiString

/**
 * Default implementation of [SsoActivationNavigator], which opens the SSO activation screen
 * for the given service.
 */
object DefaultSsoActivationNavigator : SsoActivationNavigator {
    /**
     * Stateless, so each call builds a new screen nav for the given service name.
     */
    override fun ssoActivation(serviceName: UiString): SsoActivationScreenNav =
        SsoActivationScreenNav(serviceName = serviceName)
}
