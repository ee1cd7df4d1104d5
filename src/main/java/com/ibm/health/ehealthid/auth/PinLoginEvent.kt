/*
 * A sealed marker that places PIN-related events under LoginEvent, so exhaustive when-expressions
 * can cover its cases.
 */
package com.ibm.health.ehealthid.auth

sealed interface PinLoginEvent : LoginEvent
