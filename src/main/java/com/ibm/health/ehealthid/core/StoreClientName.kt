package com.ibm.health.ehealthid.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Action to store the client name.
 */
@Serializable
@SerialName("store-client-name")
internal class StoreClientName(
    @SerialName("client-name")
    val clientName: String,
) : PreparationAction
