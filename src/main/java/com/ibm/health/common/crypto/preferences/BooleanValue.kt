/*
 * Wraps a Boolean as a serializable PrefsValue, named Boolean when written as a polymorphic value.
 */
package com.ibm.health.common.crypto.preferences

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@SerialName("Boolean")
@Serializable
@JsonClassDiscriminator("type")
internal class BooleanValue(override val value: Boolean) : PrefsValue<Boolean>
