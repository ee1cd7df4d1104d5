/*
 * Keeps a cached list of the user's devices, loaded over HTTP from a device management service,
 * and exposes it as reactive state in which each device is flagged for whether it is the local
 * FIDO device. Refresh methods fill the private device flow either all at once from the list
 * endpoint or one device at a time by deviceId. Status changes, deletions and renames re-fetch
 * afterwards so the cache follows the server. The exposed flows combine this cache with the local
 * FIDO device state from FidoOperations, so a change in either one recomputes the isLocalDevice
 * flags.
 */
package com.ibm.health.ehealthid.core.devicemanagement

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.derivedWhileSubscribed
import com.ensody.reactivestate.get
import com.ibm.health.common.http.serialization.json.installJson
import com.ibm.health.common.oidc.configOAuthClient
import com.ibm.health.common.utils.replace
import com.ibm.health.ehealthid.core.EHealthIdEnvironment
import com.ibm.health.ehealthid.core.auth.FidoOperations
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.elementNames

internal class HttpDeviceManagementRepository(
    sessionClient: HttpClient,
    private val environment: EHealthIdEnvironment,
    cookiesStorage: CookiesStorage,
    private val fidoOperations: FidoOperations,
) : DeviceManagementRepository() {

    /**
     * Every request in this class goes through this client, which adds JSON handling and OAuth
     * setup over the shared cookie storage on top of the given session client.
     */
    private val cookieSessionClient = sessionClient.config {
        installJson()
        configOAuthClient(cookiesStorage)
    }

    private val _devices = MutableStateFlow<List<EHealthIdDevice>>(emptyList())

    /**
     * True while anything collects _devices; the derivedWhileSubscribed flows below collect it
     * only while they are observed themselves.
     */
    override val hasObserver = derived { _devices.subscriptionCount.get() > 0 }

    /**
     * Starts as an empty list and recomputes whenever either the cached devices or the local FIDO
     * device changes.
     */
    override val devices = derivedWhileSubscribed(emptyList()) {
        val localDeviceId = fidoOperations.getLocalFidoDevice().get()?.fidouafDeviceId
        _devices.get().mapWithLocalDevice(localDeviceId)
    }

    /**
     * Yields null when there is no local FIDO device id or no cached device has a matching
     * fidoDeviceId.
     */
    override val localDevice = derivedWhileSubscribed<EHealthIdDevice?>(null) {
        val allDevices = _devices.get()
        val localFidoDevice =
            fidoOperations.getLocalFidoDevice().get()?.fidouafDeviceId ?: return@derivedWhileSubscribed null
        allDevices.find { localFidoDevice == it.fidoDeviceId }?.markIfLocalDevice(localFidoDevice)
    }

    /**
     * The network refresh completes before the flow is returned, so its first value already holds
     * fresh data, and it keeps tracking later cache updates.
     */
    override suspend fun getFreshDevices(): StateFlow<List<EHealthIdDevice>> {
        refreshAllDevices()
        val localDeviceState = fidoOperations.getLocalFidoDevice()
        return derived {
            val localDeviceId = localDeviceState.get()?.fidouafDeviceId
            _devices.get().mapWithLocalDevice(localDeviceId)
        }
    }

    override suspend fun getFreshDevice(externalDeviceId: String): StateFlow<EHealthIdDevice?> {
        // Refresh the local device information before fetching the device
        fidoOperations.refreshLocalDeviceInformation()
        refreshDevice(externalDeviceId)
        val localDeviceState = fidoOperations.getLocalFidoDevice()
        return derived {
            val localDeviceId = localDeviceState.get()?.fidouafDeviceId
            _devices.get().find { it.deviceId == externalDeviceId }?.markIfLocalDevice(localDeviceId)
        }
    }

    override suspend fun getFreshLocalDevice(): StateFlow<EHealthIdDevice?> {
        refreshLocalDevice()
        val localDeviceState = fidoOperations.getLocalFidoDevice()
        return derived {
            val allDevices = _devices.get()
            val localFidoDevice =
                localDeviceState.get()?.fidouafDeviceId ?: return@derived null
            allDevices.find { localFidoDevice == it.fidoDeviceId }?.markIfLocalDevice(localFidoDevice)
        }
    }

    override suspend fun changeLocalDeviceName(name: String) {
        fidoOperations.changeDevice(name, newFcmRegistrationToken = null)
        // The rename goes through FIDO; a device-management copy is re-fetched only if the local
        // device id is known and already in the cache, otherwise this returns without further
        // work.
        val localFidoDeviceId = fidoOperations.getLocalFidoDevice().value?.fidouafDeviceId ?: return
        val deviceManagementDevice = _devices.value.find { it.fidoDeviceId == localFidoDeviceId } ?: return
        refreshDevice(deviceManagementDevice.deviceId)
    }

    override suspend fun refreshAllDevices() {
        fidoOperations.refreshLocalDeviceInformation()
        val url = URLBuilder(environment.deviceManagementUrl).apply {
            appendPathSegments("persons", "me", "devices")
            // Asks for at most 100 devices in one request, and no further pages are requested
            // here.
            parameters.append("limit", "100")
            // Requests every serialized field of EHealthIdDevice by name, so the query follows the
            // model's serial names; a model with fields a and b yields fields=a&fields=b.
            EHealthIdDevice.serializer().descriptor.elementNames.forEach { part ->
                parameters.append("fields", part)
            }
        }.build()

        val response = cookieSessionClient.get(url)
        val body = response.body<ListDevicesResponse>()
        replaceDevices(body.devices)
    }

    override suspend fun refreshDevice(externalDeviceId: String) {
        // The id is appended to devicesUrl with no separator added, so devicesUrl must already end
        // in a path separator.
        val url = environment.devicesUrl.toString() + externalDeviceId
        val response = cookieSessionClient.get(url)
        // Replaces the cached entry whose deviceId equals the fetched device's deviceId and leaves
        // the other entries unchanged.
        updateDevice(response.body())
    }

    override suspend fun refreshLocalDevice() {
        coroutineScope {
            // Both refreshes run concurrently and this returns only when both finish;
            // refreshAllDevices also refreshes local device information itself.
            awaitAll(
                async { refreshAllDevices() },
                async { fidoOperations.refreshLocalDeviceInformation() },
            )
        }
    }

    override suspend fun deleteEHealthId() {
        val url = environment.deviceManagementUrl.toString() + "/persons/me"
        cookieSessionClient.delete(url)
        clearCache()
    }

    override suspend fun setDeviceStatus(externalDeviceId: String, newStatus: DeviceStatus) {
        val url = environment.devicesUrl.toString() + externalDeviceId + "/state"
        cookieSessionClient.put(url) {
            // The status is sent as the lowercased serial name of the enum element at the
            // constant's ordinal, which matches the order of the elements in an enum's descriptor.
            setBody(DeviceStatusBody(DeviceStatus.serializer().descriptor.getElementName(newStatus.ordinal).lowercase()))
        }
        refreshDevice(externalDeviceId)
    }

    override suspend fun deleteDevice(externalDeviceId: String) {
        cookieSessionClient.delete(environment.devicesUrl.toString() + externalDeviceId)
        // The whole list is replaced, so the removed device drops out of the cache; updateDevice
        // would only replace existing entries.
        refreshAllDevices()
    }

    override suspend fun clearCache() {
        _devices.value = emptyList()
    }

    private fun updateDevice(device: EHealthIdDevice) {
        _devices.value = _devices.value.replace(device) { it.deviceId == device.deviceId }
    }

    private fun replaceDevices(devices: List<EHealthIdDevice>) {
        _devices.value = devices
    }

    companion object {
        private fun EHealthIdDevice.isLocalDevice(localDeviceId: String?): Boolean {
            // A null local id never matches, even when a device's fidoDeviceId is also null.
            return localDeviceId != null && localDeviceId == fidoDeviceId
        }

        private fun EHealthIdDevice.markIfLocalDevice(localDeviceId: String?): EHealthIdDevice {
            return copy(isLocalDevice = isLocalDevice(localDeviceId))
        }

        private fun List<EHealthIdDevice>.mapWithLocalDevice(localDeviceId: String?) =
            map { it.markIfLocalDevice(localDeviceId) }
    }
}
