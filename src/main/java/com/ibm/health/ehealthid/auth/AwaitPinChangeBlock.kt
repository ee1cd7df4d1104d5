/*
 * Suspends until the PIN change finishes; awaitPinChange adds user error handling around it.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.operation.pin.PinChange

internal suspend fun PinChange.awaitPinChangeBlock() {
    await()
}
