/*
 * Every write overload converts its data to a stream and ends in the abstract write(path,
 * InputStream), so implementations supply only that one method.
 */
package com.ibm.health.ui.util

import java.io.File
import java.io.InputStream

interface Storage {
    suspend fun write(file: File) = write(file.name, file)
    suspend fun write(path: String, file: File) = write(path, file.inputStream().buffered())
    suspend fun write(path: String, data: String) = write(path, data.byteInputStream())
    suspend fun write(path: String, data: ByteArray) = write(path, data.inputStream())
    suspend fun write(path: String, data: InputStream)
    /**
     * Files are written one at a time in iteration order, each stored under its bare name.
     */
    suspend fun write(files: Collection<File>) { files.forEach { write(it) } }

    fun subDirectory(path: String) = SubDirectory(this, path)
}
