/*
 * The flow kinds passed to SmartCardNavigator.finished together with the success flag.
 */
package com.ibm.health.common.smartcard.ui

enum class SmartCardFlowType {
    Auth,
    PinChange,
    UnblockPin
}
