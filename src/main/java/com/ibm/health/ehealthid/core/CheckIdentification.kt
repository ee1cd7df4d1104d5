/*
 * Singleton common action with no data, serialized under the name check-identification.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("check-identification")
object CheckIdentification : EhidCommonAction
