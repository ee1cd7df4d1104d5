package com.ibm.health.common.eid

/**
 * The card on the reader is no eID card.
 */
class EIDUnknownCardException : EIDException()
