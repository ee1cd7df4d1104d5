package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.PreparationAction
import io.ktor.http.Url

/** Sends the request that stores the client name at the given URL. */
public interface StoreClientNameRepository {
    /**
     * Must be called from a coroutine; the outcome comes back as a PreparationAction.
     */
    public suspend fun sendStoreClientName(url: Url): PreparationAction
}
