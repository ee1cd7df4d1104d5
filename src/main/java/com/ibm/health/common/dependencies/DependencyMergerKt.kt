@file:JvmName("DependencyMergerKt")

package com.ibm.health.common.dependencies

// Keeps the first entry per project and sorts case-insensitively by project name.
fun mergeDependencies(first: List<DependenciesDTO.Dependency>, second: List<DependenciesDTO.Dependency>): List<DependenciesDTO.Dependency>{
    // First is concatenated before second, so its entry wins when both share a project name.
    val allDependencies = first + second
    return allDependencies.distinctBy { it.project }.sortedBy { it.project.lowercase() }
}
