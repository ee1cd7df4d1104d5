/*
 * Wraps an optional underlying cause Throwable into an EIDException.
 */
package com.ibm.health.common.eid

class EIDConnectionFailedException(
    cause: Throwable? = null,
) : EIDException(cause = cause)
