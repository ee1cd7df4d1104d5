package com.ibm.health.ui.consent

import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.ReactiveState
import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.ui.navigation.WriteLoading
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.MimeType
import com.ibm.health.common.utils.getPathWithExtension
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.logging.LogEntry
import com.ibm.health.ui.logging.Logger
import com.ibm.health.ui.logging.SharingPurpose
import com.ibm.health.ui.navigation.startEmbeddedScreenFlow
import com.ibm.health.ui.util.FileProcessor
import com.ibm.health.ui.util.extractFileName
import com.ibm.health.ui.util.fileCleaner
import com.ibm.health.ui.util.toDayMonthYearHoursDateWithComma

import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.time.ZonedDateTime

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

interface DocumentExportViewModelMixin<T> : ReactiveState<T>, DocumentExportViewModelMixinExtra,
    SecureStorageHintProvider where T : DocumentExportEvents,
                                    T : ErrorEvents {

    fun requestDocumentExportConsent()

    fun shouldCleanFilesAfterExporting(): Boolean = true

    val exportDocumentUri: String

    val exportDocumentMimeType: MimeType

    val isConsentGranted: IsDocumentExportConsentGranted
    val fileProcessor: FileProcessor
    val logger: Logger?

    /**
     * Loading state used while exporting: the write loading state if available, else the general one.
     */
    val exportLoading: MutableStateFlow<Int>
        get() = (this as? WriteLoading)?.writeLoading ?: loading

    /**
     * Shows the secure storage hint in a bottom sheet unless there is none or it was deactivated,
     * and resumes once the bottom sheet is closed.
     *
     * Returns true if the hint was not shown, otherwise the result of the hint screen.
     */
    suspend fun showSecureStorageHint(): Boolean {
        // A missing hint and a deactivated hint both let the export go ahead.
        val hint = secureStorageHint
            ?.takeUnless { huiDeps.localUserPreferences.hintWithIdDeactivated(it.hintId).value }
            ?: return true

        return startEmbeddedScreenFlow {
            huiDeps.deactivatableHintNavigator().deactivatableHintNav(hint)
                .show()
        }
    }

    fun exportDocument(outputStream: OutputStream) {
        // Kept in currentExportJob so onDocumentExportCanceled can cancel the copy.
        currentExportJob = launch(
            withLoading = exportLoading,
            onError = { error ->
                eventNotifier { onError(error) }
                if (shouldCleanFilesAfterExporting()) {
                    cleanFileExport()
                }
            },
        ) {
            // Yields false when no temp file has been prepared, which is reported below as a
            // FileNotFoundException rather than silently succeeding.
            val isSuccessful = withContext(dispatchers.io) {
                exportDocumentTempFile?.inputStream()?.use {
                    it.copyTo(outputStream)
                    true
                } ?: false
            }
            eventNotifier {
                if (isSuccessful) {
                    onDocumentExportedSuccessfully()
                } else onError(FileNotFoundException())
            }
            // Cleanup runs after both success and a missing file, and the error handler above does
            // the same.
            if (shouldCleanFilesAfterExporting()) {
                cleanFileExport()
            }
        }
    }

    /**
     * Drops the temporary export file and cleans up files in the background.
     */
    fun cleanFileExport() {
        // Cleared first so a later exportDocument finds no file instead of one being deleted.
        exportDocumentTempFile = null
        fileCleaner.cleanFilesInBackground()
    }

    fun onDocumentExport() {
        eventNotifier {
            requestDocumentExportFile(
                exportDocumentUri.extractFileName().getPathWithExtension(exportDocumentMimeType),
                exportDocumentMimeType
            )
        }
    }

    fun onDocumentExportCanceled() {
        // Cleanup runs even when no job is running.
        currentExportJob?.cancel()
        cleanFileExport()
    }

    /**
     * Guard function against need of Secure Storage Hint logic.
     * Shows a hint if one needs to be shown and runs block unless the hint screen returned false.
     */
    fun guardWithExportSecurityHint(block: suspend () -> Unit) {
        // No loading state is shown while the hint screen waits for the user.
        launch(withLoading = null) {
            if (showSecureStorageHint()) {
                block()
            }
        }
    }

    fun onDocumentExportConsentGranted() {
        guardWithExportSecurityHint {
            // The log entry is written before the type is checked, so it is recorded even when
            // exportDocumentType is null.
            logger?.log(
                LogEntry(
                    "",
                    exportDocumentUri,
                    exportDocumentUri,
                    ZonedDateTime.now().toDayMonthYearHoursDateWithComma(),
                    SharingPurpose.EXTERNAL
                )
            )
            when (val type = exportDocumentType) {
                DocumentExportType.SHARE, DocumentExportType.OPEN -> {
                    currentExportJob = launch(withLoading = exportLoading) {
                        val file = getDocumentExportFile()
                        // Kept so that cleanFileExport or a cancel can drop it after sharing or
                        // opening.
                        exportDocumentTempFile = file
                        eventNotifier {
                            onExportDocumentTempFileCreated(
                                file,
                                exportDocumentMimeType,
                                type
                            )
                        }
                    }
                }

                DocumentExportType.EXPORT -> {
                    currentExportJob = launch(withLoading = exportLoading) {
                        // EXPORT keeps the file for a later exportDocument call, which copies it
                        // once the user has chosen a destination.
                        exportDocumentTempFile = getDocumentExportFile()
                        eventNotifier { this@DocumentExportViewModelMixin.onDocumentExport() }
                    }
                }

                null -> {}
            }
        }
    }

    fun onExportDocumentClicked(type: DocumentExportType) {
        // Stored before the consent check so that onDocumentExportConsentGranted can read it
        // later, including after a separate consent request.
        this.exportDocumentType = type
        launch {
            if (isConsentGranted.invoke()) {
                onDocumentExportConsentGranted()
            } else {
                requestDocumentExportConsent()
            }
        }
    }

    suspend fun getDocumentExportFile(): File
}
