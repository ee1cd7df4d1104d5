package com.ibm.health.ehealthid.core

/**
 * Thrown when the time limit for pending authentication have expired.
 *
 */
class PendingAuthTimeoutException : RuntimeException()
