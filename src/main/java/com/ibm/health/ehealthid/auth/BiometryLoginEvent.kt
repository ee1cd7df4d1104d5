/*
 * Marker for events that belong to the biometry login flow.
 */
package com.ibm.health.ehealthid.auth

interface BiometryLoginEvent : LoginEvent
