/*
 * Serializable data classes pair a list of dependency records with a list of licence records; each
 * dependency carries a list of integer licence indexes.
 */
package com.ibm.health.common.dependencies

import kotlinx.serialization.Serializable

@Serializable
data class DependenciesDTO(
    val dependencies: List<Dependency>,
    val licences: List<License>
) {
    @Serializable
    data class Dependency(
        val project: String,
        val version: String,
        val dependency: String,
        val licenseIndexes: List<Int>
    )

    /**
     * Text is nullable, so a licence may hold only its URL and title.
     */
    @Serializable
    data class License(
        val url: String,
        val title: String,
        val text: String?
    )
}
