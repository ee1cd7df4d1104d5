/*
 * Defines a serializable record of one shared file: its id, title, name, time and sharing purpose.
 * It converts to and from JSON text through the shared defaultJson configuration.
 */
package com.ibm.health.ui.logging

import com.ibm.health.common.annotations.KeepFields
import com.ibm.health.common.serialization.json.defaultJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Serializable
data class LogEntry(
    val fileId: String,
    val fileTitle: String,
    val fileName: String,
    val time: String,
    val purpose: SharingPurpose
) : KeepFields {

    fun toJsonString(): String {
        return defaultJson.encodeToString(this)
    }

    companion object {
        /**
         * Decoding follows kotlinx.serialization rules, so text that does not decode to a LogEntry
         * throws instead of returning null.
         */
        fun fromJson(json: String): LogEntry {
            return defaultJson.decodeFromString(json)
        }
    }
}
