/*
 * Marker for biometric verifier events used in both registration and login.
 */
package com.ibm.health.ehealthid.auth

interface BiometricUserVerifierEvent : BiometryRegistrationEvent, BiometryLoginEvent
