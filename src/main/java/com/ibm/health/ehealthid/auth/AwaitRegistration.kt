package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.Registration

/**
 * Awaits the existing [Registration] operation while handling user errors.
 */
internal suspend fun Registration.awaitRegistration() {
    // Failures from await pass through the repository's user-locked handling.
    withHandleUserErrors {
        awaitRegistrationBlock()
    }
}
