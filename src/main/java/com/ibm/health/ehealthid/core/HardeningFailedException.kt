/*
 * Illegal-state exception for failed device hardening, optionally wrapping the underlying cause.
 */
package com.ibm.health.ehealthid.core

class HardeningFailedException(cause: Throwable? = null) : IllegalStateException(cause)
