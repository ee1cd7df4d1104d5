/*
 * Declares EIDPinException, a subclass of EIDException that carries only a message string.
 */
package com.ibm.health.common.eid

public class EIDPinException(message: String) : EIDException(message)
