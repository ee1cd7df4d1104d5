/*
 * Builds zip archives and moves JSON entries into storage. The block form of writeZip runs on the
 * IO dispatcher, wraps a buffered file stream in a ZipOutputStream and runs the block on a
 * ZipFileStorage over it, returning the receiver file once both streams close.
 */
package com.ibm.health.ui.util

import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.serialization.json.defaultJson
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipOutputStream
import kotlin.io.use
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

suspend fun File.writeZip(files: List<File>): File = writeZip { write(files) }

suspend fun File.writeZip(block: suspend ZipFileStorage.() -> Unit): File = withContext(dispatchers.io) {
    BufferedOutputStream(FileOutputStream(this@writeZip)).use { os ->
        ZipOutputStream(os).use {
            ZipFileStorage(it).block()
        }
    }
    this@writeZip
}

/**
 * Remove key from this. If the value is not blank (i.e. a non-empty {} or [])
 *
 * write the value into the storage at the given path
 */
suspend fun JsonObject.removeAndWrite(key: String, path: String, storage: Storage): JsonObject {
    var result = toMap()
    if (key in result) {
        val value = result.getValue(key)
        // Only non-empty objects or arrays are written; {}, [] and primitives are dropped
        // unwritten.
        if ((value as? JsonObject)?.isNotEmpty() == true || (value as? JsonArray)?.isNotEmpty() == true) {
            storage.write(path, defaultJson.encodeToString(JsonElement.serializer(), value))
        }
        result = result.minus(key)
    }
    return JsonObject(result)
}
