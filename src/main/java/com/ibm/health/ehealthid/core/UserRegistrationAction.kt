/*
 * Serializable sealed Action family, where JSON selects each subclass by its "action" field.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("action")
sealed interface UserRegistrationAction : Action
