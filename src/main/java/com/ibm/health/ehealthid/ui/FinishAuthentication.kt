package com.ibm.health.ehealthid.ui

import io.ktor.http.Url

/**
 * Finish an authentication.
 *
 * Use the underlying repository to report a successful authentication
 * using the given [url].
 */
private suspend fun DefaultPendingAuthenticationsFlow.finishAuthentication(url: Url) =
    pendingAuthenticationsRepo.finish(url)
