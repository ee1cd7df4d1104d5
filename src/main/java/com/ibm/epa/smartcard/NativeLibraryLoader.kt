package com.ibm.epa.smartcard

/** Loads the native library behind the Native*WrapperImpl classes, once per process. */
internal object NativeLibraryLoader {
    private val loaded by lazy { System.loadLibrary("epasmartcard") }

    fun load() = loaded
}
