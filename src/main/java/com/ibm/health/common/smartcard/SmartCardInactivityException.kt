package com.ibm.health.common.smartcard

/**
 * Thrown when a card was not activated for a long time period which makes it invalid.
 *
 * Will rarely happen but needs to be considered when trying to open a connection.
 */
open class SmartCardInactivityException(debugDescription: String? = null) : SmartCardException(debugDescription), SmartCardRetryableException
