package com.ibm.health.common.eid

/**
 * Opens a connection to the eID SDK and runs [withConnection]'s block on it.
 */
interface EIDService {
    suspend fun <T> withConnection(block: suspend (EIDConnection) -> T): T
}
