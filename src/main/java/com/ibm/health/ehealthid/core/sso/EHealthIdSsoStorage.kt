package com.ibm.health.ehealthid.core.sso

/**
 * Entries are keyed by application id, and every mutator returns the resulting map so callers need
 * no extra read.
 */
abstract class EHealthIdSsoStorage {
    /**
     * Clears the map and its stored entries.
     */
    abstract suspend fun clearAll()

    /**
     * Returns a map of sso data.
     */
    abstract suspend fun getSsoData(): Map<String, SessionIdData>

    /**
     * Add the AppName and its SessionId data to the map.
     */
    abstract suspend fun addSsoData(key: String, value: SessionIdData): Map<String, SessionIdData>

    /**
     * Removes the AppName and its SessionId data from the map.
     */
    abstract suspend fun removeSsoData(key: String): Map<String, SessionIdData>

    /**
     * Invalidates the cached data.
     */
    abstract fun invalidate()
}
