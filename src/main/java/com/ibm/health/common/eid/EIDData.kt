/*
 * Serializable card status: inoperative and deactivated flags plus a retry counter, each optional.
 */
package com.ibm.health.common.eid

import kotlinx.serialization.Serializable

@Serializable
data class EIDData(
    val inoperative: Boolean? = null,
    val deactivated: Boolean? = null,
    val retryCounter: Int? = null,
) : java.io.Serializable
