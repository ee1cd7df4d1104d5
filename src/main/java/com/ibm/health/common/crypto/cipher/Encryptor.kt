package com.ibm.health.common.crypto.cipher

/**
 * Encrypts a stream of data chunk by chunk; the call with `isFinal = true` ends the message.
 */
public interface Encryptor {
    public fun transform(data: ByteArray, isFinal: Boolean = true): ByteArray
}

/**
 * An encryptor that writes an IV in front of the ciphertext.
 */
public interface IvEncryptor : Encryptor {
    public val preferredIvLength: Int

    /** Uses [nextIv] for the next message instead of a random one. */
    public fun setNextIv(nextIv: ByteArray)
}

/**
 * An [Encryptor] for RSA: the whole message is encrypted at the final call.
 */
public interface RsaEncryptor : Encryptor
