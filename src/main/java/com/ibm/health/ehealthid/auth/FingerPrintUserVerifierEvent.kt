package com.ibm.health.ehealthid.auth

/**
 * A sealed interface representing events related to fingerprint user verification.
 * This interface extends both [BiometryRegistrationEvent] and [BiometryLoginEvent],
 * indicating that it is used in both biometry registration and login processes.
 */
sealed interface FingerPrintUserVerifierEvent : BiometryRegistrationEvent, BiometryLoginEvent
