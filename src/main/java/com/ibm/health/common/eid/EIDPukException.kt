/*
 * Declares EIDPukException, a subclass of EIDException that carries only a message string.
 */
package com.ibm.health.common.eid

public class EIDPukException(message: String) : EIDException(message)
