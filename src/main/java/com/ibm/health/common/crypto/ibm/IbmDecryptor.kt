/*
 * Decrypts a stream in the format's layout. The header is gathered in a buffer and parsed for the
 * version, the wrapped key, the key identifier and the signature. The signature is verified if
 * required, and the unwrapped key builds the inner symmetric decryptor. Later chunks go to that
 * decryptor, and the buffer holds its output so the final call can strip the padding. A failure or
 * a final call resets the state for reuse.
 */
package com.ibm.health.common.crypto.ibm

import com.ibm.health.common.crypto.cipher.Buffer
import com.ibm.health.common.crypto.cipher.Decryptor
import com.ibm.health.common.crypto.sign.finish
import com.ibm.health.common.parser.ByteArrayParser

import java.security.GeneralSecurityException

internal class IbmDecryptor(
    private val keyProvider: IbmDecryptionKeyProvider,
    private val signed: Boolean,
): Decryptor {

    /**
     * Set only once the header has been parsed.
     */
    private lateinit var decryptor: Decryptor
    private val buffer = Buffer(preferredSize = 4 * 1024, maxSize = IbmCipherVersion.maxBlockSize)
    /**
     * While true, incoming bytes are header bytes still being gathered.
     */
    private var readingInitial = true

    override fun transform(data: ByteArray, isFinal: Boolean): ByteArray =
        try {
            data
                .let { data ->
                    if (readingInitial) {
                        // The header is parsed only when put returns bytes; a null result means
                        // this call produces no output.
                        buffer.put(data, isFinal)?.let { data ->
                            readingInitial = false

                            // Layout: one version byte, then three blocks each led by a
                            // little-endian u16 length: the wrapped key, the key identifier and
                            // the signature.
                            val p = ByteArrayParser(data)
                            val version = IbmCipherVersion.find(p.consumeUByte().toInt())
                            val key = p.consume(p.consumeUShortLittleEndian().toInt())
                            val keyIdentifier = p.consume(p.consumeUShortLittleEndian().toInt())
                            // The signature covers everything up to the identifier's end, e.g.
                            // 1+2+512+2+32 = 549 bytes for a 512-byte key and a 32-byte
                            // identifier.
                            val signedData = data.sliceArray(0 until p.position)
                            val signature = p.consume(p.consumeUShortLittleEndian().toInt())
                            if (signed) {
                                val publicKey = keyProvider.getPublicKey(keyIdentifier)
                                version.signatureSpec.verifier(publicKey).finish(signedData, signature)
                            }
                            // Unwrapping runs even when signed is false.
                            decryptor = (version.asymmetricSpec.decryptor(keyProvider.privateKey)
                                .transform(key)).let { version.cipherSpec(it) }.decryptor()
                            // The bytes after the header are the first ciphertext, and they go to
                            // the inner decryptor below.
                            p.consumeRemaining()
                        }
                    } else {
                        data
                    }
                }
                ?.let {
                    // A null result from the buffer yields no output for this call.
                    buffer.put(decryptor.transform(it, isFinal), isFinal).orEmpty()
                }
                ?.let {
                    // For example, 10 bytes ending in 3 keep the first 10 - 3 - 1 = 6 bytes.
                    if (isFinal) {
                        // The last byte holds the number of padding bytes preceding it
                        @OptIn(ExperimentalUnsignedTypes::class)
                        it.sliceArray(0 until (it.size - it.last().toUByte().toInt() - 1))
                    } else {
                        it
                    }
                }
                .orEmpty()
        } catch (ex: Throwable) {
            // After any failure, the next call starts reading a fresh header. Non-security errors,
            // such as parser errors, are wrapped in a GeneralSecurityException.
            readingInitial = true
            buffer.reset()
            throw if (ex is GeneralSecurityException)
                ex
            else
                GeneralSecurityException(ex.message, ex)
        } finally {
            // A final call resets the state even on success, so the instance can decrypt another
            // message.
            if (isFinal) {
                readingInitial = true
                buffer.reset()
            }
        }
}

/**
 * Maps a null result to an empty array.
 */
private fun ByteArray?.orEmpty(): ByteArray = this ?: ByteArray(0)
