/*
 * Builds the navigation destinations for device management: the manage screen, renaming with its
 * success screen, and the remove and discard confirmation dialogs. Every method returns a
 * ResultNav. Screen destinations get their state flows wrapped by toScreenFlowRestorable. Dialogs
 * are built through the injected DialogNavigator, and a mapper object turns each raw dialog result
 * into a typed one. The class keeps no state besides its two collaborators, and any
 * DeviceNavigator call is forwarded to the supplied deviceNavigator.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.core.devicemanagement.EHealthIdDevice
import com.ibm.health.ehealthid.ui.DeviceNavigator
import com.ibm.health.ehealthid.ui.DialogChangeNameDiscardResultMapper
import com.ibm.health.ehealthid.ui.DialogRemoveDeviceResultMapper
import com.ibm.health.ehealthid.ui.devicemanagement.ChangeNameDiscardResult
import com.ibm.health.ehealthid.ui.devicemanagement.ChangeNameError
import com.ibm.health.ehealthid.ui.devicemanagement.ChangeNameResult
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementNavigator
import com.ibm.health.ehealthid.ui.devicemanagement.DeviceManagementResult
import com.ibm.health.ehealthid.ui.devicemanagement.RemoveDeviceResult
import com.ibm.health.ehealthid.ui.devicemanagment.ChangeDeviceNameNav
import com.ibm.health.ehealthid.ui.devicemanagment.ChangeDeviceNameSuccessNav
import com.ibm.health.ehealthid.ui.devicemanagment.ManageDeviceNav
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.dialog.MessageDialog
import com.ibm.ibmhealth_ui_common.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_common_discard
import uistrings.com.ibm.health.ehealthid.s_idp_common_remove
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_discard_alert_title
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_remove_alert_text

/**
 * Implements DeviceManagementNavigator itself and hands every DeviceNavigator member, such as
 * deviceNotFound, to deviceNavigator through interface delegation, so that behaviour changes with
 * whichever DeviceNavigator is passed in.
 */
internal class DefaultDeviceManagementNavigator(
    private val dialogNavigator: DialogNavigator,
    private val deviceNavigator: DeviceNavigator
) : DeviceManagementNavigator, DeviceNavigator by deviceNavigator {
    /**
     * No value is read from the device flow here; the flow is passed to ManageDeviceNav as it is,
     * only wrapped by toScreenFlowRestorable.
     */
    override fun manageDevice(device: StateFlow<EHealthIdDevice>): ResultNav<DeviceManagementResult> =
        ManageDeviceNav(device.toScreenFlowRestorable())

    /**
     * The caller supplies the title, while the body text and buttons are fixed. The confirm button
     * uses the danger color. The raw dialog result is turned into a RemoveDeviceResult by
     * DialogRemoveDeviceResultMapper.
     */
    override fun removeDeviceDialog(titleId: UiString): ResultNav<RemoveDeviceResult> =
        dialogNavigator.dialog(
            dialog = MessageDialog(
                title = titleId,
                message = EHealthIdStringId.s_idp_settings_devices_remove_alert_text,
                positiveButtonText = EHealthIdStringId.s_idp_common_remove,
                negativeButtonText = EHealthIdStringId.s_idp_common_cancel,
                positiveActionColor = R.color.ega_hui_danger
            )
        ).map(DialogRemoveDeviceResultMapper)

    /**
     * errorState stays a MutableStateFlow owned by the caller and reaches the screen only through
     * toScreenFlowRestorable, so a ChangeNameError set by the caller, or null to clear it, can
     * reach the destination after it is built.
     */
    override fun changeName(
        currentDeviceDisplayName: String,
        errorState: MutableStateFlow<ChangeNameError?>
    ): ResultNav<ChangeNameResult> = ChangeDeviceNameNav(
        currentDisplayName = currentDeviceDisplayName,
        errorState = errorState.toScreenFlowRestorable()
    )

    /**
     * Unlike removeDeviceDialog, this dialog has a fixed title and no message. The discard button
     * uses the danger color, and DialogChangeNameDiscardResultMapper turns the dialog outcome into
     * a ChangeNameDiscardResult.
     */
    override fun changeNameDiscardDialog(): ResultNav<ChangeNameDiscardResult> = dialogNavigator.dialog(
        dialog = MessageDialog(
            title = EHealthIdStringId.s_idp_settings_devices_discard_alert_title,
            positiveButtonText = EHealthIdStringId.s_idp_common_discard,
            negativeButtonText = EHealthIdStringId.s_idp_common_cancel,
            positiveActionColor = R.color.ega_hui_danger
        )
    ).map(DialogChangeNameDiscardResultMapper)

    /**
     * A new ChangeDeviceNameSuccessNav is created on each call, and its Unit result tells the
     * caller nothing beyond the screen having finished.
     */
    override fun changeNameSuccess(): ResultNav<Unit> = ChangeDeviceNameSuccessNav()
}
