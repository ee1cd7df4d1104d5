package com.ibm.health.common.authentication

/** A service encapsulating a Keycloak flow. */
interface KeycloakFlow {
    /**
     * Sign in the user via the encapsulated Keycloak flow.
     * @throws RestartKeycloakFlowException Thrown when the flow needs to be restarted.
     */
    suspend fun signIn()
}
