/*
 * Unchecked exception that carries an EHealthIdFailedPinAttempt to whoever catches it.
 */
package com.ibm.health.ehealthid.core.auth

class FidoPinFailedException(
    val failedPinAttempt: EHealthIdFailedPinAttempt
) : RuntimeException()
