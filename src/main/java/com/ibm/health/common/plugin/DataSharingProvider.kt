package com.ibm.health.common.plugin

import com.ibm.health.common.utils.MimeType

/**
 * A provider of actions which get some data that should be shared.
 */
interface DataSharingProvider {
    /**
     * Get actions that have a label and share some data of the given [mimeTypes] when invoked by the user.
     */
    suspend fun getSharingActions(mimeTypes: List<MimeType>): List<DataSharingAction>
}
