package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.common.serialization.SealedSerialEnumCompanion
import kotlinx.serialization.SerialName

/**
 * Possible identification methods
 */
@kotlinx.serialization.Serializable(with = IdentificationMethodSerializer::class)
sealed class EHealthIdIdentificationMethod() : java.io.Serializable, AuthMethod {
    /**
     * Lists every concrete method; a new object must be added here or to the async list.
     */
    companion object : SealedSerialEnumCompanion<EHealthIdIdentificationMethod> {
        /**
         * Lazy, so the objects are read on first use rather than while the class is still
         * initializing.
         */
        override val values by lazy {
            // The async methods are appended once, from their own list, rather than repeated here.
            listOf(EGK, EID, ALVI, FourFields, FAKE, TAN, EmailWithOtp) + AsyncIdentificationMethod.values
        }
    }

    /**
     * Asynchronous Identification Method
     */
    @kotlinx.serialization.Serializable(with = AsyncIdentificationMethodSerializer::class)
    sealed class AsyncIdentificationMethod() : EHealthIdIdentificationMethod() {
        /**
         * Only the asynchronous methods; each also appears in the parent values list.
         */
        companion object : SealedSerialEnumCompanion<AsyncIdentificationMethod> {
            override val values by lazy {
                listOf(PostIdent, Nect)
            }
        }
    }

    /**
     * Identifying method Post-Ident
     */
    @SerialName("post-ident")
    @kotlinx.serialization.Serializable
    object PostIdent : AsyncIdentificationMethod()

    /**
     * Identifying method NECT
     */
    @SerialName("nect")
    @kotlinx.serialization.Serializable
    object Nect : AsyncIdentificationMethod()

    /**
     * Authentication using German health card (Electronic Health Card)
     */
    @SerialName("egk")
    @kotlinx.serialization.Serializable
    object EGK : EHealthIdIdentificationMethod()

    /**
     * Authentication using German personal identification card (Identity Card)
     */
    @SerialName("eid")
    @kotlinx.serialization.Serializable
    object EID : EHealthIdIdentificationMethod()

    /**
     * Identification using ALVI
     */
    @SerialName("alvi")
    @kotlinx.serialization.Serializable
    object ALVI : EHealthIdIdentificationMethod()

    /**
     * Identification using four-fields form
     */
    @SerialName("four-fields")
    @kotlinx.serialization.Serializable
    object FourFields : EHealthIdIdentificationMethod()

    /**
     * Identification using fake authentication (only suitable for testing)
     */
    @SerialName("test")
    @kotlinx.serialization.Serializable
    object FAKE : EHealthIdIdentificationMethod()

    /**
     * Identification using Transaction Authentication Number (TAN)
     */
    @SerialName("tan")
    @kotlinx.serialization.Serializable
    data object TAN : EHealthIdIdentificationMethod()

    /**
     * Authentication using Email and OTP
     */
    @SerialName("otp")
    @kotlinx.serialization.Serializable
    data object EmailWithOtp : EHealthIdIdentificationMethod()
}
