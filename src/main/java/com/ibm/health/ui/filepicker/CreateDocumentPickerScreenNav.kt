/*
 * Parcelable navigation entry that keeps the file name and MIME type and builds a
 * CreateDocumentPickerScreen that yields a Uri.
 */
package com.ibm.health.ui.filepicker

import android.net.Uri
import com.ibm.health.common.utils.MimeType
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class CreateDocumentPickerScreenNav(
    val fileName: String,
    val mimeType: MimeType,
) : ComposeNavWithResult<Uri>() {
    override fun build() = CreateDocumentPickerScreen(fileName, mimeType)
}
