/*
 * Shows DeviceNotFoundComponent, and tapping back does nothing.
 */
package com.ibm.health.ehealthid.ui.devicemanagment

import androidx.compose.runtime.Composable

 @Composable
internal fun ComposableSingletonsDeviceNotFoundScreen1() {
    DeviceNotFoundComponent(onBackClick = {})
}
