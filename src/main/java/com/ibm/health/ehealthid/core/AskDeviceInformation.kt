/*
 * Data-free singleton nested action with the serial name "ask-device-information".
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ask-device-information")
internal object AskDeviceInformation : EhidNestedAction
