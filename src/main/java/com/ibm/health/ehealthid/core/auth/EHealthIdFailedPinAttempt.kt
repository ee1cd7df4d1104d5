package com.ibm.health.ehealthid.core.auth

/**
 * Indicates that the given PIN was wrong and gives the remaining time that the user has to wait until trying again.
 *
 * @property remainingRetries remaining attempts until the user gets locked
 * @property coolDownTimeInSeconds time until the user may try again
 */
data class EHealthIdFailedPinAttempt(val remainingRetries: Int, val coolDownTimeInSeconds: Long)
