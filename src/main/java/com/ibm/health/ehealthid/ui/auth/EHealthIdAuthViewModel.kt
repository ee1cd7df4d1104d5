/*
 * Runs one of two login flows inside a screen flow and keeps the outcome for the caller to read
 * afterwards. When a PAR provider is given, the deeplink flow runs and its returned string is kept
 * as a redirect URI. Otherwise the PAR flow runs and is recorded as LoggedIn.
 */
package com.ibm.health.ehealthid.ui.auth

import com.ibm.health.ehealthid.core.ParProvider
import com.ibm.health.ehealthid.ui.EHealthIdDeeplinkAuthFlow
import com.ibm.health.ehealthid.ui.EHealthIdParAuthFlow
import com.ibm.health.ehealthidpar.core.AcrLevelManager
import com.ibm.health.ehealthidpar.core.EHealthIdAcrValues
import com.ibm.health.ui.navigation.BaseScreenFlowEvents
import com.ibm.health.ui.navigation.BaseScreenFlowViewModel
import com.ibm.health.ui.navigation.ScreenFlowNavigator

import kotlinx.coroutines.CoroutineScope

internal class EHealthIdAuthViewModel(
    private val deeplinkAuthFlow: EHealthIdDeeplinkAuthFlow,
    private val parAuthFlow: EHealthIdParAuthFlow,
    private val screenFlowNavigator: ScreenFlowNavigator,
    private val parProvider: ParProvider?,
    private val isClosable: Boolean,
    private val acrValues: EHealthIdAcrValues? = null,
    private val acrLevelManager: AcrLevelManager,
    scope: CoroutineScope
) : BaseScreenFlowViewModel<BaseScreenFlowEvents>(scope) {

    /**
     * This stays null until the chosen flow returns, and it stays null if the flow throws before
     * the assignment.
     */
    private var result: EHealthIdAuthResult? = null

    fun getResult(): EHealthIdAuthResult? = result

    override suspend fun start() {
        screenFlowNavigator.startScreenFlow {
            if (parProvider != null) {
                result = EHealthIdAuthResult.RedirectUri(deeplinkAuthFlow.start(parProvider, isClosable))
            }
            else {
                // Without explicit ACR values, they are built from the manager's levels ordered
                // from highest to lowest.
                parAuthFlow.start(acrValues ?: EHealthIdAcrValues.fromAcrLevels(false, acrLevelManager.acrLevelsFromHighToLow()), isClosable)
                result = EHealthIdAuthResult.LoggedIn
            }
        }
    }
}
