/*
 * Drives a PrintDocumentAdapter through start, layout, write and finish, and suspends the caller
 * until the PDF has been written. createPdf turns the callback chain into a single suspension. The
 * layout callback opens the target file and starts the write. Each terminal callback of either
 * stage then resumes the coroutine, either normally or with an IOException. A single
 * CancellationSignal is shared by layout and write, so cancelling the coroutine cancels whichever
 * stage is running. onStart and onFinish bracket the whole run.
 */
package android.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Prints a [PrintDocumentAdapter] (e.g. a WebView's) into a PDF file without the system print
 * dialog: lays the document out with [printAttributes], then writes all pages. Declared in
 * android.print to reach the layout and write callbacks, which apps can't subclass elsewhere.
 */
class PdfBuilder(private val printAttributes: PrintAttributes) {

    /**
     * Returns once [file] holds the whole PDF; a failed or cancelled layout or write throws
     * [IOException].
     */
    @Throws(IOException::class)
    suspend fun createPdf(adapter: PrintDocumentAdapter, file: File) {
        // Shared by onLayout and onWrite; the coroutine's cancellation handler cancels it.
        val cancellation = CancellationSignal()
        adapter.onStart()
        try {
            // Suspends until one of the layout or write callbacks resumes it.
            suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation { cancellation.cancel() }
                // Null old attributes mean a first layout; the trailing null is the extras bundle.
                adapter.onLayout(null, printAttributes, cancellation, object : PrintDocumentAdapter.LayoutResultCallback() {
                    override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
                        val output = try {
                            // MODE_TRUNCATE empties an existing file, so no bytes from a longer
                            // earlier file remain after the new PDF.
                            ParcelFileDescriptor.open(
                                file,
                                ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE
                            )
                        } catch (e: IOException) {
                            // The return keeps onWrite from being called when no descriptor could
                            // be opened.
                            continuation.resumeWithException(e)
                            return
                        }
                        // Requests every page; the page ranges reported back are not checked.
                        adapter.onWrite(arrayOf(PageRange.ALL_PAGES), output, cancellation, object : PrintDocumentAdapter.WriteResultCallback() {
                            override fun onWriteFinished(pages: Array<out PageRange>) {
                                // The descriptor is closed before resuming, so it is released by
                                // the time createPdf returns.
                                output.close()
                                continuation.resume(Unit)
                            }

                            override fun onWriteFailed(error: CharSequence?) {
                                output.close()
                                continuation.resumeWithException(IOException("PDF write failed: $error"))
                            }

                            override fun onWriteCancelled() {
                                output.close()
                                continuation.resumeWithException(IOException("PDF write cancelled"))
                            }
                        })
                    }

                    override fun onLayoutFailed(error: CharSequence?) {
                        continuation.resumeWithException(IOException("PDF layout failed: $error"))
                    }

                    override fun onLayoutCancelled() {
                        continuation.resumeWithException(IOException("PDF layout cancelled"))
                    }
                }, null)
            }
        } finally {
            // Runs after success, failure and cancellation alike.
            adapter.onFinish()
        }
    }
}
