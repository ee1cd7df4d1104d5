package com.ibm.health.common.crypto.cipher

/**
 * Decrypts a stream of data chunk by chunk; the call with `isFinal = true` ends the message and
 * checks its integrity.
 */
public interface Decryptor {
    public fun transform(data: ByteArray, isFinal: Boolean = true): ByteArray
}

/**
 * A [Decryptor] for RSA: the whole message is decrypted at the final call.
 */
public interface RsaDecryptor : Decryptor
