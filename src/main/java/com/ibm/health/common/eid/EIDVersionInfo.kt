/*
 * Holds seven version and vendor strings whose serial names are the exact "Name",
 * "Implementation-…" and "Specification-…" keys, so decoding expects those hyphenated keys.
 */
package com.ibm.health.common.eid

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so kotlinx decoding fails if any key is missing.
 */
@Serializable
data class EIDVersionInfo(
    @SerialName("Name")
    val name: String,
    @SerialName("Implementation-Title")
    val implementationTitle: String,
    @SerialName("Implementation-Vendor")
    val implementationVendor: String,
    @SerialName("Implementation-Version")
    val implementationVersion: String,
    @SerialName("Specification-Title")
    val specificationTitle: String,
    @SerialName("Specification-Vendor")
    val specificationVendor: String,
    @SerialName("Specification-Version")
    val specificationVersion: String
) : java.io.Serializable
