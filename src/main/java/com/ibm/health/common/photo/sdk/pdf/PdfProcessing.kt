/*
 * Contract for combining photo files into one PDF written to a file.
 */
package com.ibm.health.common.photo.sdk.pdf

import java.io.File
import java.io.IOException

interface PdfProcessing {
    @Throws(IOException::class)
    fun generatePdf(photos: List<File>, file: File)
}
