package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.email.ChangeEmailStatus
import com.ibm.health.ehealthid.core.email.ChangeEmailStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Final action of an email change.
 *
 * @param status the optional status of the email change
 *
 * @see ChangeEmailStatus
 */
@Serializable
@SerialName("")
@JsonClassDiscriminator("action")
@ExperimentalSerializationApi
data class EmailChangeFinal(
    @Serializable(with = ChangeEmailStatusSerializer::class)
    val status: ChangeEmailStatus? = null,
) : ChangeEmailAction
