package com.ibm.health.ui.util

import com.ibm.health.common.base.tmpCacheDir
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The last segment of this path or URI, the whole text when it has no slash, empty for null. */
fun String?.extractFileName(): String = orEmpty().substringAfterLast('/')

/** Like [toDayMonthYearHoursDate], with a comma between date and time: "17.02.2022, 14:05". */
fun ZonedDateTime.toDayMonthYearHoursDateWithComma(): String =
    format(DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm").withLocale(Locale.getDefault()))

/**
 * Deletes the temporary files that documents are written to for sharing, opening or exporting
 * (the app's temporary cache directory).
 */
class FileCleaner(private val directory: () -> java.io.File) {
    fun cleanFilesInBackground() {
        CoroutineScope(Dispatchers.IO).launch {
            directory().listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}

val fileCleaner: FileCleaner = FileCleaner { tmpCacheDir }
