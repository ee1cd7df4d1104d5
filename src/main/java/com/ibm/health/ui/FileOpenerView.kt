package com.ibm.health.ui

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ibm.health.common.utils.MimeType
import java.io.File

/**
 * A view (fragment) that opens files in other apps and lets the user pick where a new file is
 * created. The result of the creation picker arrives with [CREATE_FILE_REQUEST_CODE] in
 * [OnActivityResultHook.onActivityResultHook].
 */
interface FileOpenerView {
    fun requireActivity(): FragmentActivity

    /** True when an installed app can show [file] as [mimeType]. */
    fun canShowFile(file: File, mimeType: MimeType): Boolean =
        viewFileIntent(file, mimeType).resolveActivity(requireActivity().packageManager) != null

    fun openFileInExternalViewer(file: File, mimeType: MimeType) {
        requireActivity().startActivity(viewFileIntent(file, mimeType))
    }

    /** Opens the system picker that creates a document named [fileName] of type [mimeType]. */
    fun openFileCreationPicker(fileName: String, mimeType: String) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TITLE, fileName)
        @Suppress("DEPRECATION")
        when (this) {
            is Fragment -> startActivityForResult(intent, CREATE_FILE_REQUEST_CODE)
            else -> requireActivity().startActivityForResult(intent, CREATE_FILE_REQUEST_CODE)
        }
    }

    private fun viewFileIntent(file: File, mimeType: MimeType): Intent {
        val activity = requireActivity()
        val uri: Uri = FileProvider.getUriForFile(activity, activity.getString(R.string.ega_fileprovider_authority), file)
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType.mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    companion object {
        const val CREATE_FILE_REQUEST_CODE = 8642
    }
}
