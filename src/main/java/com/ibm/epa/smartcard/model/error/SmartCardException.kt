/*
 * Base card error; passes a null message to Exception, keeping text in debugDescription.
 */
package com.ibm.epa.smartcard.model.error

abstract class SmartCardException(
    val debugDescription: String? = null,
    override val cause: Throwable? = null,
) : Exception(null, cause)
