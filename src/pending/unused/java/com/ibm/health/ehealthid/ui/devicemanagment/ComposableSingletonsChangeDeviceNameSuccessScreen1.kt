/*
 * Renders ChangeDeviceNameSuccessComponent, and tapping confirm does nothing.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable

 @Composable
internal fun ComposableSingletonsChangeDeviceNameSuccessScreen1() {
    ChangeDeviceNameSuccessComponent(onConfirmClick = {})
}
