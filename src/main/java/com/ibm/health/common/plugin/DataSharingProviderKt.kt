@file:JvmName("DataSharingProviderKt")

package com.ibm.health.common.plugin

import com.ibm.health.common.utils.MimeType

/**
 * Sharing [data] of the given [mimeType] is not implemented; always throws [NotImplementedError].
 */
suspend fun PluginRegistry.shareData(mimeType: MimeType, data: suspend () -> Any): Unit = TODO()

/**
 * Sharing [data] of the given [mimeType]s is not implemented; always throws [NotImplementedError].
 */
suspend fun PluginRegistry.shareData(
    mimeType: List<MimeType>,
    data: suspend () -> List<Pair<MimeType, Any>>
): Unit = TODO()
