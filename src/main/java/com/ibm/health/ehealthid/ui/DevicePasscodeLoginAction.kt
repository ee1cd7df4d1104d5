/*
 * Starts FIDO device-passcode authentication for the user against loginUrl, passing the saved
 * client name, or an empty string when none is stored.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.LoginAction
import io.ktor.http.Url

internal class DevicePasscodeLoginAction(
    private val flow: DefaultLoginFlow,
    private val loginUrl: Url,
    private val userId: String,
    private val flowVariant: AuthVariant.Login,
) {
    suspend operator fun invoke(): LoginAction =
        flow.fidoOperations.devicePasscodeAuthentication(
            loginUrl.toString(),
            userId,
            flow.savedState.clientName.orEmpty(),
            flowVariant as EHealthIdAuthFlowVariant<LoginAction>
        )
}
