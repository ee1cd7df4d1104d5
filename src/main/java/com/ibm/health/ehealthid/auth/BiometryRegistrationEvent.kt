/*
 * Marker for events that belong to the biometry registration flow.
 */
package com.ibm.health.ehealthid.auth

interface BiometryRegistrationEvent : RegistrationEvent
