/*
 * Holds a name, three flags and an EIDData, each null by default, serializable through both
 * kotlinx and Java.
 */
package com.ibm.health.common.eid

import kotlinx.serialization.Serializable

@Serializable
data class EIDReader(
    val name: String? = null,
    val insertable: Boolean? = null,
    val attached: Boolean? = null,
    val keypad: Boolean? = null,
    val card: EIDData? = null
) : java.io.Serializable
