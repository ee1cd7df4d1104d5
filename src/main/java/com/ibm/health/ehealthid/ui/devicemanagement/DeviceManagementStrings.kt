/*
 * Formats device names and dates for display. A stored device name is split at its last space: for
 * "My Phone 1a2b", the display name is "My Phone" and the suffix is "1a2b". The extension
 * properties route EHealthIdDevice and LocalFidoDevice fields through these helpers, so each
 * screen formats them the same way.
 */
package com.ibm.health.ehealthid.ui.devicemanagement

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.format
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.auth.LocalFidoDevice
import com.ibm.health.ehealthid.core.devicemanagement.EHealthIdDevice
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_current_device
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_reg_since_date

// A device name consists of the display name followed by a space and a UUID suffix.
internal fun createDeviceName(displayName: String, uuid: String) = "$displayName $uuid"

/**
 * Only the calendar date is kept; the time of day is dropped.
 */
internal fun getDeviceManagementDisplayDate(dateTime: ZonedDateTime) = dateTime.toLocalDate().format()

internal fun getRegistrationDisplayDateId(registrationDate: ZonedDateTime): UiString = EHealthIdStringId.s_idp_settings_devices_reg_since_date(getDeviceManagementDisplayDate(registrationDate))

/**
 * Without a space, the whole name comes back unchanged, so names lacking a suffix still display.
 */
internal fun getDeviceManagementDisplayName(deviceName: String) = deviceName.substringBeforeLast(" ")

/**
 * Without a space this also returns the whole name, so suffix and display name are then equal.
 */
internal fun getDeviceManagementUuidSuffix(deviceName: String) = deviceName.substringAfterLast(" ")

/**
 * The local device gets a "current device" string wrapping its name; other devices show the bare
 * name.
 */
internal fun getDeviceManagementDisplayNameId(deviceName: String, isLocalDevice: Boolean): UiString {
    val deviceManagementDisplayName = getDeviceManagementDisplayName(deviceName)
    return if (isLocalDevice) {
        EHealthIdStringId.s_idp_settings_devices_current_device(deviceManagementDisplayName)
    } else {
        UiString.Raw(deviceManagementDisplayName)
    }
}

internal val LocalFidoDevice.displayName get() = getDeviceManagementDisplayName(name)

/**
 * A device that was never used shows today's date.
 */
internal val EHealthIdDevice.lastUsageDisplayDate get() = getDeviceManagementDisplayDate(lastUsageDate ?: ZonedDateTime.now())

internal val EHealthIdDevice.registrationDisplayDate get() = getDeviceManagementDisplayDate(registrationDate)

internal val EHealthIdDevice.displayDateId get() = getRegistrationDisplayDateId(registrationDate)

internal val EHealthIdDevice.displayName get() = getDeviceManagementDisplayName(deviceName)

internal val EHealthIdDevice.uuidSuffix get() = getDeviceManagementUuidSuffix(deviceName)

internal val EHealthIdDevice.displayNameId get() = getDeviceManagementDisplayNameId(deviceName, isLocalDevice)
