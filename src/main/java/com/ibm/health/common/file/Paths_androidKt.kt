/*
 * Exposes the temporary cache directory and the application's internal files directory as okio
 * paths.
 */
package com.ibm.health.common.file

import com.ibm.health.common.base.baseAndroidDeps
import com.ibm.health.common.base.tmpCacheDir

import okio.Path.Companion.toPath

fun getTemporaryStoragePath() = tmpCacheDir.path.toPath()
val persistentStoragePath get() = baseAndroidDeps.application.filesDir.path.toPath()
