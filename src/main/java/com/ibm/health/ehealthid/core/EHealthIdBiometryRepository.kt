/*
 * Suspending queries on whether biometry may be used and whether to warn about it.
 */
package com.ibm.health.ehealthid.core

interface EHealthIdBiometryRepository {
    suspend fun canUseBiometry(): Boolean
    suspend fun shouldShowBiometryUsageWarning(): Boolean
}
