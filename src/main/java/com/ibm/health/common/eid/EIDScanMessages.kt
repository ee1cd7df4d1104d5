package com.ibm.health.common.eid

import kotlinx.serialization.Serializable

/**
 * The texts the SDK shows while it scans the card.
 */
@Serializable
data class EIDScanMessages(
    val started: String,
    val inProgress: String,
    val failed: String,
    val succeeded: String,
)
