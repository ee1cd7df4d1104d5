@file:JvmName("DataSelectionProviderKt")

package com.ibm.health.common.plugin

import com.ibm.health.common.utils.MimeType

/**
 * Selecting data of the given [acceptedMimeTypes] is not implemented; always throws [NotImplementedError].
 */
suspend fun PluginRegistry.selectData(acceptedMimeTypes: List<MimeType>): Any? = TODO()

/**
 * Selecting multiple data items of the given [acceptedMimeTypes] is not implemented; always throws [NotImplementedError].
 */
suspend fun PluginRegistry.selectDataMany(acceptedMimeTypes: List<MimeType>): Any? = TODO()
