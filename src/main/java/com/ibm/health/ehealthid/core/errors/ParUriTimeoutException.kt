/*
 * A concrete TimeoutException case, so Throwable.isTimeoutException returns true for it.
 */
package com.ibm.health.ehealthid.core.errors

class ParUriTimeoutException : TimeoutException()
