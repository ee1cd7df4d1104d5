/*
 * Moves the values of a plain Android shared-preferences XML file into an EncryptedPreferences of
 * the same name, then clears and deletes the plain file. Nothing happens unless that XML file
 * exists in the app's data directory.
 */
package com.ibm.health.common.crypto.preferences

import android.content.SharedPreferences
import com.ibm.health.common.base.baseAndroidDeps
import java.io.File

public fun EncryptedPreferences(name: String, migrateFrom: () -> SharedPreferences): EncryptedPreferences =
    EncryptedPreferences(name).also { migratePreferences(it, migrateFrom) }

public fun EncryptedPreferences.migrate() {
    migratePreferences(this, null)
}

private fun migratePreferences(
    target: EncryptedPreferences,
    block: (() -> SharedPreferences)?
) = with(baseAndroidDeps) {
    val prefsFile = File(application.dataDir, "shared_prefs/${target.name}.xml")
    if (prefsFile.exists()) {
        // A source given by the caller takes priority; otherwise the app's own preferences of that
        // name are opened in private mode (0).
        val current = AndroidSharedPreferences(
            block?.invoke()
                ?: application.getSharedPreferences(target.name, 0)
        )
        target.migrateFrom(current)
        current.clear()
        prefsFile.delete()
    }
}
