package com.ibm.health.ui.filepicker

import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import com.ensody.reactivestate.isFatal
import java.io.File

/**
 * Strips the tags from the file in place. Any failure is passed on to the caller, so callers
 * learn when stripping did not happen.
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
        // Fatal errors are rethrown, any other failure is rethrown too so the caller knows the tags remain.
        if (e.isFatal()) {
            throw e
        }
        throw e
    }
}
