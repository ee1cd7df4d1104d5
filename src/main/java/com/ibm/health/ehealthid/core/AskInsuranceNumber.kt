/*
 * Nested action for an insurance number, serialized under the key "kvnr" and null by default.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ask-kvnr")
internal class AskInsuranceNumber(@SerialName("kvnr") val insuranceNumber: String? = null) :
	EhidNestedAction
