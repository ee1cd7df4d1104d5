package com.ibm.health.ehealthid.core

/**
 * Thrown if the given session identifier was not found on the server side.
 */
class SessionIdentifierNotFound : RuntimeException()
