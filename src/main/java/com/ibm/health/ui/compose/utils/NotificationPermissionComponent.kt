@file:OptIn(ExperimentalPermissionsApi::class)

package com.ibm.health.ui.compose.utils

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.ibm.health.common.android.utils.openAppSettings
import com.ibm.health.ui.compose.component.dialog.HuiDialog
import com.ibm.ibmhealth_ui_common.R

/**
 * Returns a launcher which checks the [Manifest.permission.POST_NOTIFICATIONS] permission when invoked.
 * It displays the dialog pointing to the app settings if the permission is denied.
 *
 * The result is reported via [onPermissionResponse].
 */
@Composable
public fun notificationPermissionRequester(
    onPermissionResponse: (given: Boolean) -> Unit
): () -> Unit {
    // Saveable, so an open dialog flow survives configuration changes.
    var openPermissionDialog by rememberSaveable { mutableStateOf(false) }
    if (openPermissionDialog) {
        // The flag is cleared before reporting, so the component leaves composition once the
        // caller is answered.
        val onPermissionDialogResponse = { given: Boolean ->
            openPermissionDialog = false
            onPermissionResponse(given)
        }
        NotificationPermissionComponent(onPermissionDialogResponse)
    }

    // Invoking the launcher only sets the flag; the component appears on the next composition.
    return { openPermissionDialog = true }
}

/**
 * Returns the current notification permission status.
 * If the device SDK is less than Tiramisu the method always returns a Granted value.
 */
@Composable
public fun notificationPermissionStatus(): PermissionStatus =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Before Tiramisu, posting notifications needs no runtime grant, so this is reported as
        // granted.
        PermissionStatus.Granted
    } else {
        val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
        permissionState.status
    }

@Composable
public fun NotificationPermissionComponent(
    onPermissionResponse: (given: Boolean) -> Unit
) {
    // On older SDKs this reports granted during composition and shows nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        onPermissionResponse(true)
        return
    }

    // Plain remember, so unlike saveable state it resets after a configuration change.
    val isResolved = remember { mutableStateOf<Boolean?>(null) }
    var openPermissionDialog by rememberSaveable { mutableStateOf(false) }

    // The first permission callback only marks the flow as resolved.
    // Later callbacks report a denied permission to the caller.
    val permissionResponse = remember(onPermissionResponse) {
        { given: Boolean ->
            if (isResolved.value == null) {
                isResolved.value = true
            } else if (isResolved.value == true && !given) {
                //We got a denied response
                val act = onPermissionResponse
                // If it is missing the permission we inform the screen so it can handle the situation.
                act(false)
            }
        }
    }


    val permissionState = rememberPermissionState(
        Manifest.permission.POST_NOTIFICATIONS, permissionResponse
    )


    // This is evaluated on every recomposition, so Granted may be reported more than once.
    when (permissionState.status) {
        PermissionStatus.Granted -> {
            onPermissionResponse(true)
        }

        is PermissionStatus.Denied -> {
            // Denied first launches the system permission request; the settings dialog opens once
            // after that request has been answered.
            if (isResolved.value == null) {
                LaunchedEffect(Unit) { permissionState.launchPermissionRequest() }
            } else {
                LaunchedEffect(Unit) { openPermissionDialog = true }
            }
        }
    }
    if (openPermissionDialog) {
        // Captured here because the confirm click runs outside composition, where LocalContext
        // cannot be read.
        val context = LocalContext.current
        HuiDialog(
            title = stringResource(R.string.hui_push_notification_missing_permission_dialog_title),
            message = stringResource(R.string.hui_push_notification_missing_permission_dialog_message),
            dismissButtonText = stringResource(R.string.hui_push_notification_missing_permission_dialog_actions_cancel),
            confirmButtonText = stringResource(R.string.hui_push_notification_missing_permission_dialog_actions_show_app_settings),
            onNegativePressed = {
                openPermissionDialog = false
                onPermissionResponse(false)
            },
            onConfirmPressed = {
                context.openAppSettings()
                openPermissionDialog = false
            }
        )
    }
}
