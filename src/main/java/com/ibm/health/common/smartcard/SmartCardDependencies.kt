/*
 * Holds the shared SmartCardState and a PIN validator built lazily from the given config.
 * StateRestorable binds to the state of whichever instance smartCardDeps holds when it is
 * constructed.
 */
package com.ibm.health.common.smartcard

import com.ibm.health.common.utils.PinSecureValidator
import com.ibm.health.common.utils.RestorableValue

class SmartCardDependencies(config: SmartCardConfig) {

    class StateRestorable : RestorableValue<SmartCardState>(smartCardDeps.state)

    val state: SmartCardState = SmartCardState()
    val pinSecureValidator: PinSecureValidator by lazy { config.pinSecureValidator() }
}
