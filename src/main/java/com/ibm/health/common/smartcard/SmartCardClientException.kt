/*
 * Open, directly constructible SmartCardException that carries only an optional debug description.
 */
package com.ibm.health.common.smartcard

open class SmartCardClientException(debugDescription: String? = null) : SmartCardException(debugDescription)
