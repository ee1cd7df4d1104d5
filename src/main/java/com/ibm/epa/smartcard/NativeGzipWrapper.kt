/*
 * Gzip decompression contract, passed into sessions built by SmartCardSession.open.
 */
package com.ibm.epa.smartcard

internal interface NativeGzipWrapper {
    fun inflateGzip(compressed: ByteArray): ByteArray
}
