/*
 * Marker for device passcode verifier events shared by registration and login.
 */
package com.ibm.health.ehealthid.auth

interface DevicePasscodeUserVerifierEvent :
    DevicePasscodeRegistrationEvent,
    DevicePasscodeLoginEvent
