/*
 * A sealed marker that nests PIN user verifier events under PinLoginEvent, so exhaustive
 * when-expressions can cover its cases.
 */
package com.ibm.health.ehealthid.auth

sealed interface PinUserVerifierEvent : PinLoginEvent
