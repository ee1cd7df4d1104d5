/*
 * Cancellation error that carries an EIDResult, which may be null.
 */
package com.ibm.health.common.eid

class EIDAuthCancellationException(val result: EIDResult?) : EIDException()
