package com.ibm.health.ehealthid.core.requestkvnr

import com.ibm.health.ehealthid.ui.requestkvnr.PrefillKvnrData
import com.ibm.health.ehealthid.ui.requestkvnr.ReferenceData
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrPostData

/**
 * Represents a repository for the KVNR requesting and printing process.
 */
interface RequestKvnrRepository {

    /**
     * Gets the prefilled kvnr data
     */
    suspend fun getKvnrData(): PrefillKvnrData

    /**
     * Sends a kvnr request consisting of [RequestKvnrPostData] data to the ehi-backend
     */
    suspend fun postRequestKvnr(data: RequestKvnrPostData)

    /**
     * Gets the RefData from the ehi-backend
     */
    suspend fun getRefData(): ReferenceData
}
