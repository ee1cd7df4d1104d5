/*
 * Classifies an authentication client exception by matching text in its error description or
 * comparing its FIDO error code.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode

/**
 * NO_SUITABLE_AUTHENTICATOR also counts as a lockout here.
 */
internal fun MobileAuthenticationClientException.isUserLockOutError(): Boolean =
    error.description().contains("USER_LOCKOUT") || errorCode == (FidoErrorCode.USER_LOCKOUT) || errorCode == (FidoErrorCode.NO_SUITABLE_AUTHENTICATOR)

internal fun MobileAuthenticationClientException.isUserNotResponsive() =
    error.description().contains("USER_NOT_RESPONSIVE") || errorCode == (FidoErrorCode.USER_NOT_RESPONSIVE)
