/*
 * Models the details of one identification method as a sealed class hierarchy that
 * kotlinx.serialization reads and writes as polymorphic JSON. The "method" field picks the
 * subclass by its serial name. Each variant carries an ACR level under "acr" and an optional
 * cooldown instant under "method-cooldown-until", written as an ISO 8601 string with offset.
 * getIdentificationMethod maps each variant back to its enum value, and java.io.Serializable lets
 * instances pass through Java serialization as well.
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
 * The discriminator value selects the subclass, so {"method":"tan", ...} decodes to TanDetails.
 * Serial names must stay unique and match the wire values, because an unregistered value fails
 * decoding.
 */
@Serializable
@JsonClassDiscriminator("method")
sealed class MethodDetails : java.io.Serializable {
    abstract val acrLevel: EHealthIdAcrLevel
    /**
     * Null means no cooldown is set. Only FourFields gives this property a default, so in the
     * other variants the key is expected in the input under kotlinx.serialization's default rules.
     */
    abstract val requestCoolDown: ZonedDateTime?

    @Serializable
    @SerialName("eid")
    data class EidDetails(
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime?
    ) : MethodDetails()

    /**
     * JSON keys are matched by serial name, so the differing constructor order here does not
     * affect the wire format. The transport type is decoded through TanTypeErrorSerializer, and an
     * absent key leaves it null.
     */
    @Serializable
    @SerialName("tan")
    data class TanDetails(
        @SerialName("tan-transport-method")
        @Serializable(with = TanTypeErrorSerializer::class)
        val type: TanType? = null,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime?,
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel
    ) : MethodDetails()

    /**
     * The cooldown defaults to null, so JSON for this method may omit "method-cooldown-until"
     * entirely.
     */
    @Serializable
    @SerialName("four-fields")
    data class FourFields(
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime? = null
    ) : MethodDetails()

    @Serializable
    @SerialName("egk")
    data class EgkDetails(
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime?
    ) : MethodDetails()

    @Serializable
    @SerialName("post-ident")
    data class PostIdentDetails(
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime?
    ) : MethodDetails()

    @Serializable
    @SerialName("otp")
    data class EmailWithOtpDetails(
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime?
    ) : MethodDetails()

    @Serializable
    @SerialName("alvi")
    data class AlviDetails(
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime?
    ) : MethodDetails()

    /**
     * The wire name "test" maps to this class, which getIdentificationMethod turns into FAKE.
     */
    @Serializable
    @SerialName("test")
    data class FakeDetails(
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime?
    ) : MethodDetails()

    @Serializable
    @SerialName("nect")
    data class NectDetails(
        @SerialName("acr") override val acrLevel: EHealthIdAcrLevel,
        @SerialName("method-cooldown-until")
        @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
        override val requestCoolDown: ZonedDateTime?
    ) : MethodDetails()

    /**
     * The when is exhaustive over the sealed subclasses and needs no else branch. A new subclass
     * will not compile until it gets a branch here; for example, NectDetails yields Nect.
     */
    fun getIdentificationMethod(): EHealthIdIdentificationMethod {
        return when (this) {
            is EidDetails -> EHealthIdIdentificationMethod.EID
            is TanDetails -> EHealthIdIdentificationMethod.TAN
            is FourFields -> EHealthIdIdentificationMethod.FourFields
            is EgkDetails -> EHealthIdIdentificationMethod.EGK
            is PostIdentDetails -> EHealthIdIdentificationMethod.PostIdent
            is EmailWithOtpDetails -> EHealthIdIdentificationMethod.EmailWithOtp
            is AlviDetails -> EHealthIdIdentificationMethod.ALVI
            is FakeDetails -> EHealthIdIdentificationMethod.FAKE
            is NectDetails -> EHealthIdIdentificationMethod.Nect
        }
    }
}
