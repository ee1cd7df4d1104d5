/*
 * Wraps a Nevis AuthenticationError in an exception that keeps the original error accessible.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.AuthenticationError

class MobileAuthenticationException(val authenticationError: AuthenticationError) :
    MobileAuthenticationClientException(authenticationError)
