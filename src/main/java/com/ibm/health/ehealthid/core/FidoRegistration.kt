package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.auth.LoginOptionListSerializer
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Action registering a FIDO login for a user.
 *
 * @param userId the id of the user, must not be blank
 * @param allowedMethods the Methods with which the user is allowed to create his device id
 */
@Serializable
@SerialName("register-fido")
@JsonClassDiscriminator("action")
@ExperimentalSerializationApi
data class FidoRegistration(

    @SerialName("userid")
    val userId: String,

    @SerialName("allowed-methods")
    @Serializable(with = LoginOptionListSerializer::class)
    val allowedMethods: List<LoginOption.FidoLoginOption>,

) : DeviceRegistrationAction, UserRegistrationAction {
    /**
     * Empty or whitespace-only ids fail at construction, and also when decoding, because the
     * generated deserializer runs this init block.
     */
    init {
        // check throws IllegalStateException, not IllegalArgumentException.
        check(userId.isNotBlank())
    }
}
