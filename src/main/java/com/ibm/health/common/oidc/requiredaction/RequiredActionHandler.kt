package com.ibm.health.common.oidc.requiredaction

import io.ktor.http.Url

/**
 * Represents an abstraction for a handler necessary to deal with required actions
 */
interface RequiredActionHandler {

    /**
     * Called when the handling of the required action has finished
     */
    suspend fun onRequiredActionHandlingFinished() {}

    /**
     * Process logic considered part of this handling process.
     *
     * @param redirectUrl required action uri to handle
     *
     * @return the resulting redirect URL
     */
    suspend fun handleRequiredAction(redirectUrl: Url): Url

    /**
     * Reset the handler
     */
    fun reset() {}
}
