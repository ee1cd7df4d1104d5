package com.ibm.health.ehealthid.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 *  Marker type for actions that are specific to an email change.
 */
@Serializable
@JsonClassDiscriminator("action")
sealed interface ChangeEmailAction : Action
