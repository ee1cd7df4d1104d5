package com.ibm.health.common.utils

import android.webkit.MimeTypeMap

data class MimeType(val mimeType: String) : java.io.Serializable

/** Appends the file extension of [mimeType] unless this path already ends with it. */
fun String.getPathWithExtension(mimeType: MimeType): String {
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType.mimeType)
    return if (extension == null || endsWith(".$extension", ignoreCase = true)) this else "$this.$extension"
}
