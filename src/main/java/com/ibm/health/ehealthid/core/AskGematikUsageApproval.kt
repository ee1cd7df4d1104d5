/*
 * Data-free singleton common action, serialized under the name "ask-gematik-usage-approval".
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ask-gematik-usage-approval")
internal object AskGematikUsageApproval : EhidCommonAction
