/*
 * Wraps a Double as a serializable PrefsValue, named Double when written as a polymorphic value.
 */
package com.ibm.health.common.crypto.preferences

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@SerialName("Double")
@Serializable
@JsonClassDiscriminator("type")
internal class DoubleValue(override val value: Double) : PrefsValue<Double>
