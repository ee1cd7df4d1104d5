/*
 * Renders the detail screen for one registered device as a scrollable scaffold titled with the
 * device name, a header action card and a column of list entries. The caller owns all data and
 * behaviour: it passes the name, status, dates and id as plain values plus three callbacks for
 * renaming, switching status and removing. The header card depends on whether the device is the
 * local one (rename) or another device (lock or unlock driven by DeviceStatus). The three preview
 * functions render the component with fixed sample values for the local, enabled remote and
 * disabled remote cases.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ehealthid.core.devicemanagement.DeviceStatus
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.header.HuiHeaderSingleActionCard
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.list.HuiSingleListEntry
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.huiNonPrimaryButtonColors
import com.ibm.health.ui.compose.utils.huiTestTag

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_change_name
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_item_lock_cta
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_item_unlock_cta
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_status
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_last_used
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_reg_since
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_device_id
import uistrings.com.ibm.health.ehealthid.s_idp_settings_devices_remove_device_cta

@Composable
internal fun ManageDeviceComponent(
    deviceName: String,
    deviceStatus: DeviceStatus,
    lastUsed: String,
    registeredSince: String,
    deviceId: String?,
    isLocalDevice: Boolean,
    onChangeNameAction: () -> Unit,
    onSwitchStatusAction: () -> Unit,
    onDeleteDeviceAction: () -> Unit,
) {
    // The leading slot is passed as an empty lambda, so the scaffold header gets no leading
    // content.
    HuiScrollableScaffold(
        title = deviceName,
        leading = { }
    ) {
        // Only the local device gets the rename card; any other device gets a status toggle card
        // instead, so onChangeNameAction is never wired for remote devices and
        // onSwitchStatusAction is never wired for the local one.
        if (isLocalDevice) {
            HuiHeaderSingleActionCard(
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.ehealthid_ic_edit),
                        tint = HuiTheme.colors.brand.brandAccent70,
                        contentDescription = null
                    )
                },
                title = stringResource(EHealthIdStringId.s_idp_settings_devices_change_name),
                onClick = onChangeNameAction
            )
        } else {
            // As a when expression with no else branch, this must cover every DeviceStatus value,
            // so adding a status means adding a label here and in each icon and tint choice below.
            val actionLabel = when (deviceStatus) {
                // The label names the action, not the current state: an Enabled device offers the
                // lock text and a Disabled device offers the unlock text.
                DeviceStatus.Enabled -> stringResource(EHealthIdStringId.s_idp_settings_devices_item_lock_cta)
                DeviceStatus.Disabled -> stringResource(EHealthIdStringId.s_idp_settings_devices_item_unlock_cta)
            }
            HuiHeaderSingleActionCard(
                title = actionLabel,
                modifier = Modifier.semantics {
                    // The Switch role with the action label as state description makes screen
                    // readers announce the card as a toggle; the icon inside has a null
                    // contentDescription, so the title is the only spoken text.
                    role = Role.Switch
                    stateDescription = actionLabel
                },
                onClick = onSwitchStatusAction,
                icon = {
                    Icon(
                        painter = when (deviceStatus) {
                            // The icon pairs with the label: Enabled shows the closed lock for the
                            // lock action, Disabled shows the open lock for unlock.
                            DeviceStatus.Enabled -> painterResource(R.drawable.ehealthid_ic_lock)
                            DeviceStatus.Disabled -> painterResource(R.drawable.ehealthid_ic_lock_open)
                        },
                        tint = HuiTheme.colors.brand.brandAccent70,
                        contentDescription = null
                    )
                }
            )
        }
        // Tracks status changes and flags while the shown status is being updated.
        var deviceStatusState by remember { mutableStateOf(deviceStatus) }
        var getDeviceResultState by remember { mutableStateOf(false) }
        // The effect restarts whenever the deviceStatus argument changes and only acts when it
        // differs from the remembered copy, which it then overwrites with the new value.
        LaunchedEffect(deviceStatus) {
            if (deviceStatusState != deviceStatus) {
                getDeviceResultState = true
                deviceStatusState = deviceStatus
                getDeviceResultState = false
            }
        }

        // Vertical padding is triple on top and bottom while start and end are zero, so the list
        // entries span the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultContentPadding(
                    top = HuiTheme.dimens.triple,
                    bottom = HuiTheme.dimens.triple,
                    start = HuiTheme.dimens.zero,
                    end = HuiTheme.dimens.zero
                )
        ) {
            HuiSingleListEntry(
                testTag = "deviceEntry",
                title = stringResource(EHealthIdStringId.s_idp_settings_devices_status)
            ) {
                // The spinner appears only while the flag is true; otherwise the status icon is
                // chosen from the deviceStatus parameter, not from the remembered
                // deviceStatusState.
                if (getDeviceResultState) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(
                            HuiTheme.dimens.half
                        )
                    )
                } else {
                    Icon(
                        painter = when (deviceStatus) {
                            // An Enabled device shows a filled checkmark circle and a Disabled
                            // device shows the lock icon.
                            DeviceStatus.Enabled -> painterResource(R.drawable.ehealthid_checkmark_circle_filled)
                            DeviceStatus.Disabled -> painterResource(R.drawable.ehealthid_ic_lock)
                        },
                        tint = when (deviceStatus) {
                            // Color.Unspecified applies no tint, so the checkmark keeps the
                            // drawable's own colors, whereas the lock is tinted with the brand
                            // accent.
                            DeviceStatus.Enabled -> Color.Unspecified
                            DeviceStatus.Disabled -> HuiTheme.colors.brand.brandAccent70
                        },
                        contentDescription = null
                    )
                }
            }
            HuiSingleListEntry(
                testTag = "lastUsed",
                title = stringResource(EHealthIdStringId.s_idp_settings_devices_last_used),
                subtitle = lastUsed
            )
            HuiSingleListEntry(
                testTag = "registeredSince",
                title = stringResource(EHealthIdStringId.s_idp_settings_devices_reg_since),
                subtitle = registeredSince
            )
            // deviceId is nullable and is handed straight to the entry as its subtitle.
            HuiSingleListEntry(
                testTag = "deviceId",
                title = stringResource(EHealthIdStringId.s_idp_settings_devices_device_id),
                subtitle = deviceId
            )

            // The empty title leaves this entry as a container for the remove button alone.
            HuiSingleListEntry(
                testTag = "removeDevice",
                title = ""
            ) {
                // The secondary button is recoloured with the danger signal color to mark removal
                // as destructive, and its test tag lets UI tests find it.
                HuiButton.Secondary(
                    label = stringResource(EHealthIdStringId.s_idp_settings_devices_remove_device_cta),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .huiTestTag("DeleteDeviceButton"),
                    onClick = onDeleteDeviceAction,
                    colors = huiNonPrimaryButtonColors(
                        contentColor = HuiTheme.colors.signal.danger
                    )
                )
            }
        }
    }
}

/**
 * Preview of the local device: isLocalDevice is true, so the rename card is shown in place of the
 * lock toggle.
 */
