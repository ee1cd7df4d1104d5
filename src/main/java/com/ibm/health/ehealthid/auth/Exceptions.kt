/*
 * Maps SDK error types to the module's exception types through toException extensions, each
 * wrapping the error object itself. The errorCode property then reads the FIDO code back out of a
 * wrapped error when its type carries one.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.AuthenticationError
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError

internal fun PinChangeError.toException(): MobileAuthenticationClientException =
    MobileAuthenticationClientException(this)

internal fun DeviceInformationChangeError.toException(): MobileAuthenticationClientException =
    MobileAuthenticationClientException(this)

internal fun OperationError.toException(): MobileAuthenticationClientException =
    MobileAuthenticationClientException(this)

/**
 * This is the only mapping here that yields MobileAuthenticationException rather than
 * MobileAuthenticationClientException, so callers can tell authentication failures apart from the
 * other errors.
 */
internal fun AuthenticationError.toException(): MobileAuthenticationException =
    MobileAuthenticationException(this)

internal fun AuthCloudApiError.toException(): MobileAuthenticationClientException =
    MobileAuthenticationClientException(this)

internal fun OutOfBandPayloadError.toException(): MobileAuthenticationClientException =
    MobileAuthenticationClientException(this)

internal fun OutOfBandOperationError.toException(): MobileAuthenticationClientException =
    MobileAuthenticationClientException(this)

/**
 * The FIDO error code of the wrapped error, or null if the error carries none.
 */
val MobileAuthenticationClientException.errorCode: FidoErrorCode?
    get() {
        // The plain OperationError branch is tested first, and AuthCloudApiError.OperationError
        // second. Any other wrapped error, for example a PinChangeError that matches neither type,
        // yields null.
        return when (error) {
            is OperationError -> (error as OperationError).errorCode()
            is AuthCloudApiError.OperationError -> (error as AuthCloudApiError.OperationError).errorCode()
            else -> null
        }
    }
