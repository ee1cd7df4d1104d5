package com.ibm.health.ehealthid.core

import java.io.Serializable

/**
 * Represents the possible actions resulting from a request for [PendingAuthentication]'s.
 */
sealed interface PendingAuthenticationAction : Serializable
