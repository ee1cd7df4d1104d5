/*
 * Serializable sealed action family whose JSON subtype is named by an "action" field.
 */
package com.ibm.health.ehealthid.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("action")
sealed interface LoginAction : Action
