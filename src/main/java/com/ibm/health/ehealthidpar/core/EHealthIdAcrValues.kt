/*
 * Holds an ACR request: whether it is essential, plus the level strings, and supports both kotlinx
 * and Java serialization. The factories turn enum levels into their serial names, and the extra
 * constructor wraps a single string in a list.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.serialization.json.defaultJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonPrimitive

@Serializable
public data class EHealthIdAcrValues(
    val essential: Boolean = false,
    val values: List<String> = emptyList()
) : java.io.Serializable {
    public companion object {
        /**
         * For example, listOf(PKV_LOA_LOW) yields values ["pkv-loa-low"], and an empty list yields
         * no values.
         */
        public fun fromAcrLevels(
            essential: Boolean = false,
            values: List<EHealthIdAcrLevel>
        ): EHealthIdAcrValues =
            EHealthIdAcrValues(
                essential,
                // Use the serial names of the levels
                values.map { defaultJson.encodeToJsonElement(it).jsonPrimitive.content }
            )

        public fun fromAcrLevel(
            essential: Boolean = false,
            value: EHealthIdAcrLevel,
        ): EHealthIdAcrValues = fromAcrLevels(essential, listOf(value))
    }

    public constructor(essential: Boolean, value: String) : this(essential, listOf(value))
}
