/*
 * Shows a consent text in a bottom sheet for the revoke flow and reports the user's choice as an
 * Abortable result: confirming sets Abort and the OK action sets Continue.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.runtime.Composable
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class ConsentTextBottomSheetForRevoke(
    private val consentText: ConsentText
) : HuiScreenWithResult<Abortable> {

    @Composable
    override fun Content() {
        val externalLinkNavigator = HuiTheme.integrations.externalLinkNavigator()

        // No update state and an empty link list are passed, so only the consent text and the
        // callbacks shape the sheet, and clicked links go to the external link navigator.
        ConsentTextBottomSheetContent(
            consentText = consentText,
            consentUpdateState = null,
            legalLinks = emptyList(),
            onConfirm = {
                setScreenResult(Abort)
            },
            onLinkClick = externalLinkNavigator::openExternalLink,
            onOkButtonAction = {
                setScreenResult(Continue)
            }
        )
    }
}
