package com.ibm.health.ui.filepicker

data class FilePickerType(
    val mimeType: String,
    val isMultiSelect: Boolean,
) {
    companion object {
        val IMAGE = FilePickerType("image/*", true)
        val PDF = FilePickerType("application/pdf", false)

        /**
         * Only an exact "application/pdf" gives PDF. Any other string, such as "text/plain", falls
         * back to IMAGE, which allows multi-select.
         */
        fun fromMimeType(mimeType: String): FilePickerType =
            if (mimeType == PDF.mimeType) PDF else IMAGE
    }
}
