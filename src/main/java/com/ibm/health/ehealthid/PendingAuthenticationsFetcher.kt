/*
 * A callable wrapper that returns the pending authentications directly from the dependencies'
 * repository, with no filtering or caching.
 */
package com.ibm.health.ehealthid

import com.ibm.health.ehealthid.core.PendingAuthentication

internal class PendingAuthenticationsFetcher(
    private val dependencies: BaseEHealthIdDependencies
) {

    suspend operator fun invoke(): List<PendingAuthentication> =
        dependencies.pendingAuthenticationsRepo.getPendingAuthentications()
}
