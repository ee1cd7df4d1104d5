/*
 * Encrypts a message in chunks under a fresh symmetric data key and prepends a header on the first
 * call. The header holds the version byte, then the data key encrypted with the provider's public
 * key, then the identifier, then the signature; each of the last three has a two-byte
 * little-endian length prefix. Later calls pass data through the symmetric encryptor. The final
 * call appends random padding and a padding-length byte. State resets after the final call or any
 * failure.
 */
package com.ibm.health.common.crypto.ibm

import com.ibm.health.common.crypto.cipher.Encryptor
import com.ibm.health.common.crypto.key.SecretKey
import com.ibm.health.common.crypto.random.secureRandom
import com.ibm.health.common.crypto.sign.finish
import com.ibm.health.common.utils.emptyByteArray
import com.ibm.health.common.utils.join
import com.ibm.health.common.utils.write
import com.ibm.health.common.utils.writeLittleEndian

class IbmEncryptor(
    private val keyProvider: IbmEncryptionKeyProvider,
    private val signed: Boolean
) : Encryptor {

    /**
     * Set on the first call of each message; every later chunk must go through this same instance.
     */
    private lateinit var encryptor: Encryptor
    /**
     * Counts plaintext bytes across all calls of one message so the final call can size the
     * padding.
     */
    private var inputSize: UInt = 0u
    private lateinit var version: IbmCipherVersion

    private var isFirstTransform: Boolean = true

    override fun transform(data: ByteArray, isFinal: Boolean): ByteArray = try {
        val chunkList: MutableList<ByteArray> = mutableListOf()

        if (isFirstTransform) {
            version = IbmCipherVersion.latest
            val dataKey: SecretKey = version.secretKeySpec.generate()
            encryptor = version.secretCipherSpec(dataKey).encryptor()

            // We always use asymmetric encryption to encrypt the symmetric data key.
            val asymmetricEncryptor = version.asymmetricSpec.encryptor(keyProvider.publicKey)
            val encryptedDataKey: ByteArray = asymmetricEncryptor.transform(dataKey.toByteArray())

            fun writeVersion() {
                chunkList.add(version.version.toUByte().write())
            }

            fun writeEncryptedDataKey() {
                chunkList.add(encryptedDataKey.size.toUShort().writeLittleEndian())
                chunkList.add(encryptedDataKey)
            }

            fun writeRevisionIdentifier() {
                // Unsigned output still writes a zero length, so the header layout stays the same
                // in both modes.
                val identifier: ByteArray = if (signed) keyProvider.identifier else emptyByteArray
                chunkList.add(identifier.size.toUShort().writeLittleEndian())
                chunkList.add(identifier)
            }

            fun writeSignature() {
                val signature: ByteArray = if (signed) {
                    // Signs the header bytes joined so far (version, key and identifier). When
                    // signed is true, a null private key throws here and the catch resets the
                    // state.
                    version.signatureSpec.signer(keyProvider.privateKey!!).finish(chunkList.join())
                } else {
                    emptyByteArray
                }
                chunkList.add(signature.size.toUShort().writeLittleEndian())
                chunkList.add(signature)
            }

            // This order of writes is very important.
            writeVersion()
            writeEncryptedDataKey()
            writeRevisionIdentifier()
            writeSignature()
            // Cleared only after the whole header is built, so a failure above leaves the next
            // call starting a new header.
            isFirstTransform = false
        }

        chunkList.add(encryptor.transform(data, false))
        inputSize += data.size.toUInt()

        if (isFinal) {
            // For example, with block size 16, max padding 16 and 20 input bytes, this gives 16 -
            // 4 = 12 random bytes plus one length byte.
            val paddingSize: UByte =
                (version.maxPaddingSize - (inputSize % version.blockSize)).toUByte()

            val paddingAndMetaData: ByteArray = secureRandom.nextBytes(
                paddingSize.toInt()
            ) + paddingSize.write()
            chunkList.add(encryptor.transform(paddingAndMetaData, true))
        }

        chunkList.join()
    } catch (e: Throwable) {
        // Resets so the next call starts a new message with a new data key.
        isFirstTransform = true
        inputSize = 0u
        throw e
    } finally {
        // After the final chunk the instance can be reused for another message.
        if (isFinal) {
            isFirstTransform = true
            inputSize = 0u
        }
    }
}
