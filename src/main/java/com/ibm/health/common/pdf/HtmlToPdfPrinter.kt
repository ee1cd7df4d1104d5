/*
 * Abstracts HTML-to-PDF conversion as a suspending call that returns the PDF bytes.
 */
package com.ibm.health.common.pdf

import java.io.IOException

interface HtmlToPdfPrinter {
    @Throws(IOException::class)
    suspend fun printToPdf(
        html: String
    ): ByteArray
}
