/*
 * Models the state of an identification in progress, with one variant each for eID, four fields,
 * TAN and email OTP. kotlinx.serialization chooses the subtype from the JSON field "method", whose
 * value is the variant's SerialName, such as "eid" or "tan", and each property is written under
 * its own SerialName key. All variants share identId. The TAN variant also holds the remaining
 * attempts, the code expiry written as ISO-8601 with offset, the charset, the code length and a
 * hint, and reads its transport type through a custom serializer. Implementing
 * java.io.Serializable also allows Java serialization of instances.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * State of a running identification after initialization
 */
@Serializable
@JsonClassDiscriminator("method")
sealed class RunningIdent : java.io.Serializable {
    /** Unique id of this identification */
    abstract val identId: String

    /**
     * The method is derived from the subtype, for example RunningTan gives TAN. Because the class
     * is sealed, this when needs no else branch, and a new subclass will not compile until it gets
     * a branch here. As a getter with no backing field, it is worked out on each access and is not
     * written to JSON.
     */
    val identificationMethod: EHealthIdIdentificationMethod get() = when (this) {
        is RunningEid -> EHealthIdIdentificationMethod.EID
        is RunningFourFields -> EHealthIdIdentificationMethod.FourFields
        is RunningTan -> EHealthIdIdentificationMethod.TAN
        is RunningEmailOtp -> EHealthIdIdentificationMethod.EmailWithOtp
    }

    /** Running identification with the eID method */
    @SerialName("eid")
    @Serializable
    data class RunningEid(
        @SerialName("identid")
        override val identId: String,
        @SerialName("acr")
        val acrLevel: EHealthIdAcrLevel,
    ) : RunningIdent()

    /** Running identification with the FourFields method */
    @SerialName("four-fields")
    @Serializable
    data class RunningFourFields(
        @SerialName("identid")
        override val identId: String,
        @SerialName("four-fields-data")
        val data: FourFieldsData? = null,
    ) : RunningIdent()

    /** Running identification with the TAN method */
    @SerialName("tan")
    @Serializable
    data class RunningTan(
        @SerialName("identid")
        override val identId: String,
        @SerialName("acr")
        val acrLevel: EHealthIdAcrLevel,
        @SerialName("tan-transport-method")
        @Serializable(with = TanTypeErrorSerializer::class)
        val type: TanType? = null,
        @SerialName("tan-code-attempts-remaining")
        val remainingAttemps: Int,
        @SerialName("tan-code-expiration")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        val expiry: ZonedDateTime,
        @SerialName("tan-code-charset")
        val charset: String,
        @SerialName("tan-code-length")
        val tanCodeLength: Int,
        @SerialName("tan-hint")
        val displayId: String,
        @SerialName("tan-show-qr-code")
        val showTanQrCode: Boolean? = null,
    ) : RunningIdent()

    /** Running identification with the EMAIL with OTP method */
    @SerialName("otp")
    @Serializable
    data class RunningEmailOtp(
        @SerialName("identid")
        override val identId: String,
        @SerialName("acr")
        val acrLevel: EHealthIdAcrLevel,
    ) : RunningIdent()
}