@Suppress("SameParameterValue")
@Preview(name = "Light Theme - Dark Theme", device = "spec:width=410dp,height=891dp,dpi=440")
@Composable
fun ManageDeviceScreen_ThisDevice_Preview() {
    HuiPreviewTheme(false) {
        ManageDeviceComponent(
            deviceName = "Example Phone",
            deviceStatus = DeviceStatus.Enabled,
            lastUsed = "This device",
            registeredSince = "01.01.2024",
            deviceId = "0000-0000-0000",
            isLocalDevice = true,
            onChangeNameAction = { },
            onSwitchStatusAction = { },
            onDeleteDeviceAction = { },
        )
    }
}

/**
 * Preview of an enabled remote device, which shows the lock action and the checkmark status icon.
 */
@Suppress("SameParameterValue")
@Preview(
    name = "Light Theme - Dark Theme",
    device = "spec:width=410dp,height=891dp,dpi=440"
)
@Composable
fun ManageDeviceScreen_Active_Preview() {
    HuiPreviewTheme(false) {
        ManageDeviceComponent(
            deviceName = "Example Phone",
            deviceStatus = DeviceStatus.Enabled,
            lastUsed = "01.01.2024",
            registeredSince = "01.01.2024",
            deviceId = "0000-0000-0000",
            isLocalDevice = false,
            onChangeNameAction = { },
            onSwitchStatusAction = { },
            onDeleteDeviceAction = { },
        )
    }
}

/**
 * Preview of a disabled remote device, which shows the unlock action with the open lock icon and
 * the tinted lock as its status icon.
 */
@Suppress("SameParameterValue")
@Preview(name = "Light Theme - Dark Theme", device = "spec:width=410dp,height=891dp,dpi=440")
@Composable
fun ManageDeviceScreen_Locked_Preview() {
    HuiPreviewTheme(false) {
        ManageDeviceComponent(
            deviceName = "Example Phone",
            deviceStatus = DeviceStatus.Disabled,
            lastUsed = "01.01.2024",
            registeredSince = "01.01.2024",
            deviceId = "0000-0000-0000",
            isLocalDevice = false,
            onChangeNameAction = { },
            onSwitchStatusAction = { },
            onDeleteDeviceAction = { },
        )
    }
}
