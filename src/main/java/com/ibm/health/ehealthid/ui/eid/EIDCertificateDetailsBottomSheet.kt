/*
 * Shows the details of the certificate carried by its navigation args, wiring the component's
 * primary and close actions to navigation.
 */
package com.ibm.health.ehealthid.ui.eid

import androidx.compose.runtime.Composable
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.triggerCloseAction

class EIDCertificateDetailsBottomSheet(private val args: EIDCertificateDetailsBottomSheetNav) :
    HuiScreen {
    @Composable
    override fun Content() {
        // Read during composition so that the primary action pops from the navigator this screen
        // is hosted in.
        val navigator = LocalNavigator.current

        EIDCertificateDetailsComponent(
            certificate = args.certificate,
            onPrimaryAction = { navigator.pop() },
            closeAction = { triggerCloseAction() }
        )
    }
}
