/*
 * Stores one value of type T as JSON text inside an EncryptedFile. Writes encode the value with
 * defaultJson and the given serializer, then encrypt it. Reads decrypt, then decode, and give null
 * while no file exists.
 */
package com.ibm.health.common.crypto.file

import com.ibm.health.common.crypto.keystore.KeyStore
import com.ibm.health.common.serialization.json.defaultJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import okio.Path

/**
 * An [EncryptedFile] holding one value of type [T] as JSON.
 */
class EncryptedJsonFile<T>(
    path: Path,
    keyStore: KeyStore,
    private val serializer: KSerializer<T>,
    secretName: String = EncryptedFile.DEFAULT_SECRET_NAME,
) {
    private val file = EncryptedFile(path = path, keyStore = keyStore, secretName = secretName)

    val path: Path get() = file.path

    fun exists(): Boolean = file.exists()

    /** The value, or null if the file doesn't exist. */
    fun read(): T? = file.readOrNull()?.let { defaultJson.decodeFromString(serializer, it.decodeToString()) }

    fun write(value: T) {
        file.writeString(defaultJson.encodeToString(serializer, value))
    }

    fun delete() {
        file.delete()
    }
}

/**
 * Builds the class with the serializer kotlinx.serialization finds for the reified T, so callers
 * need not pass one.
 */
inline fun <reified T> EncryptedJsonFile(
    path: Path,
    keyStore: KeyStore,
    secretName: String = EncryptedFile.DEFAULT_SECRET_NAME,
): EncryptedJsonFile<T> = EncryptedJsonFile(path, keyStore, serializer<T>(), secretName)
