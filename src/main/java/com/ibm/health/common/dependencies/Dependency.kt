package com.ibm.health.common.dependencies

/** A library the app uses, with its licences. */
data class Dependency(
    val project: String,
    val name: String,
    val version: String,
    val licenses: List<License>,
) {
    /** A licence; [reference] holds its text where one is bundled. */
    data class License(
        val title: String,
        val url: String,
        val reference: String?,
    )
}
