/*
 * Navigation for document export: consent and export destination come back as ResultNav results,
 * while opening and sharing act directly on a file with its MIME type.
 */
package com.ibm.health.ui.consent

import android.net.Uri
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.MimeType
import java.io.File

interface DocumentExportNavigator {
    fun documentConsent(): ResultNav<Boolean>
    fun openDocument(file: File, mimeType: MimeType)
    fun shareDocument(file: File, mimeType: MimeType, cleanFiles: Boolean)
    fun exportDocument(fileName: String, mimeType: MimeType): ResultNav<Uri>
    fun exportSuccess(): ResultNav<Unit>
}
