package com.ibm.health.ehealthid

import ch.nevis.mobile.sdk.api.MobileAuthenticationClient
import kotlin.coroutines.cancellation.CancellationException
import com.ibm.health.ehealthid.core.HardeningFailedException
import com.ibm.health.ehealthid.core.HardeningRepository

/**
 * Can only be created from inside eHealthId
 */
internal class DefaultHardeningRepository(
    private val nevisClientFactory: suspend () -> MobileAuthenticationClient
) : HardeningRepository {

    override suspend fun hardenDevice() {
        try {
            // Creating the client is the hardening step; the client itself is discarded.
            nevisClientFactory()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other Throwable, errors included, surfaces as HardeningFailedException wrapping the
            // cause.
            throw HardeningFailedException(e)
        }
    }
}
