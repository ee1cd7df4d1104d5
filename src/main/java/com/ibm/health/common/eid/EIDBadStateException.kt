/*
 * Signals a bad eID state as an EIDFailureException, message optional.
 */
package com.ibm.health.common.eid

class EIDBadStateException(
    message: String? = null,
) : EIDFailureException(message)
