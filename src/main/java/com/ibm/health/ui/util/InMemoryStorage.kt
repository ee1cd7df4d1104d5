/*
 * Keeps written data in a map keyed by path, reading each stream fully into memory.
 */
package com.ibm.health.ui.util

import java.io.InputStream

/**
 * An in-memory implementation of [Storage].
 */
class InMemoryStorage : Storage {
    private val _files = mutableMapOf<String, ByteArray>()
    val files: Map<String, ByteArray> = _files

    override suspend fun write(path: String, data: InputStream) {
        // A second write to the same path replaces the earlier bytes.
        _files[path] = data.readBytes()
    }
}
