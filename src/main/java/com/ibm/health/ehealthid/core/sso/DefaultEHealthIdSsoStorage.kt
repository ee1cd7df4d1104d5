package com.ibm.health.ehealthid.core.sso

import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.crypto.keystore.KeyStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Default implementation of [EHealthIdSsoStorage].
 * Keeps a local cache of the map and removes entries from the [KeyStore].
 */
internal class DefaultEHealthIdSsoStorage(private val keyStore: KeyStore) :
    EHealthIdSsoStorage() {

    companion object {
        internal val defaultSsoValue: Map<String, SessionIdData> = emptyMap()
    }

    /**
     * Initially, the cache is in invalid state.
     */
    private var isDataValid = false

    /**
     * Internal object for holding the map.
     */
    private val ssoData: MutableStateFlow<Map<String, SessionIdData>> =
        MutableStateFlow(defaultSsoValue)


    /**
     * Clears the map and its KeyStore entries and marks the cache as valid.
     */
    override suspend fun clearAll() {
        withContext(dispatchers.io) {
            // delete every stored key from the KeyStore
            ssoData.value.forEach { (key, _) ->
                removeFromKeyStore(key)
            }
            // The map is reset only after the loop, so every entry it held has its KeyStore key
            // deleted first.
            ssoData.value = defaultSsoValue
            isDataValid = true
        }
        ssoData.value = defaultSsoValue
    }

    /**
     * Returns a map of sso data.
     */
    override suspend fun getSsoData(): Map<String, SessionIdData> {
        // An invalidated cache is never returned: it is wiped along with its KeyStore keys, and an
        // empty map comes back.
        if (!isDataValid) {
            clearAll()
        }
        return ssoData.value
    }

    /**
     * Add the AppName and its SessionId data to the map.
     */
    override suspend fun addSsoData(applicationId: String, value: SessionIdData): Map<String, SessionIdData> {
        // After invalidation the new entry goes into an empty map, so all earlier entries are
        // dropped.
        if (!isDataValid) {
            clearAll()
        }
        ssoData.value = ssoData.value + (applicationId to value)
        return ssoData.value
    }

    /**
     * Removes the AppName and its SessionId data from the map.
     */
    override suspend fun removeSsoData(applicationId: String): Map<String, SessionIdData> {
        // When invalid, the whole map and its entries' KeyStore keys are cleared instead of
        // removing this single entry.
        if (!isDataValid) {
            clearAll()
        } else {
            ssoData.value = ssoData.value - applicationId
            removeFromKeyStore(applicationId)
        }
        return ssoData.value
    }

    /**
     * Invalidates the cached data.
     */
    override fun invalidate() {
        // Nothing is removed here; the next read or write does the clearing.
        isDataValid = false
    }

    /**
     * Removes a key from KeyStore.
     */
    private fun removeFromKeyStore(applicationId: String) {
        // Ids without a KeyStore key are skipped.
        if (keyStore.contains(applicationId)) {
            keyStore.delete(applicationId)
        }
    }
}
