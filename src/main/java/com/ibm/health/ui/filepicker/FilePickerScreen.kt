/*
 * Opens the system open-document picker as soon as the screen composes and passes the picked Uri
 * to setScreenResult. A cancelled picker gives null, so no result is set.
 */
package com.ibm.health.ui.filepicker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class FilePickerScreen : HuiScreenWithResult<Uri> {
    @Composable
    override fun Content() {
        val pickerResultLauncher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.OpenDocument(),
                onResult =
                    remember(this) {
                        { uri: Uri? ->
                            uri?.let { setScreenResult(it) }
                        }
                    },
            )

        LaunchedEffect(Unit) { pickerResultLauncher.launch(arrayOf("*/*")) }
    }
}
