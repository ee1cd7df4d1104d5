/*
 * Suspends on the authentication's await() and returns its AuthorizationProvider without user
 * error handling, which awaitAuthorization adds.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.operation.Authentication

internal suspend fun Authentication.awaitAuthorizationBlock(): AuthorizationProvider {
    return await()
}
