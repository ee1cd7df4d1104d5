/*
 * Lists the fixed set of method errors, each a stateless singleton with its own wire name, usable
 * wherever an ident or login method error is expected. The companion exposes every case as one
 * list, and the class is serialized through a custom serializer built on that companion.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.SealedSerialEnumCompanion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = EhidMethodErrorSealedSerializer::class)
sealed class EhidMethodError :
    EhidIdentMethodError,
    EhidLoginMethodError,
    java.io.Serializable
{
    @Serializable
    @SerialName("reident_required")
    object ReIdentRequired : EhidMethodError()

    @Serializable
    @SerialName("ident_mismatch")
    object IdentMismatch : EhidMethodError()

    @Serializable
    @SerialName("egk_invalid")
    object EgkInvalid : EhidMethodError()

    @Serializable
    @SerialName("egk_check_unavailable")
    object EgkCheckUnavailable : EhidMethodError()

    @Serializable
    @SerialName("adapter_unavailable")
    object AdapterUnavailable : EhidMethodError()

    companion object : SealedSerialEnumCompanion<EhidMethodError> {
        /**
         * Built on first access. Each new error object must also be added here, or values will
         * leave it out.
         */
        private val allValues by lazy {
            listOf(
                ReIdentRequired,
                IdentMismatch,
                EgkInvalid,
                EgkCheckUnavailable,
                AdapterUnavailable,
            )
        }

        override val values get() = allValues

    }
}
