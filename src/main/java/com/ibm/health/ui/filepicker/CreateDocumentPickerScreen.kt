/*
 * Opens the system create-document dialog as soon as the screen composes, and hands the Uri the
 * user picked to the screen navigator's setResult. It shows no UI of its own.
 */
package com.ibm.health.ui.filepicker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.ibm.health.common.utils.MimeType
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator

class CreateDocumentPickerScreen(
    val fileName: String,
    val mimeType: MimeType,
) : HuiScreenWithResult<Uri> {
    @Composable
    override fun Content() {
        val navigator = getScreenNavigator<Uri>()

        // Keying remember on navigator keeps one callback across recompositions. A cancelled
        // dialog yields null, so no result is set.
        val createDocumentResultLauncher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.CreateDocument(mimeType.mimeType),
                onResult =
                    remember(navigator) {
                        { uri: Uri? ->
                            uri?.let { navigator.setResult(it) }
                        }
                    },
            )

        // Keying on Unit launches the dialog once on entry, not on every recomposition.
        LaunchedEffect(Unit) { createDocumentResultLauncher.launch(fileName) }
    }
}
