package com.ibm.health.common.crypto.cipher

import java.io.ByteArrayOutputStream

/**
 * Collects chunks until at least [preferredSize] bytes are there, keeping the last [maxSize] bytes
 * back until the final chunk (where trailing metadata sits).
 */
public class Buffer(private val preferredSize: Int, maxSize: UInt) {
    private val holdBack = maxSize.toInt()
    private val data = ByteArrayOutputStream()

    /** Adds [chunk]; returns the bytes ready to be passed on, or null while collecting. */
    public fun put(chunk: ByteArray, isFinal: Boolean): ByteArray? {
        data.write(chunk)
        if (isFinal) return data.toByteArray().also { reset() }
        if (data.size() < preferredSize + holdBack) return null
        val all = data.toByteArray()
        data.reset()
        data.write(all, all.size - holdBack, holdBack)
        return all.copyOf(all.size - holdBack)
    }

    public fun reset() {
        data.reset()
    }
}
