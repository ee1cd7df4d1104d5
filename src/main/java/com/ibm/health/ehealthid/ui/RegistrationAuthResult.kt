/*
 * Sealed set of two singleton AuthResult values, so a when over it can be exhaustive.
 */
package com.ibm.health.ehealthid.ui

public sealed interface RegistrationAuthResult : AuthResult {
    public data object RegisterNewUser : RegistrationAuthResult

    public data object RegisterNewDevice : RegistrationAuthResult
}
