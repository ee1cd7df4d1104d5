/*
 * Pairs system and app information, plus the OS name constants.
 */
package com.ibm.health.common.deviceinfo

data class LocalDeviceInformation(
    val systemInformation: SystemInformation,
    val appInformation: AppInformation,
)


const val OS_ANDROID = "Android"
const val OS_IOS = "iOS"
