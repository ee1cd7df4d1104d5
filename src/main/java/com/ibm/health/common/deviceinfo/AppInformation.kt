/*
 * Identifies the app by its id, app version and commons version.
 */
package com.ibm.health.common.deviceinfo

data class AppInformation(
    val appId: String,
    val appVersion: String,
    val commonsVersion: String,
)
