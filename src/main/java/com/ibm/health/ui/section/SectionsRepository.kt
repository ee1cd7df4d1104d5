package com.ibm.health.ui.section

import com.ibm.health.ui.compose.component.section.Section

/**
 * This interface will be used to fetch a list of [Section] objects.
 */
interface SectionsRepository {

    /**
     * Fetches a list of [Section] objects.
     *
     * @return List<[Section]>
     */
    suspend fun getSections(): List<Section>
}
