/*
 * Callbacks for picking files: one or many Files or Uris, a separate call when nothing was picked,
 * and outputDir plus createFile to make a File from a Uri inside a given directory.
 */
package com.ibm.health.ui.filepicker

import android.net.Uri
import com.ibm.health.common.android.utils.BaseEvents
import java.io.File

interface FilePickerEvents : BaseEvents {
    fun onFilePicked(file: File)

    fun onFilesPicked(files: List<File>)

    fun createSingleFile(uri: Uri)

    fun createFiles(uris: List<Uri>)

    fun onNoFilePicked()

    fun outputDir(): File

    fun createFile(
        uri: Uri,
        outputDir: File,
    ): File

    /**
     * This function checks if the file is supported
     */
    fun isSupportedFileType(file: File): Boolean
}
