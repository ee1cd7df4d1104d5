/*
 * Turns document export events from a view-model mixin into UI actions on an Android screen:
 * sharing a file, opening it in an external viewer, saving it through a file-creation picker, and
 * showing a toast on success. Export events arrive through onExportDocumentTempFileCreated and
 * requestDocumentExportFile. The picker's result comes back through onActivityResultHook, which
 * passes an output stream for the chosen URI to the view model's exportDocument. When no viewer
 * can show a file, an error dialog is shown, and acknowledging it resumes the export path by
 * finding the mixin in the dialog's hierarchy. Cancel and consent events are forwarded unchanged
 * to the view model.
 */
package com.ibm.health.ui.export

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ibm.health.common.android.utils.openAppSettings
import com.ibm.health.common.navigation.android.findInHierarchyOrNull
import com.ibm.health.common.utils.MimeType
import com.ibm.health.ui.FileOpenerView
import com.ibm.health.ui.OnActivityResultHook
import com.ibm.health.ui.consent.DocumentExportEvents
import com.ibm.health.ui.consent.DocumentExportType
import com.ibm.health.ui.consent.DocumentExportViewModelMixin
import com.ibm.health.ui.dialog.DialogView
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.errorhandling.NoFileViewerInstalledException
import com.ibm.health.ui.errorhandling.SharedErrorHandler
import com.ibm.health.ui.permission.PermissionHandler
import com.ibm.health.ui.util.FileUtils
import com.ibm.ibmhealth_ui_common.R
import java.io.File
import java.io.FileNotFoundException

/**
 * Handles the [DocumentExportEvents] emitted by a [DocumentExportViewModelMixin].
 * It also ensures that [DocumentExportViewModelMixin.onDocumentExportCanceled],
 * [DocumentExportViewModelMixin.onDocumentExport],
 * and [DocumentExportViewModelMixin.onDocumentExportConsentGranted] are called when the export is canceled,
 * the document should be exported, and consent is granted, respectively.
 */
@Suppress("TooManyFunctions")
interface BaseDocumentExportEventsMixin<T: DocumentExportEvents> : DocumentExportEvents, PermissionHandler, FileOpenerView, DialogView, OnActivityResultHook {
    /**
     * The view-model side that every event is reported back to; implementers supply it.
     */
    val documentExportViewModelMixin: DocumentExportViewModelMixin<T>
    /**
     * Hosts the no-viewer error dialog, so the dialog sits in this view's hierarchy, which
     * resolveExportMixin later searches.
     */
    val childFragmentManager: FragmentManager

    /**
     * Dispatches on exportType; the when covers the three enum values shown, so adding a value
     * needs a new branch here.
     */
    override fun onExportDocumentTempFileCreated(file: File, mimeType: MimeType, exportType: DocumentExportType) {
        when (exportType) {
            // The view model decides whether the temp file is cleaned up after sharing, not this
            // mixin.
            DocumentExportType.SHARE -> FileUtils.shareFile(
                requireActivity(),
                file,
                mimeType.mimeType,
                documentExportViewModelMixin.shouldCleanFilesAfterExporting()
            )
            // The temp file is not used in this branch; the view model is told to proceed with the
            // export instead.
            DocumentExportType.EXPORT -> documentExportViewModelMixin.onDocumentExport()
            // If no viewer exists, OPEN falls back to the export path; see
            // openFileOrShowExportOption.
            DocumentExportType.OPEN -> openFileOrShowExportOption(file, mimeType)
        }
    }

    override fun onDocumentExportedSuccessfully() {
        Toast.makeText(requireActivity(), R.string.hui_export_success_message_common, Toast.LENGTH_SHORT).show()
    }

    override fun onDocumentExportCanceled() = documentExportViewModelMixin.onDocumentExportCanceled()

    override fun onConsentGranted() = documentExportViewModelMixin.onDocumentExportConsentGranted()

    /**
     * Example: for a PDF with no installed viewer, canShowFile returns false and an error is
     * shown. Acknowledging the error calls onNoFileViewerInstalledErrorAcknowledged, which
     * triggers onDocumentExport.
     */
    fun openFileOrShowExportOption(file: File, mimeType: MimeType) = when {
        canShowFile(file, mimeType) ->
            openFileInExternalViewer(file, mimeType)

        else ->
            SharedErrorHandler.onError(childFragmentManager, NoFileViewerInstalledException()) { dialog ->
                onNoFileViewerInstalledErrorAcknowledged(dialog)
            }
    }

    /**
     * Works through the dialog's hierarchy rather than this instance. If dialog is null or no
     * mixin is found, nothing happens.
     */
    fun onNoFileViewerInstalledErrorAcknowledged(dialog: DialogFragment? = null) {
        resolveExportMixin(dialog)?.documentExportViewModelMixin?.onDocumentExport()
    }

    /**
     * Find the view that implements [BaseDocumentExportEventsMixin] so we can call [DocumentExportViewModelMixin.onDocumentExport] later
     *
     * @param dialog Typically when this function is called from the OnAcknowledged lambda, we get a reference back to the dialog that was showing. We
     * can then search its hierarchy for our view mixin.
     */
    fun resolveExportMixin(dialog: DialogFragment? = null): BaseDocumentExportEventsMixin<T>? = dialog
        ?.findInHierarchyOrNull { it as? BaseDocumentExportEventsMixin<T> }

    override fun onActivityResultHook(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code, or a non-OK result such as the user backing out,
        // are ignored.
        if (requestCode == 8642 && resultCode == RESULT_OK) {
            // A missing URI, a stream that cannot be opened, or any exception thrown by
            // exportDocument is routed to onError instead of propagating.
            kotlin.runCatching {
                val uri = data?.data ?: throw FileNotFoundException("Error handling result from file picker")

                // openOutputStream may return null, which is treated the same as a missing URI.
                requireActivity().contentResolver.openOutputStream(uri)?.let { outputStream ->
                    documentExportViewModelMixin.exportDocument(outputStream)
                } ?: throw FileNotFoundException("Error handling result from file picker")
            }.onFailure(::onError)
        }
    }

    /**
     * Only the string form of the MIME type is passed to the picker.
     */
    override fun requestDocumentExportFile(fileName: String, mimeType: MimeType) {
        openFileCreationPicker(fileName, mimeType.mimeType)
    }

    /**
     * Shows a dialog offering to send the user to the app system settings
     */
    private fun showManuallyEnablePermissionDialog() = showDialog(
        EgaDialog.Message(
            positiveButtonText = R.string.hui_settings_common,
            negativeButtonText = R.string.hui_cancel_common,
            titleRes = R.string.hui_error_permission_data_access_title_common,
            messageRes = R.string.hui_error_permission_data_access_message_common,
            positiveAction = {
                it.requireActivity().openAppSettings()
            }
        )
    )
}
