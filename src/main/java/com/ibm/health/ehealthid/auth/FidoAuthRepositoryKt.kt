/*
 * Detects user cancellation from the FIDO error code, or from USER_CANCELED appearing in the error
 * description.
 */
@file:JvmName("FidoAuthRepositoryKt")

package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode

fun MobileAuthenticationClientException.isUserCanceledError(): Boolean {
    return this.errorCode == FidoErrorCode.USER_CANCELED || error.description()
        .contains("USER_CANCELED")
}
