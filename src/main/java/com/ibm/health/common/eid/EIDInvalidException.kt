/*
 * Subclass of EIDFailureException with an optional message.
 */
package com.ibm.health.common.eid

class EIDInvalidException(message: String? = null) : EIDFailureException(message)
