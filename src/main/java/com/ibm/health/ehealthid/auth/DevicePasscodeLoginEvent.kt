/*
 * Marker for events that belong to the device passcode login flow.
 */
package com.ibm.health.ehealthid.auth

interface DevicePasscodeLoginEvent : LoginEvent
