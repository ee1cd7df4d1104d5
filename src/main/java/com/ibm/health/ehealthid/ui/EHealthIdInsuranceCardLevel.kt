package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthidpar.core.AmrAuth
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo

/**
 * Enum to determine the insurance card level
 *
 * BASE: if Assurance level is PKV LevelLow or no [EHealthIdUserInfo] is available.
 * EXTENDED: if Assurance level is PKV LevelSubstantial or GEMATIK LevelSubstantial without MEW
 * COMPLETE: if Assurance level is GEMATIK LevelHigh or GEMATIK LevelSubstantial with MEW
 */
enum class EHealthIdInsuranceCardLevel {
    Base,
    Extended,
    Complete
}

/**
 * Map [EHealthIdUserInfo] to [EHealthIdInsuranceCardLevel]
 */
fun EHealthIdUserInfo?.toInsuranceCardLevel(): EHealthIdInsuranceCardLevel =
    when (this?.acrLevel ?: return EHealthIdInsuranceCardLevel.Base) {
        // A null user info returns Base before the when is evaluated.
        EHealthIdAcrLevel.GEMATIK_LOA_HIGH -> EHealthIdInsuranceCardLevel.Complete
        // Substantial is raised to Complete only when amr contains MEW.
        EHealthIdAcrLevel.GEMATIK_LOA_SUBSTANTIAL ->
            if (this.amr.contains(AmrAuth.MEW))
                EHealthIdInsuranceCardLevel.Complete else EHealthIdInsuranceCardLevel.Extended
        EHealthIdAcrLevel.PKV_LOA_SUBSTANTIAL -> EHealthIdInsuranceCardLevel.Extended
        EHealthIdAcrLevel.PKV_LOA_LOW -> EHealthIdInsuranceCardLevel.Base
    }
