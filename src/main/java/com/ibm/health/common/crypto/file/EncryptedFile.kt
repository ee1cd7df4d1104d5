package com.ibm.health.common.crypto.file

import com.ibm.health.common.crypto.cipher.AesGcmSpec
import com.ibm.health.common.crypto.key.AesKeySpec
import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.crypto.keystore.getOrGenerate
import com.ibm.health.common.file.File
import okio.Path

/**
 * A file whose content is encrypted with AES-GCM under the key [secretName] of [keyStore], which is
 * generated (not extractable) on first use. The file holds IV ‖ ciphertext ‖ tag and is written
 * atomically.
 */
class EncryptedFile(
    val path: Path,
    private val keyStore: KeyStore,
    private val secretName: String = DEFAULT_SECRET_NAME,
) {
    private val file = File(path)

    private fun cipherSpec() = AesGcmSpec(keyStore.getOrGenerate(secretName, AesKeySpec.Aes256, false))

    fun exists(): Boolean = file.exists()

    fun read(): ByteArray = cipherSpec().decryptor().transform(file.read(), true)

    /** The decrypted content, or null if the file doesn't exist. */
    fun readOrNull(): ByteArray? = if (exists()) read() else null

    fun readString(): String = read().decodeToString()

    fun write(data: ByteArray) {
        file.write(cipherSpec().encryptor().transform(data, true))
    }

    fun writeString(data: String) {
        write(data.encodeToByteArray())
    }

    fun delete() {
        file.delete()
    }

    companion object {
        const val DEFAULT_SECRET_NAME: String = "com.ibm.health.common.crypto.file.EncryptedFile"
    }
}
