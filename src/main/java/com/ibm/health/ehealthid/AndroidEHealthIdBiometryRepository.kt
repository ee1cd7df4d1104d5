/*
 * Both overrides return the same platform biometry check, so `canUseBiometry` and
 * `shouldShowBiometryUsageWarning` always give the same value.
 */
package com.ibm.health.ehealthid

import com.ibm.health.common.security.android.checks.canUseBiometry as canUseBiometryCheck
import com.ibm.health.ehealthid.core.EHealthIdBiometryRepository

internal open class AndroidEHealthIdBiometryRepository : EHealthIdBiometryRepository {

    override suspend fun canUseBiometry(): Boolean {
        return canUseBiometryCheck()
    }

    override suspend fun shouldShowBiometryUsageWarning(): Boolean {
        return canUseBiometryCheck()
    }
}
