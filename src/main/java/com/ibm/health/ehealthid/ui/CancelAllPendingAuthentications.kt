/*
 * Forwards the cancel-all request straight to the flow's pending authentications repository.
 */
package com.ibm.health.ehealthid.ui

internal suspend fun DefaultPendingAuthenticationsFlow.cancelAllPendingAuthentications() =
    pendingAuthenticationsRepo.cancelAllPendingAuthentications()
