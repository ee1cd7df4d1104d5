package com.ibm.health.ehealthid.ui

import com.ibm.health.common.datetime.ZonedDateTime
import java.io.Serializable

/**
 * Serializable, so every case must hold only serializable data.
 */
sealed interface ResetReason : Serializable {
    data object PinForgotten : ResetReason
    data object PinBlocked : ResetReason
    /**
     * expiryDate may be null.
     */
    data class RenewAccess(val expiryDate: ZonedDateTime?) : ResetReason
}
