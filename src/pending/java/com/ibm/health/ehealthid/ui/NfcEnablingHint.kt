package com.ibm.health.ehealthid.ui

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.ui.compose.component.dialog.HuiDialog
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenFailure

class NfcEnablingHint : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        val context = LocalContext.current

        HuiDialog(
            title = stringResource(R.string.s_idp_registration_activate_nfc_functionality),
            message = stringResource(R.string.s_idp_registration_activate_nfc_functionality_text),
            confirmButtonText = stringResource(R.string.s_idp_common_settings),
            dismissButtonText = stringResource(R.string.s_idp_common_cancel),
            onNegativePressed = remember(this) { { setScreenFailure(BackNavigationException()) } },
            onConfirmPressed = remember(context) { {
                // This only opens the system NFC settings and sets no screen result.
                context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            } }
        )
    }

}
