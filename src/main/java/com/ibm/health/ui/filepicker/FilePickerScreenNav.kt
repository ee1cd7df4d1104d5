/*
 * Parcelable navigation entry, with no arguments, that builds a FilePickerScreen yielding a Uri.
 */
package com.ibm.health.ui.filepicker

import android.net.Uri
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class FilePickerScreenNav : ComposeNavWithResult<Uri>() {
    override fun build() = FilePickerScreen()
}
