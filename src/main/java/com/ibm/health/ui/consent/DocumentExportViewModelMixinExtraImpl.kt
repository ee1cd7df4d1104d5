/*
 * Holds mutable export state: the chosen export type, its temp file and the current export job.
 */
package com.ibm.health.ui.consent

import java.io.File
import kotlinx.coroutines.Job

class DocumentExportViewModelMixinExtraImpl : DocumentExportViewModelMixinExtra {
    override var exportDocumentType: DocumentExportType? = null
    override var exportDocumentTempFile: File? = null
    override var currentExportJob: Job? = null
        set(value) {
            // Assigning any value, including null, first cancels the previously stored job.
            field?.cancel()
            field = value
        }
}
