package com.ibm.health.common.eid

import com.ibm.health.common.utils.UiString

/**
 * The texts the SDK shows while it scans the card, sent with RUN_AUTH and RUN_CHANGE_PIN.
 */
data class EIDStringsConfig(
    val readyToScanText: UiString,
    val scanIsInProgressText: UiString,
    val scanFailedUnknownText: UiString,
    val identificationWasSuccessfulText: UiString,
    val pinChangeSuccessfulText: UiString,
)
