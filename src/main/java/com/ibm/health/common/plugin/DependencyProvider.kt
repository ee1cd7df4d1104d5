package com.ibm.health.common.plugin

import com.ibm.health.common.dependencies.Dependency

/**
 * A provider of dependencies to the rest of the app.
 *
 * Call [getDependencies] to retrieve the dependencies.
 */
interface DependencyProvider {
    /**
     * Retrieve the dependencies. Returns an empty list by default.
     */
    suspend fun getDependencies(): List<Dependency> = emptyList()
}
