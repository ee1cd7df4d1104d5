/*
 * Suspending contract for reading paged authentication history and posting new events.
 */
package com.ibm.health.ehealthid.core.authhistory

interface AuthHistoryRepository {
    /**
     * Both event-type filters are optional, but offset and limit are required.
     */
    suspend fun getAuthHistory(
        includeEventTypes: List<AuthHistoryEventType>? = null,
        excludeEventTypes: List<AuthHistoryEventType>? = null,
        paginationOffset: Int,
        paginationLimit: Int
    ): List<AuthHistoryEvent>
    suspend fun postAuthEvent(event: AuthHistoryPostEvent)
}
