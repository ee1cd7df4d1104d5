/*
 * Abstract unchecked root of the smart card errors, which uses the optional debug description as
 * its message.
 */
package com.ibm.health.common.smartcard

abstract class SmartCardException(debugDescription: String? = null) : RuntimeException(debugDescription)
