package com.ibm.health.common.eid

import kotlinx.serialization.Serializable

/**
 * The result of an AUTH message.
 */
@Serializable
data class EIDResult(
    val major: String? = null,
    val minor: String? = null,
    val reason: String? = null,
    val message: String? = null,
) : java.io.Serializable
