/*
 * Holds consents split into important and common lists, plus an update state per consent type.
 */
package com.ibm.health.common.consent.ui

import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState

data class ConsentOverview(
    val importantConsents: List<Consent>,
    val commonConsents: List<Consent>,
    val consentUpdateMap: Map<ConsentType, ConsentUpdateState>
)
