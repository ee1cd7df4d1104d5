/*
 * Suspends until the registration finishes; awaitRegistration adds user error handling around it.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.Registration

internal suspend fun Registration.awaitRegistrationBlock() {
    await()
}
