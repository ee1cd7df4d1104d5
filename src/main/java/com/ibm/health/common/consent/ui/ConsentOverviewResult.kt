/*
 * Signals an overview outcome: opening one consent's detail, or closing.
 */
package com.ibm.health.common.consent.ui

import com.ibm.health.common.consent.model.Consent

sealed class ConsentOverviewResult {
    data class Detail(val consent: Consent) : ConsentOverviewResult()
    data object Close : ConsentOverviewResult()
}
