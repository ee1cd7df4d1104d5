package com.ibm.health.ehealthid.core.requestkvnr

/**
 * A repository for fetching the current status of the KVNR request.
 */
interface RequestKvnrStatusRepository {
    /**
     * Gets the [KvnrStatusResponse] for the KVNR request
     */
    suspend fun getKvnrStatusResponse(): KvnrStatusResponse
}
