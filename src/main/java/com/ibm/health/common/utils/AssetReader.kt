package com.ibm.health.common.utils

import android.content.Context

/** Reads the app's bundled assets. */
class AssetReader(private val context: Context) {
    /** Names of the entries in the asset folder [path]. */
    fun list(path: String): List<String> = context.assets.list(path.trimEnd('/')).orEmpty().toList()

    fun readString(path: String): String = context.assets.open(path).use { it.readBytes().decodeToString() }
}
