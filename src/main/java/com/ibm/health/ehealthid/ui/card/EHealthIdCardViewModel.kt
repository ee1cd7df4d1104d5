/*
 * Exposes the user info and the local device's expiry date as state flows, and starts one
 * local-device refresh when the view model is created. expiryDate is derived from
 * deviceManagementRepo.localDevice, so it follows whatever the refresh publishes. It is null while
 * there is no local device or the device has no expiry date.
 */
package com.ibm.health.ehealthid.ui.card

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class EHealthIdCardViewModel(
    scope: CoroutineScope,
    userInfoUseCase: EHealthIdUserInfoUseCase,
    private val deviceManagementRepo: DeviceManagementRepository
): BaseReactiveState<ErrorEvents>(scope) {

    val expiryDate: StateFlow<ZonedDateTime?> = derived {
        get(deviceManagementRepo.localDevice)?.expiryDate
    }

    /**
     * Passed through unchanged from the use case. This view model neither refreshes nor transforms
     * it.
     */
    val userInfo: StateFlow<EHealthIdUserInfo?> = userInfoUseCase.userInfo

    init {
        // Runs once per instance in the given scope. expiryDate sees the result only through
        // localDevice, not through this call's return value.
        launch {
            deviceManagementRepo.refreshLocalDevice()
        }
    }
}
