/*
 * Opens an encrypted SharedPreferences file whose keys are encrypted with AES256-SIV and values
 * with AES256-GCM. The one-argument overload uses the application from androidDeps as the context.
 */
package com.ibm.health.ui.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.ibm.health.common.android.utils.androidDeps

fun getEncryptedSharedPrefs(prefsFileName: String): SharedPreferences =
    getEncryptedSharedPrefs(prefsFileName, androidDeps.application)

fun getEncryptedSharedPrefs(prefsFileName: String, context: Context): SharedPreferences {
    // Returns the same keystore master key on every call and creates it on first use, so every
    // file opened here shares one key.
    val sharedEncryptionKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    return EncryptedSharedPreferences.create(
        prefsFileName,
        sharedEncryptionKey,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )
}
