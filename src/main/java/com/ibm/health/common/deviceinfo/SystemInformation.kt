/*
 * Holds the device's hardware and OS details; only securityPatchLevel may be null.
 */
package com.ibm.health.common.deviceinfo

data class SystemInformation(
    val manufacturer: String,
    val product: String,
    val model: String,
    val brand: String,
    val osName: String,
    val osVersion: String,
    val securityPatchLevel: String?,
)
