/*
 * Callbacks for a document export flow, extending consent handling: a created temp file with its
 * MIME and export type, cancellation, optional success, and a destination file request.
 */
package com.ibm.health.ui.consent

import com.ibm.health.common.android.utils.BaseEvents
import com.ibm.health.common.utils.MimeType
import java.io.File

interface DocumentExportEvents : BaseEvents, ConsentGrantedCallback {
    fun onExportDocumentTempFileCreated(file: File, mimeType: MimeType, exportType: DocumentExportType)
    fun onDocumentExportedSuccessfully() {}
    fun onDocumentExportCanceled()

    fun requestDocumentExportFile(fileName: String, mimeType: MimeType)
}
