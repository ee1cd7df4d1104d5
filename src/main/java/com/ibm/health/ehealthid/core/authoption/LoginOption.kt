/*
 * Defines the login options as a sealed hierarchy of singleton objects split into non-FIDO and
 * FIDO groups, each group with a companion listing its cases for its string serializer. The
 * top-level companion concatenates both lists into one.
 */
package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.common.serialization.SealedSerialEnumCompanion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("UNUSED")
@Serializable(with = LoginOptionSerializer::class)
sealed class LoginOption : java.io.Serializable, AuthMethod {

    @Serializable(with = NonFidoLoginOptionSerializer::class)
    sealed class NonFidoLoginOption : LoginOption() {
        companion object : SealedSerialEnumCompanion<NonFidoLoginOption> {

            /**
             * Lazy, so the list is built on first access instead of during companion
             * initialization, when the nested objects may not yet be initialized.
             */
            override val values: List<NonFidoLoginOption> by lazy {
                listOf(EGK, EID)
            }
        }

        /**
         * The SerialName string, here egk, is the encoded form of this case.
         */
        @Serializable
        @SerialName("egk")
        object EGK : NonFidoLoginOption()

        @Serializable
        @SerialName("eid")
        object EID : NonFidoLoginOption()
    }

    @Serializable(with = FidoLoginOptionSerializer::class)
    sealed class FidoLoginOption : LoginOption() {
        companion object : SealedSerialEnumCompanion<FidoLoginOption> {
            override val values: List<FidoLoginOption> by lazy {
                listOf(FidoBiometry, FidoPin, DevicePasscode)
            }
        }

        @Serializable
        @SerialName("fido-biometrics")
        object FidoBiometry : FidoLoginOption()

        @Serializable
        @SerialName("fido-pin")
        object FidoPin : FidoLoginOption()

        @Serializable
        @SerialName("fido-device-passcode")
        object DevicePasscode : FidoLoginOption()
    }

    companion object : SealedSerialEnumCompanion<LoginOption> {

        override val values: List<LoginOption> by lazy {
            // Non-FIDO cases come first, giving five entries: EGK, EID, FidoBiometry, FidoPin,
            // DevicePasscode.
            NonFidoLoginOption.values + FidoLoginOption.values
        }
    }
}
