/*
 * Turns the alternative login option the user picked into a LoginAction. Non-FIDO, biometric and
 * device-passcode options each run their handler inside loading().showWhile, so a loading screen
 * stays up while the handler suspends. The PIN option only navigates back.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.authoption.LoginOption
import io.ktor.http.Url

internal class AlternativeLoginMethodAction(
    private val method: LoginOption,
    private val flow: DefaultLoginFlow,
    private val backNav: BackNav,
    private val loginUrl: Url,
    private val flowVariant: AuthVariant.Login,
    private val userId: String,
) {
    suspend operator fun invoke(): LoginAction {
        // This when is used as a value with no else branch, so it must cover every option; a new
        // LoginOption subtype needs a branch here.
        val action = when (method) {
            is LoginOption.NonFidoLoginOption -> flow.loadingNavigator.loading().showWhile {
                handleAlternativeLoginMethodSelect(
                    flow = flow, loginUrl = loginUrl, method = method,
                    flowVariant = flowVariant
                )
            }
            is LoginOption.FidoLoginOption.FidoBiometry -> flow.loadingNavigator.loading().showWhile {
                handleAlternativeLoginMethodBiometry(
                    flow = flow, loginUrl = loginUrl, userId = userId,
                    flowVariant = flowVariant
                )
            }
            // PIN login is handled by the previous screen
            is LoginOption.FidoLoginOption.FidoPin -> backNav()
            is LoginOption.FidoLoginOption.DevicePasscode -> flow.loadingNavigator.loading().showWhile {
                DevicePasscodeLoginAction(
                    flow = flow, loginUrl = loginUrl, userId = userId,
                    flowVariant = flowVariant
                ).invoke()
            }
        }
        // Each branch's result, including the PIN back navigation, passes through the
        // nested-action check with the same loginUrl and flowVariant.
        return flow.handleWithNestedActionCheck(action, loginUrl, flowVariant)
    }
}
