/*
 * PIN quality check, run before any PIN change or unblock.
 */
package com.ibm.epa.smartcard

internal interface NativeEgkUtilsWrapper {
    fun checkPinQuality(pin: String)
}
