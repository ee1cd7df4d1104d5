/*
 * Runs DeviceExpiredLoginAction inside runWithRestartAction, with the account-deselected message
 * turned off and the retry button shown only when isClosable is true.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.authoption.LoginOption
import io.ktor.http.Url
import kotlinx.coroutines.flow.MutableStateFlow

private class DeviceExpiredRestartAction(
    private val flow: DefaultLoginFlow,
    private val isClosable: Boolean,
    private val userId: String,
    private val idpUrl: Url,
    private val alternativeLoginOptions: MutableStateFlow<List<LoginOption>>,
    private val flowVariant: AuthVariant.Login,
) {
    /**
     * nav and result come with each call, while the other inputs are fixed at construction, so one
     * instance can handle several choices.
     */
    suspend operator fun invoke(nav: BackNav, result: DeviceExpiredResult) =
        flow.closeAuthUseCase.runWithRestartAction(
            showAccountDeselectedMessage = false,
            showRetryButton = isClosable,
        ) {
            DeviceExpiredLoginAction(
                result, flow, isClosable, userId, idpUrl,
                alternativeLoginOptions, nav, flowVariant
            ).invoke()
        }
}
