/*
 * Serializable pair holding a file's type and its name.
 */
package com.ibm.health.common.security.android.webview

import kotlinx.serialization.Serializable

@Serializable
internal class FileData(val fileType: String, val fileName: String)
