package com.ibm.health.ehealthid.ui

/**
 * Thrown when a pending authentication is no longer found on the server.
 */
internal class AuthenticationNotFoundException : RuntimeException()
