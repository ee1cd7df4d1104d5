/*
 * Shows a consent text in a bottom sheet for a consent update, returning Abort when the user
 * confirms and Continue from the OK action. On each composition the update state decides whether
 * an OK action exists, and a flag decides whether confirmation dialog options are passed. Both
 * results are then handed to the shared sheet content.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.runtime.Composable
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.ui.compose.component.bottomsheet.confirmationDialogOptions
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class ConsentTextBottomSheetForUpdate(
    private val consentText: ConsentText,
    private val consentUpdateState: ConsentUpdateState?,
    private val legalLinks: List<LegalLinkItem>,
    private val displayConfirmDialog: Boolean = false
) : HuiScreenWithResult<Abortable> {

    @Composable
    override fun Content() {
        val externalLinkNavigator = HuiTheme.integrations.externalLinkNavigator()

        //continuing is only offered for optional or required updates
        val whenContinued = {
            setScreenResult(Continue)
        }
        // The fulfilled and null states both map to null, so for a consent that is already
        // fulfilled this screen never sets Continue.
        val onContinue = when (consentUpdateState) {
            is ConsentUpdateState.Fulfilled -> null
            is ConsentUpdateState.Optional, is ConsentUpdateState.Required -> whenContinued
            null -> null
        }
        // With the flag at its default of false, no dialog options are passed.
        val confirmationDialog =
            if (displayConfirmDialog) confirmationDialogOptions() else null

        ConsentTextBottomSheetContent(
            consentText = consentText,
            consentUpdateState = consentUpdateState,
            legalLinks = legalLinks,
            onConfirm = {
                setScreenResult(Abort)
            },
            onLinkClick = externalLinkNavigator::openExternalLink,
            onOkButtonAction = onContinue,
            confirmationDialog = confirmationDialog
        )
    }
}
