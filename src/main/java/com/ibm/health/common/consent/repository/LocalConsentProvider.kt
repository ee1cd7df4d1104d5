/*
 * Declares local storage for consent data: public consent texts keyed by type, and the user's
 * consent history paired with optional texts, each with a store method and a last-stored timestamp
 * getter that may throw IOException.
 */
package com.ibm.health.common.consent.repository

import com.ibm.health.common.consent.model.ConsentDTO
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.PersistedConsentText
import java.io.IOException

interface LocalConsentProvider {
    suspend fun getContent(type: ConsentType, version: String?): PersistedConsentText?
    suspend fun getPublicConsents(): Map<ConsentType, PersistedConsentText?>
    suspend fun storePublicConsents(contentUpdates: Map<ConsentType, PersistedConsentText>)
    @Throws(IOException::class)
    fun lastStoredPublicConsentTimestamp(): Long?
    suspend fun getHistory(): List<Pair<ConsentDTO, PersistedConsentText?>>
    suspend fun storeConsentHistory(history: List<Pair<ConsentDTO, PersistedConsentText?>>)
    @Throws(IOException::class)
    fun lastStoredHistoryTimestamp(): Long?
}
