package com.ibm.health.common.consent.ui

import com.ibm.health.common.consent.model.ConsentText

/**
 * Holds the current and the future consent summary.
 */
internal class AvailableConsentSummary(
    val currentSummary: ConsentText.Html,
    val futureSummary: ConsentText.Html?
)
