/*
 * Adapts the Nevis SDK's callback-based operations to Kotlin coroutines. Each extension suspends,
 * sets a success handler that resumes with the result or Unit, and sets an error handler that
 * resumes with the error's toException form. It then calls execute, so awaiting an operation both
 * configures and starts it. Callers get results as return values and failures as thrown
 * exceptions. This suits a sequential flow: decode an out-of-band payload, branch with
 * awaitRegistration or awaitAuthentication, then await the operation that comes back.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider
import ch.nevis.mobile.sdk.api.operation.Authentication
import ch.nevis.mobile.sdk.api.operation.AuthenticationError
import ch.nevis.mobile.sdk.api.operation.Deregistration
import ch.nevis.mobile.sdk.api.operation.DeviceInformationChange
import ch.nevis.mobile.sdk.api.operation.OperationError
import ch.nevis.mobile.sdk.api.operation.Registration
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperation
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadDecode
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration
import ch.nevis.mobile.sdk.api.operation.pin.PinChange
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError
import ch.nevis.mobile.sdk.api.util.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the SDK delivers the decoded payload, or throws the converted
 * OutOfBandPayloadError.
 */
suspend fun OutOfBandPayloadDecode.await(): OutOfBandPayload {
    return suspendCancellableCoroutine {
        onSuccess(Consumer<OutOfBandPayload>(it::resume))
            .onError(Consumer<OutOfBandPayloadError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

/**
 * Only the registration handler is set here, and its object becomes the return value; the
 * authentication branch has its own function below.
 */
suspend fun OutOfBandOperation.awaitRegistration(): OutOfBandRegistration {
    return suspendCancellableCoroutine {
        onRegistration(Consumer<OutOfBandRegistration>(it::resume))
            .onError(Consumer<OutOfBandOperationError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

/**
 * Mirrors awaitRegistration but sets only the authentication handler and returns the
 * OutOfBandAuthentication it receives.
 */
suspend fun OutOfBandOperation.awaitAuthentication(): OutOfBandAuthentication {
    return suspendCancellableCoroutine {
        onAuthentication(Consumer<OutOfBandAuthentication>(it::resume))
            .onError(Consumer<OutOfBandOperationError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

suspend fun OutOfBandRegistration.await(): Unit {
    return suspendCancellableCoroutine {
        // The success callback takes no argument, so a Runnable resumes with Unit and the function
        // simply returns.
        onSuccess(Runnable {
            it.resume(Unit)
        })
            .onError(Consumer<OperationError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

suspend fun Registration.await(): Unit {
    return suspendCancellableCoroutine {
        onSuccess(Runnable {
            it.resume(Unit)
        })
            .onError(Consumer<OperationError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

/**
 * Returns the AuthorizationProvider the SDK passes on success; failures arrive as OperationError.
 */
suspend fun OutOfBandAuthentication.await(): AuthorizationProvider {
    return suspendCancellableCoroutine {
        onSuccess(Consumer<AuthorizationProvider>(it::resume))
            .onError(Consumer<OperationError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

/**
 * Same shape as the out-of-band variant, but the error type is AuthenticationError.
 */
suspend fun Authentication.await(): AuthorizationProvider {
    return suspendCancellableCoroutine {
        onSuccess(Consumer<AuthorizationProvider>(it::resume))
            .onError(Consumer<AuthenticationError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

/**
 * Completes with Unit on success and throws the converted OperationError otherwise.
 */
suspend fun Deregistration.await(): Unit {
    return suspendCancellableCoroutine {
        onSuccess(Runnable {
            it.resume(Unit)
        })
            .onError(Consumer<OperationError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

/**
 * Completes with Unit once the PIN change succeeds, or throws the converted PinChangeError.
 */
suspend fun PinChange.await(): Unit {
    return suspendCancellableCoroutine {
        onSuccess(Runnable {
            it.resume(Unit)
        })
            .onError(Consumer<PinChangeError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}

/**
 * Completes with Unit on success and throws the converted DeviceInformationChangeError on failure.
 */
suspend fun DeviceInformationChange.await(): Unit {
    return suspendCancellableCoroutine {
        onSuccess(Runnable {
            it.resume(Unit)
        })
            .onError(Consumer<DeviceInformationChangeError> { error ->
                it.resumeWithException(error.toException())
            })
            .execute()
    }
}
