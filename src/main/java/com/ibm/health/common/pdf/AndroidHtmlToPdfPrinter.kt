/*
 * Renders an HTML string to PDF bytes by loading it into one JavaScript-enabled SafeWebView,
 * waiting for the page to finish, then printing the WebView through PdfBuilder into a cache file
 * that is read back and deleted. The WebView and the awaitable are created once per instance and
 * shared by every call.
 */
package com.ibm.health.common.pdf

import android.content.Context
import android.print.PdfBuilder
import android.print.PrintAttributes
import android.webkit.WebView
import com.ibm.health.common.security.android.webview.SafeWebView
import com.ibm.health.common.security.android.webview.SafeWebViewClient
import com.ibm.health.common.security.android.webview.initSafe
import com.ibm.health.common.utils.Awaitable
import java.io.File
import java.io.IOException

class AndroidHtmlToPdfPrinter(private val context: Context) : HtmlToPdfPrinter {
    private val awaitable = Awaitable<Unit>()
    private val webView: SafeWebView = SafeWebView(context).apply {
        initSafe(object : SafeWebViewClient {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Signals that the loaded HTML is ready to be printed
                awaitable.complete(Unit)
            }

            override val javaScriptEnabled: Boolean
                get() = true
        })
    }

    @Throws(IOException::class)
    override suspend fun printToPdf(html: String): ByteArray {
        // Starts the load and suspends until onPageFinished completes the awaitable; relative
        // asset paths in the HTML resolve against the app's assets folder.
        awaitable.await {
            webView.loadDataWithBaseURL("file:///android_asset", html, "text/html", "UTF-8", null)
        }
        val file = saveToFile("webview_content")
        val bytes = file.readBytes()
        // The bytes are already in memory, so the cache file is removed before returning.
        file.delete()
        return bytes
    }

    private suspend fun saveToFile(fileName: String): File {
        // Margins are 32 mils (thousandths of an inch) on each side, on A4 paper at 600 by 600
        // dpi.
        val printAttributes = PrintAttributes.Builder()
            .setMinMargins(PrintAttributes.Margins(32, 32, 32, 32))
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .build()

        // Every call reuses the same file name inside the app's cache directory.
        val file = File(context.cacheDir, fileName)
        val adapter = webView.createPrintDocumentAdapter(fileName)
        val pdfBuilder = PdfBuilder(printAttributes)
        pdfBuilder.createPdf(adapter, file)

        return file
    }
}
