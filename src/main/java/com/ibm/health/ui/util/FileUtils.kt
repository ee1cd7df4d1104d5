package com.ibm.health.ui.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.ibm.health.common.base.tmpCacheDir
import com.ibm.health.ui.R
import java.io.File

/** Shares files with other apps through the system chooser. */
object FileUtils {
    fun shareFile(activity: Activity, file: File, mimeType: String, cleanFiles: Boolean) =
        shareUri(
            activity,
            FileProvider.getUriForFile(activity, activity.getString(R.string.ega_fileprovider_authority), file),
            mimeType,
            cleanFiles,
        )

    /** With [cleanFiles], the temporary files are removed when the process ends, after the receiver had them. */
    fun shareUri(activity: Activity, uri: Uri, mimeType: String, cleanFiles: Boolean) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
        if (cleanFiles) tmpCacheDir.walkBottomUp().forEach { it.deleteOnExit() }
    }
}
