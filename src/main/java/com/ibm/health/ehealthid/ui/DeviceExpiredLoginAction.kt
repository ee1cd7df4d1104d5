/*
 * Turns the user's choice on the device-expired screen into the next login step. RenewAccess
 * clears the saved action and screen state and runs the renew-access flow with a nested PAR
 * provider. Alternativelogin delegates to handleAlternativeLogin with the stored user, IdP URL and
 * option list.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.authoption.LoginOption
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow

internal class DeviceExpiredLoginAction(
    private val result: DeviceExpiredResult,
    private val flow: DefaultLoginFlow,
    private val isClosable: Boolean,
    private val userId: String,
    private val idpUrl: Url?,
    private val alternativeLoginOptions: MutableStateFlow<List<LoginOption>>,
    private val nav: BackNav,
    private val flowVariant: AuthVariant.Login,
) {
    suspend operator fun invoke(): LoginAction {
        return when (result) {
            DeviceExpiredResult.RenewAccess -> {
                flow.savedState.actionState = null
                flow.savedState.screenState = null
                flow.renewAccessFlow.renewAccess(
                    parProvider = flow.getNestedParProvider(isClosable),
                    userId = userId,
                    isClosable = isClosable
                )
                // The RenewAccess branch never returns a LoginAction; after renewAccess completes
                // it always leaves through this exception, so callers must catch it.
                throw InnerLoginResultException()
            }
            DeviceExpiredResult.Alternativelogin -> flow.handleAlternativeLogin(
                userId, idpUrl, alternativeLoginOptions, nav, flowVariant
            )
        }
    }
}
