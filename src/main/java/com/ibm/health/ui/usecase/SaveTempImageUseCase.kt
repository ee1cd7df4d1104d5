/*
 * Compresses a bitmap to JPEG at quality 90 into a fixed folder under the temp cache directory, on
 * the IO dispatcher, and returns the written file's path.
 */
package com.ibm.health.ui.usecase

import android.content.Context
import android.graphics.Bitmap
import com.ensody.reactivestate.getDispatchers
import com.ibm.health.common.base.tmpCacheDir
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.withContext

public class SaveTempImageUseCase(
        public val context: Context
) {

    /**
     * Each call without a filename gets a fresh UUID name, while passing an existing name
     * overwrites that file.
     */
    public suspend fun execute(bitmap: Bitmap, filename: String = UUID.randomUUID().toString()): String =
            withContext(getDispatchers().io) {
                val file = generateFilePath(filename)
                // Creates the folder first, because opening the stream fails when it is missing.
                File(tempFilesPath).mkdirs()
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                }
                file
            }

    private fun generateFilePath(filename: String) =
            "$tempFilesPath/$filename.$TEMP_PHOTOS_EXT"

    private val tempFilesPath = "${tmpCacheDir.absolutePath}/$TEMP_PHOTOS_DIR/"

    public companion object {
        private const val TEMP_PHOTOS_DIR = "TEMP_PHOTOS"
        private const val TEMP_PHOTOS_EXT = "JPG"
    }
}
