package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_renew_access

/**
 * Fixed sample values, and both dates share the test reference date. The no-op onClick is
 * remembered, so recomposition passes the same lambda instance rather than a new one.
 */
internal val accessInfoViewLambda1: @Composable () -> Unit = {
    AccessInfoComponent(
        kvnr = "A123456789",
        identifiedBy = EHealthIdUserInfo.IdentifiedBy.EGK,
        referenceDate = getTestReferenceDate(),
        expiryDate = getTestReferenceDate(),
        acrLevel = HuiHealthIdAcrLevel.Complete,
        activeServices = listOf("Ihre Versicherungs-App", "Belegeinreichung"),
        deactivatedServices = listOf("Postbox", "Elektronische Patientenakte (ePA)", "E-Rezept"),
        buttonLabelId = EHealthIdStringId.s_idp_settings_renew_access,
        onClick = remember { { } },
    )
}
