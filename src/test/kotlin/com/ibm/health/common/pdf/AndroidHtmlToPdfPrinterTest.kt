/*
 * Checks that AndroidHtmlToPdfPrinter turns HTML into an A4 PDF with one page per CSS page break
 * and leaves no webview_content file behind. The WebView shadow declared here supplies the print
 * adapter. It takes the HTML passed to loadDataWithBaseURL, splits it at each break-before
 * paragraph, and writes each part's text on its own page with PDFBox, at the media size given in
 * onLayout. The printer runs in a MainScope coroutine, and the main looper is idled before the PDF
 * is read back page by page.
 */
package com.ibm.health.common.pdf

import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.text.Html
import android.webkit.WebView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AndroidHtmlToPdfPrinterTest.PrintingWebView::class])
class AndroidHtmlToPdfPrinterTest {

    @Test
    fun `HTML prints to an A4 PDF with its pages`() {
        val context = RuntimeEnvironment.getApplication()
        // Holds the coroutine's success or failure. If the printer didn't finish during idle() it
        // stays null, and pdf!! then throws.
        var pdf: Result<ByteArray>? = null
        MainScope().launch {
            pdf = runCatching { AndroidHtmlToPdfPrinter(context).printToPdf("<p>Consent</p><p style=\"break-before: page\">Signature</p>") }
        }
        // Runs the main-thread tasks queued by the launch and by the printer, including the
        // WebView callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        Loader.loadPDF(pdf!!.getOrThrow()).use { document ->
            val text = (1..document.numberOfPages).map { PDFTextStripper().apply { startPage = it; endPage = it }.getText(document).trim() }
            assertEquals(listOf("Consent", "Signature"), text)
            // Mils are whole thousandths of an inch, so the converted width can differ from
            // PDFBox's A4 width by a fraction of a point. The tolerance of 1 covers that.
            assertEquals(PDRectangle.A4.width, document.getPage(0).mediaBox.width, 1f)
        }
        // The printer must have removed its webview_content file from the cache directory.
        assertFalse(File(context.cacheDir, "webview_content").exists())
    }

    /**
     * Robolectric's WebView renders nothing and has no print adapter (on a device the WebView engine supplies both). This
     * stand-in reports the page load as finished, as the engine does, and its adapter lays the loaded HTML out one page per
     * CSS page break on the requested media size and writes the pages' text with PDFBox.
     */
    @Implements(WebView::class)
    class PrintingWebView : ShadowWebView() {
        init {
            // Makes Robolectric fire the WebViewClient's page-load callbacks as successful when
            // content is loaded.
            performSuccessfulPageLoadClientCallbacks()
        }

        @Implementation
        protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
            // The lookahead split keeps each break-before paragraph at the start of its part. The
            // test HTML gives two parts, "Consent" and "Signature", once Html.fromHtml has
            // stripped the tags.
            val pages = lastLoadDataWithBaseURL.data.split(Regex("(?=<p style=\"break-before: page\">)"))
                .map { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().trim() }
            // Set in onLayout, which runs before onWrite.
            lateinit var media: PrintAttributes.MediaSize

            override fun onLayout(old: PrintAttributes?, new: PrintAttributes, cancel: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) {
                media = new.mediaSize!!
                // The page count is the number of HTML parts, and true marks the layout as
                // changed.
                callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).setPageCount(pages.size).build(), true)
            }

            override fun onWrite(ranges: Array<out PageRange>, out: ParcelFileDescriptor, cancel: CancellationSignal?, callback: WriteResultCallback) {
                PDDocument().use { pdf ->
                    for (text in pages) {
                        // Converts mils to PDF points at 72 per inch; for example, 8000 mils gives
                        // 576 points.
                        val page = PDPage(PDRectangle(media.widthMils * 72f / 1000, media.heightMils * 72f / 1000)).also(pdf::addPage)
                        PDPageContentStream(pdf, page).use {
                            it.beginText()
                            it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                            // Text starts 40 points from the left and 60 below the top, since PDF
                            // y counts up from the bottom.
                            it.newLineAtOffset(40f, page.mediaBox.height - 60f)
                            it.showText(text)
                            it.endText()
                        }
                    }
                    // Saves the whole document to the descriptor passed in by the printer.
                    pdf.save(FileOutputStream(out.fileDescriptor))
                }
                // Reports the requested ranges back as written; every page is saved whatever the
                // ranges were.
                callback.onWriteFinished(ranges.toList().toTypedArray())
            }
        }
    }
}
