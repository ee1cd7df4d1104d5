package com.ibm.health.ehealthid.core.devicemanagement

import kotlinx.coroutines.flow.StateFlow

/**
 * The Device Management Repository provides device information to other modules and features.
 */
abstract class DeviceManagementRepository {
    /**
     * StateFlow of all Devices. Holds the most recent remote fetch as well as any updates resulting
     * from user initiated actions--namely name changes and enabling/disabling devices.
     *
     * This value may be a cached value from the most recent fetch so in order to receive up-to-date
     * results a call to [getFreshDevices] or [refreshAllDevices] must have been performed prior to
     * collecting from this StateFlow.
     */
    abstract val devices: StateFlow<List<EHealthIdDevice>>

    /**
     * StateFlow to the Local Device.
     *
     * This value may be a cached value from the most recent fetch so in order to receive up-to-date
     * results a call to [getFreshLocalDevice] or [refreshLocalDevice] must have been performed
     * prior to collecting from this StateFlow.
     */
    abstract val localDevice: StateFlow<EHealthIdDevice?>

    /**
     * StateFlow of whether the Device Management Repository has an observer. This state can change
     * by the use of [clearCache] or [deleteEHealthId].
     */
    abstract val hasObserver: StateFlow<Boolean>

    /**
     * Refresh, then return, the StateFlow of a List of eH ID Devices.
     *
     * @return A StateFlow to the devices resulting from the most recent fetch, USER events, and any
     * cached values.
     */
    abstract suspend fun getFreshDevices(): StateFlow<List<EHealthIdDevice>>

    /**
     * Refresh, then return, the StateFlow of the Local eH ID Device.
     *
     * @return A StateFlow to the local device resulting from the most recent fetch, USER events, and
     * any cached values.
     */
    abstract suspend fun getFreshLocalDevice(): StateFlow<EHealthIdDevice?>

    /**
     * Refresh, then return, a StateFlow of an eH ID device.
     *
     * @param externalDeviceId ID of the Device to query. Note, this should use the
     * [EHealthIdDevice.externalDeviceId].
     *
     * @return StateFlow to the specified device.
     */
    abstract suspend fun getFreshDevice(externalDeviceId: String): StateFlow<EHealthIdDevice?>

    /**
     * Invalidates all cache and refreshes all devices.
     */
    abstract suspend fun refreshAllDevices()

    /**
     * Invalidates Device Repository cache for a single device and refreshes it.
     *
     * @param externalDeviceId ID of the Device to refresh.
     */
    abstract suspend fun refreshDevice(externalDeviceId: String)

    /**
     * Invalidates Local Device Repository cache and refreshes the local device.
     */
    abstract suspend fun refreshLocalDevice()

    /**
     * Deletes all internally held data: cache, eHealth ID reference, device details, and any user
     * preferences saved locally.
     */
    abstract suspend fun clearCache()

    /**
     * Clear out all data associated with the current User. This differs from [clearCache] by the
     * removal of the [hasObserver] reference and any long term storage items.
     */
    abstract suspend fun deleteEHealthId()

    /**
     * Updates the name of the local device for local use. Actual device identification is managed
     * by [EHealthIdDevice.externalDeviceId].
     */
    abstract suspend fun changeLocalDeviceName(name: String)

    /**
     * Sets the Status of a specified device. [newStatus] can either be `ENABLED` or `DISABLED`.
     */
    abstract suspend fun setDeviceStatus(externalDeviceId: String, newStatus: DeviceStatus)

    /**
     * Deletes a specific Device from current eHealth ID.
     */
    abstract suspend fun deleteDevice(externalDeviceId: String)
}
