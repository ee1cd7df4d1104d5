/*
 * Drives the screens for managing one device: it loads the device behind a loading screen, shows a
 * not-found screen if it is absent, and otherwise opens a management screen fed by a live state of
 * that device. Each menu result goes to renaming, enabling or disabling, or removing the device,
 * each through the repository and navigator. Throwing BackNavigationException keeps the user in
 * the flow, while ExitScreenFlowException ends it. A background watcher ends the flow when the
 * device vanishes, unless the manualDelete flag marks the vanishing as the user's own removal.
 */
package com.ibm.health.ehealthid.ui.devicemanagement

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.awaitPrimary
import com.ibm.health.ehealthid.core.account.EHealthIdResetLocalDataUseCase
import com.ibm.health.ehealthid.core.auth.DeviceChangeException
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository
import com.ibm.health.ehealthid.core.devicemanagement.DeviceStatus
import com.ibm.health.ehealthid.core.devicemanagement.EHealthIdDevice
import com.ibm.health.ehealthid.ui.renewaccess.DeviceNotFoundException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_device_name_error
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_remove_alert_title

internal class DefaultDeviceManagementFlow(
    private val deviceManagementRepository: DeviceManagementRepository,
    private val resetUseCase: EHealthIdResetLocalDataUseCase,
    private val navigator: DeviceManagementNavigator,
    private val loadingNavigator: LoadingNavigator
) : DeviceManagementFlow {

    /**
     * Set just before a user-confirmed delete and cleared again if the delete throws; the watcher
     * in start reads it so that the device disappearing after its own removal does not trigger the
     * not-found screen.
     */
    private var manualDelete = false

    override suspend fun start(externalDeviceId: String) {
        // The repository returns a state whose value is the device or null; only this first value
        // is checked before any management screen opens.
        val deviceState = loadingNavigator.loading().showWhile {
            deviceManagementRepository.getFreshDevice(externalDeviceId)
        }

        if (deviceState.value == null) {
            navigator.deviceNotFound().show()
            return
        }

        awaitPrimary {
            launch {
                // drop(1) skips the value already checked above, so only later changes, such as a
                // deletion elsewhere, can trigger the not-found takeover.
                deviceState
                    .drop(1)
                    .collect { maybeDevice ->
                        if (maybeDevice == null && !manualDelete) {
                            navigator.deviceNotFound().show(takeOver = true)
                            throw ExitScreenFlowException()
                        }
                    }
            }
            // filterNotNull keeps the last non-null device, so device.value stays usable by the
            // actions below even after deviceState turns null.
            val device = derived { get(deviceState) }
                .filterNotNull()
                .stateIn(backgroundScope)

            navigator.manageDevice(device)
                .show { result ->
                    when (result) {
                        // Rename and status switch end by throwing BackNavigationException;
                        // RemoveDevice needs no throw here because removeDevice always ends by
                        // throwing itself.
                        DeviceManagementResult.ChangeName -> {
                            changeName(device.value)
                            throw BackNavigationException()
                        }
                        DeviceManagementResult.RemoveDevice -> {
                            removeDevice(device.value)
                        }
                        DeviceManagementResult.SwitchDeviceStatus -> {
                            switchDeviceStatus(device.value)
                            throw BackNavigationException()
                        }
                    }
                }
        }
    }

    private suspend fun switchDeviceStatus(device: EHealthIdDevice) {
        loadingNavigator.loading().showWhile {
            // The target is always the opposite of the current status, so an Enabled device is set
            // to Disabled and a Disabled one to Enabled.
            val targetStatus = when (device.deviceStatus) {
                DeviceStatus.Enabled -> DeviceStatus.Disabled
                DeviceStatus.Disabled -> DeviceStatus.Enabled
            }
            deviceManagementRepository.setDeviceStatus(device.deviceId, targetStatus)
        }
    }

    private suspend fun changeName(device: EHealthIdDevice) {
        val originalName = device.displayName
        val errorState = MutableStateFlow<ChangeNameError?>(null)
        // Set only after the repository call returns without error, so the success screen appears
        // after the change-name screen closes and only for a completed rename.
        var succeeded = false
        navigator.changeName(originalName, errorState)
            .show { result ->
                when (result) {
                    is ChangeNameResult.Cancel -> {
                        // Cancelling without edits skips the discard dialog; choosing Cancel in
                        // that dialog throws BackNavigationException to stay in editing.
                        if (result.editedDisplayName != originalName) {
                            when (navigator.changeNameDiscardDialog().show()) {
                                ChangeNameDiscardResult.Discard -> Unit
                                ChangeNameDiscardResult.Cancel -> throw BackNavigationException()
                            }
                        }
                    }
                    is ChangeNameResult.Change -> {
                        // Input is trimmed before comparing, so "Phone " against an original
                        // "Phone" counts as unchanged and shows the same error as a name clash
                        // reported by the repository.
                        val changedName = result.newName.trim()
                        if (changedName == originalName) {
                            errorState.value = ChangeNameError.DisplayNameNotUnique(
                                EHealthIdStringId.s_idp_settings_devices_device_name_error
                            )
                            throw BackNavigationException()
                        }
                        try {
                            loadingNavigator.loading().showWhile {
                                // The stored name is built from the trimmed input plus the
                                // device's uuidSuffix, not from the input alone.
                                val actualName = createDeviceName(changedName, device.uuidSuffix)
                                deviceManagementRepository.changeLocalDeviceName(actualName)
                            }
                        } catch (e: DeviceChangeException.NameAlreadyExists) {
                            errorState.value = ChangeNameError.DisplayNameNotUnique(
                                EHealthIdStringId.s_idp_settings_devices_device_name_error
                            )
                            throw BackNavigationException()
                        } catch (e: DeviceNotFoundException) {
                            // A device removed meanwhile ends the whole flow after the not-found
                            // screen rather than returning to editing.
                            navigator.deviceNotFound().show()
                            throw ExitScreenFlowException()
                        }
                        succeeded = true
                    }
                }
            }
        if (succeeded) {
            navigator.changeNameSuccess().show()
        }
    }

    private suspend fun removeDevice(device: EHealthIdDevice) {
        val result = navigator.removeDeviceDialog(
            titleId = EHealthIdStringId.s_idp_settings_devices_remove_alert_title(device.displayName)
        ).show()
        when (result) {
            RemoveDeviceResult.Remove -> {
                loadingNavigator.loading().showWhile {
                    // Set before the delete so the null emission caused by this deletion is
                    // ignored by the watcher; restored on failure so a later disappearance is
                    // still reported.
                    manualDelete = true
                    try {
                        deviceManagementRepository.deleteDevice(device.deviceId)
                    } catch (e: Exception) {
                        manualDelete = false
                        throw e
                    }
                    // Removing the device this app runs on also resets the local data.
                    if (device.isLocalDevice) {
                        resetUseCase.reset()
                    }
                }
            }
            RemoveDeviceResult.Cancel -> throw BackNavigationException()
        }
        // Reached only after a successful removal, since Cancel throws and a failed delete
        // rethrows.
        throw ExitScreenFlowException()
    }
}
