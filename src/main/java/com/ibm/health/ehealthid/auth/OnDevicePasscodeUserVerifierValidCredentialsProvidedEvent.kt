/*
 * A stateless singleton case of DevicePasscodeUserVerifierEvent that carries no data, so every
 * reference is the same instance.
 */
package com.ibm.health.ehealthid.auth

object OnDevicePasscodeUserVerifierValidCredentialsProvidedEvent : DevicePasscodeUserVerifierEvent
