package com.ibm.health.common.file

import com.ibm.health.common.base.getBaseAndroidDeps
import com.ibm.health.common.base.getTmpCacheDir

import okio.Path.Companion.toPath

fun getTemporaryStoragePath() = getTmpCacheDir().path.toPath()
/**
 * App-private files directory; kept until the app's data is cleared.
 */
fun getPersistentStoragePath() = getBaseAndroidDeps().application.filesDir.path.toPath()
