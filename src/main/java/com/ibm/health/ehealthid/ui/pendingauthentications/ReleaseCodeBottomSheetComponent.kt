/*
 * Shows a pending authentication to the user in a scrollable bottom sheet: its creation time,
 * optional device, session identifier, an explanatory text and the release code framed in a box.
 * The composable keeps no state of its own; the caller supplies the data and the three callbacks
 * that the sheet's buttons and close action invoke. A preview function renders it with sample
 * values.
 */
package com.ibm.health.ehealthid.ui.pendingauthentications

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toFlexibleDateTime
import com.ibm.health.ui.compose.utils.HuiPreview

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_clearance_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_clearance_text
import uistrings.com.ibm.health.ehealthid.sekt_idp_consent_health_service_bs_cancel_link

/**
 * onCancel defaults to a no-op, so callers that omit it still get a secondary button that does
 * nothing when pressed; closing the sheet is reported separately through closeAction.
 */
@Composable
internal fun ReleaseCodeBottomSheetComponent(
    pendingAuthentication: PendingAuthentication,
    releaseCode: String,
    onContinue: () -> Unit,
    onCancel: () -> Unit = {},
    closeAction: () -> Unit,
) {

    // The title is built from a string resource with the requester's name inserted; the primary
    // button calls onContinue and the secondary button calls onCancel.
    HuiBottomSheet(
        title = stringResource(EHealthIdStringId.s_idp_data_transfer_clearance_header_title(pendingAuthentication.requester)),
        closeAction = closeAction,
        primaryButtonText = stringResource(EHealthIdStringId.s_idp_common_continue),
        onPrimaryAction = onContinue,
        secondaryButtonText = stringResource(EHealthIdStringId.sekt_idp_consent_health_service_bs_cancel_link),
        onSecondaryAction = onCancel,
        scrollable = true,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The outer column only fills the width, while this inner column adds the default
            // horizontal padding around every detail line.
            Column(modifier = Modifier
                .fillMaxWidth()
                .defaultHorizontalPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Detail lines appear in a fixed order: creation time, then the device only when
                // it is non-null (a null device leaves no empty line), then the session
                // identifier.
                HuiText(pendingAuthentication.created.format(), style = HuiTheme.typography.body2)
                pendingAuthentication.device?.let { device ->
                    HuiText(device, style = HuiTheme.typography.body2)
                }
                HuiText(pendingAuthentication.sessionIdentifier, style = HuiTheme.typography.body2)
                 HuiText(
                    text = stringResource(EHealthIdStringId.s_idp_data_transfer_clearance_text),
                    modifier = Modifier.padding( vertical = HuiTheme.dimens.triple),
                    textAlign = TextAlign.Center,
                    style = HuiTheme.typography.body2
                )
                // Modifier order shapes the box: the bottom padding comes before the border so it
                // stays outside the frame, and the double padding after the border leaves space
                // between the frame and the code.
                HuiText(
                    text =  releaseCode,
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.triple)
                        .align(Alignment.CenterHorizontally)
                        .border(border = BorderStroke(1.dp, Color.Black))
                        .padding(HuiTheme.dimens.double),
                    style = HuiTheme.typography.body1
                )
            }
        }
    }
}

@HuiPreview
@Composable
internal fun ReleaseCodeBottomSheet_Preview() {
    HuiPreviewTheme(false) {
        // The creation time comes from the current clock, so the rendered date changes on each
        // preview run; onCancel is left at its default.
        ReleaseCodeBottomSheetComponent(
            pendingAuthentication =
            PendingAuthentication(
                sessionIdentifier = "ABCDEF",
                created = ZonedDateTime.now().toFlexibleDateTime(),
                device = "Samsung Galaxy S2",
                requester = "Sample Health Fund",
            ),
            releaseCode  = "15001712",
            onContinue ={},
            closeAction = {},
        )
    }
}
