/*
 * Empty marker type that bounds genericEventAuthenticatorSelector's event type parameter.
 */
package com.ibm.health.ehealthid.auth

interface AuthEvent
