package com.ibm.health.ehealthid.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Indicates the the next action during the preparation stage.
 *
 * The next stage will be resolved. The [Action] implementations of this interface are:
 * * [RedirectAction]
 * * [StoreClientName]
 */
@Serializable
@JsonClassDiscriminator("action")
sealed interface PreparationAction : Action
