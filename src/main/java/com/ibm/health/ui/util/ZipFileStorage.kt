package com.ibm.health.ui.util

import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A [Storage] that writes each path as an entry of [zip]. */
class ZipFileStorage(private val zip: ZipOutputStream) : Storage {
    override suspend fun write(path: String, data: InputStream) {
        zip.putNextEntry(ZipEntry(path))
        data.use { it.copyTo(zip) }
        zip.closeEntry()
    }
}
