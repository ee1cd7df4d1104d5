/*
 * Wraps the PinSecureValidator taken from smartCardDeps in a RestorableValue, reading it when an
 * instance is constructed.
 */
package com.ibm.health.ui.smartcard

import com.ibm.health.common.smartcard.smartCardDeps
import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.RestorableValue

internal class SmartCardDepsPinSecureValidator : RestorableValue<PinSecureValidator>(
    value = smartCardDeps.pinSecureValidator
)
