/*
 * Splits incoming chunks into a fixed-size prefix, the content and a trailing suffix, and hands
 * each to its hook. Prefix bytes may arrive over several calls and are collected until complete.
 * Content is passed on only once it can no longer be part of the suffix. Any exception resets the
 * state, so the next call starts a new message.
 */
package com.ibm.health.common.crypto.cipher

import java.io.ByteArrayOutputStream
import java.security.GeneralSecurityException

/**
 * Reads a message framed as prefix ([prefixSize] bytes, given to [init]) ‖ content ‖ suffix
 * ([suffixSize] bytes, given to [handleSuffix] after [finish]).
 */
public abstract class BaseDecryptor(
    private val prefixSize: Int,
    protected val authTagLength: Int,
) : Decryptor {
    protected open val suffixSize: Int = 0

    /**
     * Prefix bytes collected so far, up to prefixSize.
     */
    private var prefix = ByteArray(0)
    /**
     * Bytes that may still turn out to be the suffix; after each call at most suffixSize of them
     * remain.
     */
    private var pending = ByteArray(0)
    private var initialized = false

    protected abstract fun init(prefix: ByteArray)

    /** Adds additional authenticated data. */
    protected abstract fun updateRawAad(aad: ByteArray)

    protected abstract fun update(data: ByteArray): ByteArray

    protected abstract fun finish(): ByteArray

    protected open fun handleSuffix(suffix: ByteArray) {}

    override fun transform(data: ByteArray, isFinal: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        try {
            var input = data
            if (!initialized) {
                // E.g. prefixSize 12 with 5 bytes already held: up to 7 bytes are taken from this
                // chunk.
                val missing = prefixSize - prefix.size
                prefix += input.copyOf(minOf(missing, input.size))
                input = input.copyOfRange(minOf(missing, input.size), input.size)
                if (prefix.size == prefixSize) {
                    init(prefix)
                    initialized = true
                }
            }
            if (initialized) {
                // The last suffixSize bytes may be the suffix, so they are held back.
                pending += input
                // E.g. suffixSize 16 and 20 pending bytes: 4 are released and 16 kept.
                val releasable = pending.size - suffixSize
                if (releasable > 0) {
                    output.write(update(pending.copyOf(releasable)))
                    pending = pending.copyOfRange(releasable, pending.size)
                }
            }
            if (isFinal) {
                // Fails when the message ended before the prefix was complete, or with fewer than
                // suffixSize bytes after it.
                if (!initialized || pending.size != suffixSize) throw GeneralSecurityException("Truncated ciphertext")
                output.write(finish())
                // The suffix goes to its hook only after finish has run.
                handleSuffix(pending)
                reset()
            }
        } catch (e: Throwable) {
            // Clears the partial message before rethrowing.
            reset()
            throw e
        }
        return output.toByteArray()
    }

    private fun reset() {
        prefix = ByteArray(0)
        pending = ByteArray(0)
        initialized = false
    }
}
