package com.ibm.health.ui.consent

import java.io.File
import kotlinx.coroutines.Job

/**
 * The state a [DocumentExportViewModelMixin] keeps between the steps of one export.
 */
interface DocumentExportViewModelMixinExtra {
    var exportDocumentType: DocumentExportType?
    var exportDocumentTempFile: File?
    var currentExportJob: Job?
}
