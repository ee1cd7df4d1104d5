/*
 * Open, constructible CAN error that passes its optional debug description upward.
 */
package com.ibm.health.common.smartcard

open class SmartCardCanRequiredException(debugDescription: String? = null) : SmartCardCanException(debugDescription)
