/*
 * Native gzip inflation; an instance loads the native library when constructed.
 */
package com.ibm.epa.smartcard

internal class NativeGzipWrapperImpl : NativeGzipWrapper {
    init {
        NativeLibraryLoader.load()
    }

    override external fun inflateGzip(compressed: ByteArray): ByteArray
}
