package com.ibm.health.ui.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import com.ibm.health.ui.CommonBaseFragment
import java.io.File

/**
 * A fragment that lets the user pick files with the system picker. The picked documents are copied
 * into [outputDir] (without their EXIF data) and handed on as files to [onFilePicked] or
 * [onFilesPicked]; a cancelled picker calls [onNoFilePicked].
 */
abstract class BaseFilePickerFragment(@LayoutRes contentLayoutId: Int = 0) :
    CommonBaseFragment(contentLayoutId), FilePickerEvents {

    private var filePickerType: FilePickerType = FilePickerType.IMAGE

    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val uris = if (result.resultCode == Activity.RESULT_OK && data != null) {
            data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data.data)
        } else {
            emptyList()
        }
        runCatching {
            when {
                uris.isEmpty() -> onNoFilePicked()
                filePickerType.isMultiSelect -> createFiles(uris)
                else -> createSingleFile(uris.first())
            }
        }.onFailure(::onError)
    }

    /** The intent that opens the system picker for the type given to [openFilePicker]. */
    open fun getIntent(): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(filePickerType.mimeType)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, filePickerType.isMultiSelect)

    /** Opens the system picker for files of [type]. */
    fun openFilePicker(type: FilePickerType) {
        filePickerType = type
        pickerLauncher.launch(getIntent())
    }

    override fun onFilePicked(file: File) = onFilesPicked(listOf(file))

    override fun createSingleFile(uri: Uri) = onFilePicked(createFile(uri, outputDir()))

    override fun createFiles(uris: List<Uri>) = onFilesPicked(uris.map { createFile(it, outputDir()) })

    override fun outputDir(): File = File(requireContext().cacheDir, "picked").apply { mkdirs() }

    override fun createFile(uri: Uri, outputDir: File): File {
        val resolver = requireContext().contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            cursor.takeIf { it.moveToFirst() }?.getString(0)
        } ?: uri.lastPathSegment ?: "file"
        // Only the last path part of the name is used, so the copy stays inside outputDir.
        val file = File(outputDir, File(name).name)
        checkNotNull(resolver.openInputStream(uri)) { "Can't read $uri" }.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file.removeExifData()
        return file
    }

    /** True when the file's extension maps to a MIME type matching the type given to [openFilePicker]. */
    override fun isSupportedFileType(file: File): Boolean {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: return false
        val (type, subtype) = filePickerType.mimeType.split("/").let { it[0] to it.getOrElse(1) { "*" } }
        val (fileType, fileSubtype) = mimeType.split("/").let { it[0] to it.getOrElse(1) { "" } }
        return (type == "*" || type == fileType) && (subtype == "*" || subtype == fileSubtype)
    }
}
