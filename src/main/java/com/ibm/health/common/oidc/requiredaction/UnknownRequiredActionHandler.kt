package com.ibm.health.common.oidc.requiredaction

import io.ktor.http.URLBuilder
import io.ktor.http.Url

/**
 *
 * When handling of the required action cannot be handled by the [requiredActionHandler] the required action URI will
 * have the "unknown" query param set to `true`, so that additional logic can be executed for handling this specific
 * case
 *
 * @param requiredActionHandler handler which is tried
 */
class UnknownRequiredActionHandler internal constructor(private val requiredActionHandler: RequiredActionHandler) :
    RequiredActionHandler {

    /**
     * Only an UnknownRequiredActionException falls back; any other failure from the wrapped
     * handler propagates unchanged.
     */
    override suspend fun handleRequiredAction(redirectUrl: Url): Url =
        try {
            requiredActionHandler.handleRequiredAction(redirectUrl)
        } catch (e: UnknownRequiredActionException) {
            // If the redirect has no non-blank action_uri there is nothing to flag, so the
            // original exception is rethrown.
            RequiredActionUtils.actionUri(redirectUrl)?.let { actionUri ->
                URLBuilder(actionUri).apply {
                    parameters.append("unknown", "true")
                }.build()
            } ?: throw e
        }
}
