package com.ibm.health.ui.export

import com.ibm.health.ui.consent.DocumentExportEvents
import com.ibm.health.ui.consent.DocumentExportType
import com.ibm.health.ui.consent.DocumentExportViewModelMixin

/**
 * Handles the [DocumentExportEvents] emitted by [viewModel].
 * It also ensures that [DocumentExportViewModelMixin.onDocumentExportCanceled],
 * [DocumentExportViewModelMixin.onDocumentExport],
 * and [DocumentExportViewModelMixin.onDocumentExportConsentGranted] are called when the export is canceled,
 * the document should be exported, and consent is granted, respectively.
 */
interface DocumentExportEventsMixin<T: DocumentExportEvents> : BaseDocumentExportEventsMixin<T> {
    /**
     * Implementers supply only viewModel, and every export callback is routed to it.
     */
    override val documentExportViewModelMixin: DocumentExportViewModelMixin<T>
        get() = viewModel

    val viewModel: DocumentExportViewModelMixin<T>

    /**
     * Uses the SHARE type, so the document goes to the system share flow rather than the file
     * picker.
     */
    fun showXmlExport() = viewModel.onExportDocumentClicked(DocumentExportType.SHARE)
}
