/*
 * Models the JSON messages exchanged with an eID service as a closed set of serializable data
 * classes. Each class is tagged by its @SerialName value, which acts as the type discriminator
 * written and read through the shared EIDJson configuration. encode turns any message into JSON
 * text, and the companion decode uses that discriminator to pick the subclass. Marker interfaces
 * group which messages may answer in the authentication flow and which in the PIN-change flow.
 */
package com.ibm.health.common.eid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Because the interface is sealed, kotlinx.serialization resolves polymorphism over the nested
 * subclasses without manual registration. java.io.Serializable also allows Java object
 * serialization of messages.
 */
@Serializable
sealed interface EIDMessage : java.io.Serializable {

    /**
     * Properties with defaults may be absent from the JSON and then decode as null. chat has no
     * default, so it must be present.
     */
    @SerialName("ACCESS_RIGHTS")
    @Serializable
    data class AccessRights(
        val chat: EIDAccessRightsChat,
        val aux: EIDAux? = null,
        val transactionInfo: String? = null,
        val error: String? = null
    ) : EIDMessage, AuthFlowResponse

    @SerialName("API_LEVEL")
    @Serializable
    data class ApiLevel(
        val available: List<Int>,
        val current: Int,
        val error: String? = null
    ) : EIDMessage

    @SerialName("AUTH")
    @Serializable
    data class Auth(
        val url: String? = null,
        val result: EIDResult? = null,
        val error: String? = null
    ) : EIDMessage, AuthFlowResponse

    /**
     * error has no default here, unlike most messages, so a BAD_STATE payload without it fails to
     * decode.
     */
    @SerialName("BAD_STATE")
    @Serializable
    data class BadState(
        val error: String
    ) : EIDMessage

    @SerialName("CERTIFICATE")
    @Serializable
    data class Certificate(
        val description: EIDDescription,
        val validity: EIDValidity
    ) : EIDMessage

    @SerialName("CHANGE_PIN")
    @Serializable
    data class ChangePin(
        val success: Boolean? = null,
        val reason: String? = null
    ) : EIDMessage, ChangePinFlowResponse

    @SerialName("ENTER_CAN")
    @Serializable
    data class EnterCan(
        val reader: EIDReader,
        val error: String? = null
    ) : EIDMessage, AnyPinFlowResponse

    @SerialName("ENTER_NEW_PIN")
    @Serializable
    data class EnterNewPin(
        val reader: EIDReader,
        val error: String? = null
    ) : EIDMessage, AnyPinFlowResponse

    @SerialName("ENTER_PIN")
    @Serializable
    data class EnterPin(
        val reader: EIDReader,
        val error: String? = null
    ) : EIDMessage, AnyPinFlowResponse

    @SerialName("ENTER_PUK")
    @Serializable
    data class EnterPuk(
        val reader: EIDReader,
        val error: String? = null
    ) : EIDMessage, AnyPinFlowResponse

    /**
     * The JSON key is "VersionInfo", not the Kotlin property name.
     */
    @SerialName("INFO")
    @Serializable
    data class Info(
        @SerialName("VersionInfo") val versionInfo: EIDVersionInfo
    ) : EIDMessage

    @SerialName("INSERT_CARD")
    @Serializable
    data class InsertCard(
        val error: String? = null
    ) : EIDMessage, AnyPinFlowResponse

    @SerialName("INTERNAL_ERROR")
    @Serializable
    data class InternalError(val error: String? = null) : EIDMessage

    @SerialName("INVALID")
    @Serializable
    data class Invalid(val error: String) : EIDMessage

    @SerialName("READER")
    @Serializable
    data class Reader(
        val name: String? = null,
        val insertable: Boolean? = null,
        val attached: Boolean? = null,
        val keypad: Boolean? = null,
        val card: EIDData? = null
    ) : EIDMessage, AnyPinFlowResponse

    @SerialName("READER_LIST")
    @Serializable
    data class ReaderList(
        val readers: List<EIDReader>
    ) : EIDMessage

    @SerialName("STATUS")
    @Serializable
    data class Status(
        val workflow: EIDWorkflow? = null,
        val progress: Int? = null,
        val state: String? = null
    ) : EIDMessage

    @SerialName("UNKNOWN_COMMAND")
    @Serializable
    data class UnknownCommand(
        val error: String? = null
    ) : EIDMessage

    /**
     * Passing EIDMessage as the type argument serializes polymorphically, so the discriminator is
     * written. Encoding with the concrete subclass type would omit it, and decode could not tell
     * the type.
     */
    fun encode(): String = EIDJson.encodeToString<EIDMessage>(this)

    /**
     * Implementers such as EnterPin or InsertCard count as valid responses in both the PIN-change
     * and authentication flows.
     */
    sealed interface AnyPinFlowResponse : ChangePinFlowResponse, AuthFlowResponse

    sealed interface AuthFlowResponse

    /**
     * Unlike the other two markers this is not sealed, so types outside this package may implement
     * it.
     */
    interface ChangePinFlowResponse

    companion object {

        /**
         * Throws a SerializationException when the discriminator is unknown or a required
         * property, such as reader on EnterPin, is missing.
         */
        fun decode(json: String): EIDMessage = EIDJson.decodeFromString<EIDMessage>(json)

    }

}
