package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.operation.Authentication

/**
 * Awaits the existing [Authentication] operation while handling user errors.
 *
 * @return the [AuthorizationProvider] of the finished authentication.
 */
internal suspend fun Authentication.awaitAuthorization(): AuthorizationProvider {
    // The provider passes back through withHandleUserErrors; a thrown error yields no provider at
    // all.
    return withHandleUserErrors {
        awaitAuthorizationBlock()
    }
}
