/*
 * Biometry repository that always refuses biometry and never shows the warning; open for
 * subclassing.
 */
package com.ibm.health.ehealthid.core

internal open class DisallowedEHealthIdBiometryRepository : EHealthIdBiometryRepository {
    override suspend fun canUseBiometry(): Boolean = false
    override suspend fun shouldShowBiometryUsageWarning(): Boolean = false
}
