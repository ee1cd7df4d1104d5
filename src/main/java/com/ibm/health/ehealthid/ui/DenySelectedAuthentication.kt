package com.ibm.health.ehealthid.ui

import io.ktor.http.Url

/**
 * Deny authentication.
 *
 * Use the underlying repository to report the denial of authorization with the given [url]
 *  for the selected [PendingAuthentication].
 */
private suspend fun DefaultPendingAuthenticationsFlow.denySelectedAuthentication(url: Url) =
    pendingAuthenticationsRepo.denySelectedPendingAuthentication(url)
