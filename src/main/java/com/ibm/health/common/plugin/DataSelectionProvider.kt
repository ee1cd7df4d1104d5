package com.ibm.health.common.plugin

import com.ibm.health.common.utils.MimeType

/**
 * A provider of sources from which users can select data.
 */
interface DataSelectionProvider {
    /**
     * Get actions that have a label and produce some data of the given [acceptedMimeTypes] when invoked by the user.
     */
    suspend fun getSelectionActions(acceptedMimeTypes: List<MimeType>): List<DataSelectionAction>
}
