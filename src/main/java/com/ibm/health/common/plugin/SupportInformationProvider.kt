package com.ibm.health.common.plugin

/**
 * Provides [SupportInformation] entries.
 */
interface SupportInformationProvider {
    /**
     * Application specific information
     */
    suspend fun supportInformation(): List<SupportInformation> = emptyList()
}
