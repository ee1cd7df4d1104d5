package com.ibm.health.common.authentication

import java.util.concurrent.CancellationException

/**
 * This exception is thrown in a [Keycloak flow][KeycloakFlow] when the flow needs to be
 * restarted.
 */
class RestartKeycloakFlowException : CancellationException()
