/*
 * Closed set of login-method errors that is also java.io.Serializable, encoded as strings through
 * EhidLoginMethodErrorSealedSerializer. The companion lists its two device errors plus the shared
 * EhidMethodError values for that serializer.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.serialization.SealedSerialEnumCompanion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * <ul>
 * <li>Authentication</li>
 *  <ul>
 *  <li>DEVICE_NOT_FOUND</li>
 *  <li>DEVICE_DISABLED</li>
 *  </ul>
 * </ul>
 *
 */
@Serializable(with = EhidLoginMethodErrorSealedSerializer::class)
sealed interface EhidLoginMethodError : java.io.Serializable {

    companion object : SealedSerialEnumCompanion<EhidLoginMethodError> {
        /**
         * Lazy, so the list, including EhidMethodError.values, is first built when it is read.
         */
        override val values: List<EhidLoginMethodError> by lazy {
            listOf(
                DeviceDisabled,
                DeviceNotFound
            ) + EhidMethodError.values
        }
    }

    @Serializable
    @SerialName("device_not_found")
    object DeviceNotFound : EhidLoginMethodError

    @Serializable
    @SerialName("device_disabled")
    object DeviceDisabled : EhidLoginMethodError
}
