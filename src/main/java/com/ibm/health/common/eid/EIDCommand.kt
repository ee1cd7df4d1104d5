/*
 * Defines every command sent over the eID connection as a sealed set of serializable types. Each
 * command encodes to JSON through EIDJson. EIDJson adds a "msg" discriminator holding the
 * subtype's serial name and, since defaults are encoded, the fixed cmd string. Decoding reverses
 * this by reading that discriminator. Property names are the JSON keys unless renamed with
 * SerialName.
 */
package com.ibm.health.common.eid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Serializable
@Suppress("unused")
sealed interface EIDCommand {

    /**
     * Fixed per subtype by an initializer; decoding selects the subtype from "msg", not from this
     * value.
     */
    val cmd: String

    /**
     * Encodes with the static type EIDCommand, so the polymorphic serializer runs and the
     * discriminator is included.
     */
    fun encode(): String = EIDJson.encodeToString(this)

    @Serializable
    data class GetReader(val name: String) : EIDCommand {
        override val cmd: String = "GET_READER"
    }

    @Serializable
    data class RunAuth(
        @SerialName("tcTokenURL") val tcTokenUrl: String,
        val developerMode: Boolean,
        @SerialName("status") val emitStatusUpdates: Boolean,
        val messages: EIDScanMessages
    ) : EIDCommand {
        override val cmd: String = "RUN_AUTH"
    }

    @Serializable
    data class RunChangePin(
        @SerialName("status") val emitStatusUpdates: Boolean,
        val messages: EIDScanMessages
    ) : EIDCommand {
        override val cmd: String = "RUN_CHANGE_PIN"
    }

    @Serializable
    data class SetAccessRights(val chat: List<EIDAccessRight>) : EIDCommand {
        override val cmd: String = "SET_ACCESS_RIGHTS"
    }

    @Serializable
    data class SetApiLevel(val level: Int) : EIDCommand {
        override val cmd: String = "SET_API_LEVEL"
    }

    @Serializable
    data class SetCan(val value: String) : EIDCommand {
        override val cmd: String = "SET_CAN"
    }

    @Serializable
    data class SetCard(
        val name: String,
        val simulator: EIDSimulator? = null
    ) : EIDCommand {
        override val cmd: String = "SET_CARD"
    }

    @Serializable
    data class SetNewPin(val value: String) : EIDCommand {
        override val cmd: String = "SET_NEW_PIN"
    }

    @Serializable
    data class SetPin(val value: String) : EIDCommand {
        override val cmd: String = "SET_PIN"
    }

    @Serializable
    data class SetPuk(val value: String) : EIDCommand {
        override val cmd: String = "SET_PUK"
    }

    /**
     * Field-less commands are plain classes, so two instances compare by identity rather than by
     * value.
     */
    @Serializable
    class Cancel : EIDCommand {
        override val cmd: String = "CANCEL"
    }

    @Serializable
    class Accept : EIDCommand {
        override val cmd: String = "ACCEPT"
    }

    @Serializable
    class Interrupt : EIDCommand {
        override val cmd: String = "INTERRUPT"
    }

    @Serializable
    class GetAccessRights : EIDCommand {
        override val cmd: String = "GET_ACCESS_RIGHTS"
    }

    @Serializable
    class GetApiLevel : EIDCommand {
        override val cmd: String = "GET_API_LEVEL"
    }

    @Serializable
    class GetCertificate : EIDCommand {
        override val cmd: String = "GET_CERTIFICATE"
    }

    @Serializable
    class GetInfo : EIDCommand {
        override val cmd: String = "GET_INFO"
    }

    @Serializable
    class GetReaderList : EIDCommand {
        override val cmd: String = "GET_READER_LIST"
    }

    @Serializable
    class GetStatus : EIDCommand {
        override val cmd: String = "GET_STATUS"
    }

    companion object {
        /**
         * Throws on malformed JSON or on a discriminator that matches no subtype.
         */
        fun decode(json: String): EIDCommand = EIDJson.decodeFromString(json)
    }
}
