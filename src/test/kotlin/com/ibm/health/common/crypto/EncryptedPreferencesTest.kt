/*
 * Checks that EncryptedPreferences persists: values written by one instance are read back by a
 * second instance opened on the same directory.
 */
package com.ibm.health.common.crypto

import com.ibm.health.common.crypto.keystore.AndroidKeyStore
import com.ibm.health.common.crypto.preferences.EncryptedPreferences
import java.nio.file.Files
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.keystore.StandInAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesTest {
    @Test
    fun `a stored value is read back by a new instance on the same store`() {
        StandInAndroidKeyStore.install()
        val dir = Files.createTempDirectory("prefs").toOkioPath()
        // Each call builds a new AndroidKeyStore and new preferences on the same two paths. The
        // reread can only succeed if the key is stored in .keystore.enc and the values in
        // settings.enc.
        fun open() = EncryptedPreferences("settings", AndroidKeyStore(storagePath = dir / ".keystore.enc"), dir / "settings.enc")
        open().apply {
            putString("token", "abc")
            putInt("count", 3)
        }

        val reread = open()

        assertEquals("abc", reread.getStringOrNull("token"))
        assertEquals(3, reread.getIntOrNull("count"))
    }
}
