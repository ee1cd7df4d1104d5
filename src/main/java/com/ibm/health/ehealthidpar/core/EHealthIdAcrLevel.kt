/*
 * Lists the ACR levels as enum constants; each serializes to its SerialName string rather than its
 * Kotlin name, which EHealthIdAcrValues depends on.
 */
package com.ibm.health.ehealthidpar.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class EHealthIdAcrLevel {
    @SerialName("pkv-loa-low")
    PKV_LOA_LOW,

    @SerialName("pkv-loa-substantial")
    PKV_LOA_SUBSTANTIAL,

    @SerialName("gematik-ehealth-loa-substantial")
    GEMATIK_LOA_SUBSTANTIAL,

    @SerialName("gematik-ehealth-loa-high")
    GEMATIK_LOA_HIGH
}
