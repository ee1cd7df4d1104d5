/*
 * Checks FileUtils.shareFile: a file written under the cache directory goes out through a chooser
 * whose wrapped send intent carries a content URI, and reading that URI through the content
 * resolver gives back the file's text.
 */
package com.ibm.health.ui.util

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    @Test
    fun `a shared file reaches the chooser as a content URI that reads back`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "tmp/consent.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.7") }

        FileUtils.shareFile(activity, file, "application/pdf", false)

        // The started activity is the chooser; the send intent sits inside it as EXTRA_INTENT, and
        // the file's URI inside that as EXTRA_STREAM.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The file at cacheDir/tmp/consent.pdf appears under the cache path of the provider's
        // authority.
        assertEquals("content://ega_fileprovider_authority/cache/tmp/consent.pdf", uri.toString())
        assertEquals("%PDF-1.7", activity.contentResolver.openInputStream(uri)!!.use { it.reader().readText() })
    }
}
