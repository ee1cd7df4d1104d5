/*
 * Internal error that also keeps the underlying cause for tracing.
 */
package com.ibm.epa.smartcard.model.error

class InternalErrorException(
    debugDescription: String? = null,
    override val cause: Throwable? = null,
) : SmartCardException(debugDescription, cause)
