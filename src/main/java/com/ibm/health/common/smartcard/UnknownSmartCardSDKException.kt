/*
 * Extends plain Exception rather than SmartCardException and requires a non-null message.
 */
package com.ibm.health.common.smartcard

class UnknownSmartCardSDKException(message: String) : Exception(message)
