package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.CloseConfirmationResult
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.PendingAuthentication
import kotlinx.coroutines.flow.StateFlow

/**
 * Controls navigation for core authentication.
 */
interface PendingAuthenticationsNavigator : AskScopeConsentNavigator {

    /**
     * Show all pending authentication requests.
     * @see PendingAuthenticationsResult
     */
    fun pendingAuthentications(
        pendingAuthentications: StateFlow<List<PendingAuthentication>>
    ): ResultNav<PendingAuthenticationsResult>

    /**
     * Show release code authentication UI.
     * @param[pendingAuthentication] The pending authentication to get the release code for.
     * @param[releaseCodeState] The state of the release code.
     */
    fun releaseCode(
        releaseCodeState: String,
        pendingAuthentication: PendingAuthentication
    ): ResultNav<PendingAuthReleaseCodeResult>

    /**
     * Show a confirmation to abort the authentication.
     * @see CloseConfirmationResult
     */
    fun closePendingAuthConfirmation(): ResultNav<CloseConfirmationResult>

    /**
     * Informs the user that no authentication requests are pending.
     */
    fun noAuthenticationsFound(): ResultNav<Unit>

    /**
     * Informs the user that a release code was not entered.
     */
    fun codeNotEntered(): ResultNav<Unit>

    /**
     * Informs the user that the authentication id was not found.
     */
    fun authenticationIdNotFound(): ResultNav<Unit>
}
