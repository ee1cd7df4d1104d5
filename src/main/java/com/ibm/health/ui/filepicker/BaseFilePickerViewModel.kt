package com.ibm.health.ui.filepicker

import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import com.ensody.reactivestate.isFatal
import java.io.File

/**
 * Strips the tags from the file in place. Any failure that is not fatal is swallowed, so callers
 * never learn whether stripping happened.
 */
internal fun File.removeExifData() {
    // Extract file extension from the file URL
    val extension = MimeTypeMap.getFileExtensionFromUrl(this.toURI().toString())
    // Get mimeType based on the file extension
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

    try {
        // Check if the mimeType is supported by ExifInterface
        if (validMimeTypes.contains(mimeType)) {
            // Create an ExifInterface from the file
            val exif = ExifInterface(this)
            // Remove each tag individually
            for (tag in tagsToStrip) {
                // A null value removes the tag when the attributes are saved.
                exif.setAttribute(tag, null)
            }
            // Save the changes
            exif.saveAttributes()
        }
    } catch (e: Throwable) {
        // Fatal errors are rethrown, any other failure is silently ignored.
        if (e.isFatal()) {
            throw e
        }
    }
}
