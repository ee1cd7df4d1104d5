/*
 * Closed set of identification-method errors, encoded as strings through
 * EhidIdentificatorMethodErrorSealedSerializer. The companion gives that serializer the full list
 * of known values: three ident-specific objects combined with the shared EhidMethodError values.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.SealedSerialEnumCompanion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Errors specific for methods involved in identification process.
 *
 */
@Serializable(with = EhidIdentificatorMethodErrorSealedSerializer::class)
sealed interface EhidIdentMethodError {

    companion object : SealedSerialEnumCompanion<EhidIdentMethodError> {
        /**
         * Built on first access, with the three local objects first and EhidMethodError.values
         * appended after them.
         */
        override val values: List<EhidIdentMethodError> by lazy {
            listOf(
                TanCodeExpired,
                NoTanCodeAttemptsRemaining,
                IdentMethodCooldown
            ) + EhidMethodError.values
        }
    }

    @Serializable
    @SerialName("tan_code_expired")
    object TanCodeExpired : EhidIdentMethodError, TanMethodError

    @Serializable
    @SerialName("tan_code_attempts_remaining")
    object NoTanCodeAttemptsRemaining : EhidIdentMethodError, TanMethodError

    @Serializable
    @SerialName("ident_method_cooldown")
    object IdentMethodCooldown : EhidIdentMethodError
}
