/*
 * Declares PIN change entry points; the no-argument call passes isClosable true.
 */
package com.ibm.health.ehealthid.ui

public interface ChangePinFlow {
    public suspend fun changePin() {
        changePin(isClosable = true)
    }
    public suspend fun changePin(isClosable: Boolean)
}
