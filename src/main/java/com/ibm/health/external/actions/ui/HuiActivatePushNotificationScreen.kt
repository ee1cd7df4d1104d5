/*
 * Shows the notification permission screen and, on the primary action, requests the
 * post-notifications permission once on Android 13 and above before returning a Unit result. The
 * permission result callback, any later tap, and devices below Android 13 all end the screen
 * through setScreenResult.
 */
package com.ibm.health.external.actions.ui

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

@OptIn(ExperimentalPermissionsApi::class)
internal class HuiActivatePushNotificationScreen : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // This flag survives recreation, so the system prompt is launched at most once. A second
        // tap then closes the screen even if the permission is still denied.
        val isLaunched = rememberSaveable { mutableStateOf(false) }

        val notificationPermissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Test mode uses a fixed denied state whose request does nothing. The first tap only
            // sets the flag, and the second tap returns the result.
            if (LocalTestMode.current) {
                // dummy permission state in test mode
                object : PermissionState {
                    override val permission: String
                        get() = Manifest.permission.POST_NOTIFICATIONS
                    override val status: PermissionStatus
                        get() = PermissionStatus.Denied(false)

                    override fun launchPermissionRequest() {}
                }
            } else {
                rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, onPermissionResult = remember(this) {
                    { setScreenResult(Unit) }
                })
            }
        } else {
            // Below API 33 notifications need no runtime permission, so the primary action returns
            // the result at once.
            null
        }

        val onPrimaryAction = remember(notificationPermissionState, isLaunched, this) { {
            if (notificationPermissionState != null) {
                if (!isLaunched.value && !notificationPermissionState.status.isGranted) {
                    isLaunched.value = true
                    notificationPermissionState.launchPermissionRequest()
                } else {
                    setScreenResult(Unit)
                }
            } else {
                setScreenResult(Unit)
            }
        } }

        NotificationPermissionScreen(onPrimaryAction)
    }
}
