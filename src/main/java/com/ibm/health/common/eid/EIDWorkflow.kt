/*
 * Enumerates two EID workflows for serialization.
 */
package com.ibm.health.common.eid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EIDWorkflow {
    /**
     * Serialized as "AUTH"; CHANGE_PIN keeps its own name.
     */
    @SerialName("AUTH")
    AUTHENTICATION,
    CHANGE_PIN
}
