/*
 * Subclass of EIDFailureException with an optional message.
 */
package com.ibm.health.common.eid

class EIDInternalErrorException(message: String? = null) : EIDFailureException(message)
