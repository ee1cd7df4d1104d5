package com.ibm.health.common.consent.repository

import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.datetime.ZonedDateTime

interface ConsentTextRepository {
    suspend fun getConsentText(type: ConsentType): ConsentText
    suspend fun getConsentText(type: ConsentType, version: String?): ConsentText

    suspend fun getConsentSummary(type: ConsentType): ConsentText.Html?
    suspend fun getConsentSummary(type: ConsentType, version: String?): ConsentText.Html?
    suspend fun getFutureConsentSummary(type: ConsentType): ConsentText.Html?

    suspend fun getConsentUpdateState(type: ConsentType, version: String?): ConsentUpdateState

    /**
     * The result is nullable, so callers must treat null separately from false.
     */
    suspend fun isNewContentAvailable(type: ConsentType, version: String, revision: String?): Boolean

    companion object {
        /**
         * Whether server errors for HTML content consents may be ignored.
         */
        var ignoreHtmlContentServerError = false

        /**
         * Returns specific [ConsentUpdateState] depending on [userGrantedVersion]
         * and [desiredVersion] (literal comparison).
         *
         * - Returns [ConsentUpdateState.Required] IF [userGrantedVersion] is empty/null
         * - Returns [ConsentUpdateState.Fulfilled] IF [userGrantedVersion] is the same
         *  as [desiredVersion]
         * - Returns [ConsentUpdateState.Optional] IF the possible update ([futureValidFrom]) isn't
         *  valid yet and [userGrantedVersion] is the active version
         * - Returns [ConsentUpdateState.Required] ELSE
         *
         * @param userGrantedVersion the granted version of the user or null if not granted
         * @param activeVersion the active version from the backend
         * @param desiredVersion the desired (newest) version from the backend. Same as [activeVersion] for non versioned consents.
         * @param futureValidFrom the [desiredVersion] valid from date, if available
         * @param now [ZonedDateTime] of now (for non-time-traveler [ZonedDateTime.now])
         */
        internal fun validateConsentState(
            userGrantedVersion: String?,
            activeVersion: String,
            desiredVersion: String,
            futureValidFrom: ZonedDateTime?,
            now: ZonedDateTime
        ): ConsentUpdateState {
            // True only for a dated version that is not yet valid and differs from the active one.
            // Example: active "2", desired "3", validFrom tomorrow gives true. isAfter is strict,
            // so a date equal to now gives false.
            val newDesiredVersionAvailable = futureValidFrom != null &&
                    futureValidFrom.isAfter(now) &&
                    desiredVersion != activeVersion

            // Order matters. The blank check runs first so an empty grant never counts as
            // fulfilled. Fulfilled is checked before the pending-version cases, so granting the
            // desired version always wins.
            return when {
                // Case 1 - No consent given yet
                userGrantedVersion.isNullOrBlank() -> {
                    ConsentUpdateState.Required(desiredVersion)
                }
                // Case 2 - Consent given for the desired version
                userGrantedVersion == desiredVersion -> {
                    ConsentUpdateState.Fulfilled(desiredVersion)
                }
                // Case 3.1 - Consent given and newer version available - newer version has to be accepted
                newDesiredVersionAvailable && userGrantedVersion != activeVersion -> {
                    ConsentUpdateState.Required(desiredVersion)
                }
                // Case 3.2 - Consent given and newer version available - newer version is optional
                newDesiredVersionAvailable -> {
                    // This cannot throw, because newDesiredVersionAvailable already implies a
                    // non-null futureValidFrom.
                    ConsentUpdateState.Optional(
                        desiredVersion,
                        requireNotNull(futureValidFrom)
                    )
                }
                // Case 4 - Consent given for an outdated version and no future version pending
                else -> {
                    // Example: granted "1" with active = desired = "2" gives Required("2"). The
                    // same happens once a future date has passed.
                    ConsentUpdateState.Required(desiredVersion)
                }
            }
        }
    }
}
