/*
 * Library-restricted navigation to an SSO activation screen for a named service, yielding a
 * Boolean result.
 */
package com.ibm.health.common.consent.ui

import androidx.annotation.RestrictTo
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.UiString

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface SsoActivationNavigator {
    fun ssoActivation(serviceName: UiString): ResultNav<Boolean>
}
