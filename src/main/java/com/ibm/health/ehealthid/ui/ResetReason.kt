package com.ibm.health.ehealthid.ui

import java.io.Serializable
import com.ibm.health.common.datetime.ZonedDateTime

/**
 * Why a new device registration is started: it picks the titles of the identification screen and
 * the case the registration URL is prepared with.
 */
sealed interface ResetReason : Serializable {
    object PinBlocked : ResetReason

    object PinForgotten : ResetReason

    /** [expiryDate] is the local device's expiry date when it is known. */
    data class RenewAccess(val expiryDate: ZonedDateTime?) : ResetReason
}
