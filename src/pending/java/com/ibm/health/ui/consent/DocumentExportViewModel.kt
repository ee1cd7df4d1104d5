package com.ibm.health.ui.consent

import android.net.Uri
import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.ScreenLauncher
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.MimeType
import com.ibm.health.common.utils.getPathWithExtension
import com.ibm.health.ui.DeactivatableHintNavigator
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.config.LocalUserPreferences
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.health.ui.dialog.MessageDialogResult
import com.ibm.health.ui.errorhandling.NoFileViewerInstalledException
import com.ibm.health.ui.logging.LogEntry
import com.ibm.health.ui.logging.Logger
import com.ibm.health.ui.logging.SharingPurpose
import com.ibm.health.ui.navigation.getNavigator
import com.ibm.health.ui.util.FileProcessor
import com.ibm.health.ui.util.extractFileName
import com.ibm.health.ui.util.fileCleaner
import com.ibm.health.ui.util.toDayMonthYearHoursDateWithComma
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.OutputStream
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_alert_share_title_common
import uistrings.com.ibm.health.ui.common.hui_cancel_common
import uistrings.com.ibm.health.ui.common.hui_error_no_viewer_message_common
import uistrings.com.ibm.health.ui.common.hui_error_no_viewer_positive_button_common

public abstract class DocumentExportViewModel(
    context: ViewModelContext<Unit>,
    private val dialogNavigator: DialogNavigator,
    private val documentExportNavigator: DocumentExportNavigator,
    private val deactivatableHintNavigator: DeactivatableHintNavigator,
    public val fileProcessor: FileProcessor = huiDeps.fileProcessor(),
    public val isConsentGranted: IsDocumentExportConsentGranted,
    public val localUserPreferences: LocalUserPreferences = huiDeps.localUserPreferences,
    public val logger: Logger?
) : BaseViewModel<Unit>(context), SecureStorageHintProvider {
    // Setting a new job cancels the previously running export.
    public var currentExportJob: Job? = null
        set(value) {
            // Assigning null also cancels the running job.
            field?.cancel()
            field = value
        }
    /**
     * Fixed at true, so shared files are flagged for cleanup and every export cleans up
     * afterwards.
     */
    public val shouldCleanFilesAfterExporting: Boolean = true
    public var exportDocumentType: DocumentExportType? = null
    public var exportDocumentTempFile: File? = null
    public val launcher: ScreenLauncher<Uri> =
        launcher<Uri>(screenNavigator) { uri ->
            val openedStream = screenNavigator.getNavigator().activity.contentResolver.openOutputStream(uri)
            // If no stream can be opened for the chosen location, nothing is written and no
            // success screen appears.
            if (openedStream != null) {
                exportDocument(openedStream)
            }
        }

    public abstract val exportDocumentUri: String?
    public abstract var exportDocumentMimeType: MimeType
    public abstract suspend fun getDocumentExportFile(): File?

    public fun onExportDocumentClicked(type: DocumentExportType) {
        exportDocumentType = type
        launch(withLoading = writeLoading) {
            if (isConsentGranted()) {
                onDocumentExportConsentGranted()
            } else {
                documentExportNavigator.documentConsent().show { consentGranted ->
                    if (consentGranted) {
                        onDocumentExportConsentGranted()
                    }
                }
            }
        }
    }

    public fun onDocumentExportConsentGranted() {
        // Without a type chosen first through onExportDocumentClicked, consent does nothing.
        val type = exportDocumentType ?: return
        guardWithExportSecurityHint {
            // Fails before logging, so no log entry is written for an export that cannot name its
            // source.
            val documentUri = checkNotNull(exportDocumentUri) { "exportDocumentUri is null" }
            logger?.log(
                LogEntry(
                    fileId = "",
                    fileTitle = documentUri,
                    fileName = documentUri,
                    time = ZonedDateTime.now().toDayMonthYearHoursDateWithComma(),
                    purpose = SharingPurpose.EXTERNAL
                )
            )
            // Assigning here cancels any export still running from an earlier request.
            currentExportJob =
                launch(withLoading = writeLoading) {
                    val fileExport = getDocumentExportFile()
                    if (fileExport != null) {
                        // Kept so that a later save through the launcher copies this same file.
                        exportDocumentTempFile = fileExport
                        onExportDocumentTempFileCreated(fileExport, exportDocumentMimeType, type)
                    }
                }
        }
    }

    public open suspend fun onExportDocumentTempFileCreated(
        file: File,
        mimeType: MimeType,
        exportType: DocumentExportType
    ) {
        when (exportType) {
            DocumentExportType.SHARE -> {
                documentExportNavigator.shareDocument(
                    file,
                    mimeType,
                    shouldCleanFilesAfterExporting
                )
            }

            DocumentExportType.OPEN -> {
                try {
                    documentExportNavigator.openDocument(file, mimeType)
                } catch (e: NoFileViewerInstalledException) {
                    // A positive answer falls back to saving the file to a location the user
                    // picks.
                    launch(withLoading = null) {
                        dialogNavigator.dialog(
                            MessageDialog(
                                title = HuiCommonUiString.hui_alert_share_title_common,
                                message = HuiCommonUiString.hui_error_no_viewer_message_common,
                                positiveButtonText = HuiCommonUiString.hui_error_no_viewer_positive_button_common,
                                negativeButtonText = HuiCommonUiString.hui_cancel_common
                            )
                        ).show { result ->
                            if (result == MessageDialogResult.POSITIVE) {
                                requestExportDocument()
                            }
                        }
                    }
                }
            }

            DocumentExportType.EXPORT -> {
                // The copy happens later, in the launcher callback, once the user has picked a
                // target.
                requestExportDocument()
            }
        }
    }

    private fun guardWithExportSecurityHint(callback: suspend () -> Unit) {
        secureStorageHint?.let {
            // The hint is skipped only when the stored value is exactly true; a null value still
            // shows it.
            if (localUserPreferences.hintWithIdDeactivated(it.hintId).value != true) {
                launch(withLoading = null) {
                    deactivatableHintNavigator.deactivatableHintNav(it).show { secureStorageHintConsented ->
                        if (secureStorageHintConsented) {
                            callback()
                        }
                    }
                }
                // Returning here keeps the callback from also running below; with the hint shown,
                // it runs only if the user agrees.
                return
            }
        }

        launch(withLoading = null) {
            callback()
        }
    }

    private fun requestExportDocument() {
        // The name comes from the last part of exportDocumentUri, with the extension set by the
        // MIME type.
        val filenameWithExtension: String =
            exportDocumentUri.extractFileName().getPathWithExtension(exportDocumentMimeType)
        launcher.invoke(documentExportNavigator.exportDocument(filenameWithExtension, exportDocumentMimeType))
    }

    private fun exportDocument(outputStream: OutputStream) {
        currentExportJob =
            launch(withLoading = writeLoading) {
                // Reuses the file made for SHARE or OPEN; once cleanup has cleared it, the export
                // file is built again, and if that also gives null the job fails.
                val file = exportDocumentTempFile ?: getDocumentExportFile()
                ?: throw IllegalStateException("File not found")
                try {
                    val result =
                        withContext(dispatchers.io) {
                            fileProcessor.copyFile(FileInputStream(file), outputStream)
                        }
                    // A false result from copyFile is turned into an exception, so the success
                    // screen is pushed only after a full copy.
                    if (!result) {
                        throw FileNotFoundException()
                    }
                    screenNavigator.push(documentExportNavigator.exportSuccess())
                } finally {
                    if (shouldCleanFilesAfterExporting) {
                        cleanFileExport()
                    }
                }
            }
    }

    private fun cleanFileExport() {
        // Clearing the reference makes the next export build a fresh file instead of pointing at
        // one the cleaner may already have deleted.
        exportDocumentTempFile = null
        fileCleaner.cleanFilesInBackground()
    }
}
