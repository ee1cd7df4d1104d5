package com.ibm.health.common.crypto.cipher

import java.io.ByteArrayOutputStream

/**
 * Frames a message as prefix ([init]) ‖ content ([update], [finish]) ‖ suffix ([getSuffix]).
 */
public abstract class BaseEncryptor(protected val authTagLength: Int) : Encryptor {
    /** True until the first chunk of a message has been transformed. */
    protected var isFirstTransform: Boolean = true
        private set

    /** Starts a message and returns its prefix. */
    protected abstract fun init(): ByteArray

    /** Adds additional authenticated data. */
    protected abstract fun updateRawAad(aad: ByteArray)

    protected abstract fun update(data: ByteArray): ByteArray

    protected abstract fun finish(): ByteArray

    protected open fun getSuffix(): ByteArray = ByteArray(0)

    override fun transform(data: ByteArray, isFinal: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        try {
            if (isFirstTransform) {
                output.write(init())
                isFirstTransform = false
            }
            output.write(update(data))
            if (isFinal) {
                output.write(finish())
                output.write(getSuffix())
                isFirstTransform = true
            }
        } catch (e: Throwable) {
            isFirstTransform = true
            throw e
        }
        return output.toByteArray()
    }
}
