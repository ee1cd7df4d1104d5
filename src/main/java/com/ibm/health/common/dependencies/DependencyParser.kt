/*
 * Decodes a JSON dependency list into Dependency objects, resolving each entry's license indexes
 * against the license table in the same document. Returns them ordered by project name.
 */
package com.ibm.health.common.dependencies

import com.ibm.health.common.serialization.json.defaultJson

/**
 * Parses the dependency list JSON and returns the dependencies sorted by project name.
 */
fun parseDependencies(jsonData: String): List<Dependency> {
    val vmDependenciesObject = defaultJson.decodeFromString<DependenciesDTO>(jsonData)
    val vmDependenciesList = vmDependenciesObject.dependencies

    val dependencies = vmDependenciesList.map { dependency ->
        Dependency(
            project = dependency.project,
            name = dependency.dependency,
            version = dependency.version,
            licenses = dependency.licenseIndexes.map { licensesIndex ->
                val license = vmDependenciesObject.licences[licensesIndex.toInt()]
                Dependency.License(
                    title = license.title,
                    url = license.url,
                    reference = license.text
                )
            }
        )
    }
    // Lowercasing makes the order case-insensitive. sortedBy is stable, so equal project names
    // keep their input order.
    return dependencies.sortedBy {
        it.project.lowercase()
    }
}
