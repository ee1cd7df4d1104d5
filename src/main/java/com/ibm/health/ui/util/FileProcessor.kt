package com.ibm.health.ui.util

import android.content.ContentResolver
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** Copies file contents, e.g. into a document the user picked through [contentResolver]. */
class FileProcessor(private val contentResolver: ContentResolver) {
    /** Copies [input] to [output] and closes both; false when the copy failed. */
    fun copyFile(input: InputStream, output: OutputStream): Boolean =
        try {
            input.use { source -> output.use { target -> source.copyTo(target) } }
            true
        } catch (e: IOException) {
            false
        }
}
