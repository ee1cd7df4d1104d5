/*
 * Marker for events that belong to the device passcode registration flow.
 */
package com.ibm.health.ehealthid.auth

interface DevicePasscodeRegistrationEvent : RegistrationEvent
