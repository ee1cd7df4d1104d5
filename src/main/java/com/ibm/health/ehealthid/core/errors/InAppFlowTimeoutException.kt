/*
 * Carries a TimeoutException as its cause, so Throwable.isTimeoutException returns false for it.
 */
package com.ibm.health.ehealthid.core.errors

class InAppFlowTimeoutException(e: TimeoutException) :
    Exception(e)
