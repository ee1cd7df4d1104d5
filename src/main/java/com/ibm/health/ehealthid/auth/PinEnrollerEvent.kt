/*
 * A sealed marker grouping PIN enroller events under PinRegistrationEvent, so exhaustive
 * when-expressions can cover its cases.
 */
package com.ibm.health.ehealthid.auth

sealed interface PinEnrollerEvent : PinRegistrationEvent
