/*
 * Pairs a one-time password with the pending authentication it belongs to, as an action.
 */
package com.ibm.health.ehealthid.core

class ReleaseCode(
    val otp: String,
    val pendingAuthentication: PendingAuthentication
) : PendingAuthenticationAction
