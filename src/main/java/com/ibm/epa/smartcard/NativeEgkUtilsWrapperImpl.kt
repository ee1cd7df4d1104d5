/*
 * Native PIN quality check; construction loads the native library first.
 */
package com.ibm.epa.smartcard

internal class NativeEgkUtilsWrapperImpl : NativeEgkUtilsWrapper {
    init {
        NativeLibraryLoader.load()
    }

    override external fun checkPinQuality(pin: String)
}
