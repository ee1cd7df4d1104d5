/*
 * Shows a bottom sheet for entering a TAN, with a validity note, an optional QR-code scan section,
 * a reference description card, the input field, resend and alternative-identification actions and
 * legal links. TanInputComponent keeps no state of its own: the caller passes in the input state,
 * the flags and every callback, and the sheet only lays them out and forwards clicks.
 * ReferenceCard and QrScanCard are private pieces drawn inside the sheet's column. The preview
 * builds the screen through TanInputBottomSheetNav with mock restorable state and then renders its
 * Content.
 */
package com.ibm.health.ehealthid.ui.tan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ehealthid.ui.tanstepup.keyboard.KmpKeyboardType
import com.ibm.health.ehealthidpar.core.EHealthIdAcrLevel
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.annotatedString
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

import kotlinx.coroutines.flow.MutableStateFlow

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_qrbox_cta
import uistrings.com.ibm.health.ehealthid.s_idp_tan_enter_tan_select_alternative
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_per_qr_code_info_text
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_qr_code_scanned
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_enter_tan_send

/**
 * Stateless sheet: tan holds the typed text and its validation, sendEnabled drives the primary
 * button, and onQrCode decides whether the QR section exists at all. Each label comes in as a
 * UiString and is resolved here, so callers can reuse the sheet for different TAN flows with
 * different wording.
 */
@Composable
fun TanInputComponent(
    titleId: UiString,
    subtitleId: UiString,
    referenceDescriptionId: UiString? = null,
    resendTanId: UiString,
    tanValidityInfo: UiString,
    tan: InputState,
    codeScanned: Boolean,
    sendEnabled: Boolean,
    inputFieldLabelId: UiString,
    keyboardType: KeyboardType,
    closeAction: () -> Unit,
    onNewTanRequst: () -> Unit,
    onQrCode: (() -> Unit)? = null,
    onAlternativeIdent: () -> Unit,
    onSend: () -> Unit,
) {
    // Title and subtitle come from the caller, but the primary button label is always the fixed
    // send string; the button's enabled state follows sendEnabled and a press calls onSend.
    HuiBottomSheet(
        title = stringResource(titleId),
        subtitle = stringResource(subtitleId),
        closeAction = closeAction,
        primaryButtonText = stringResource(EHealthIdStringId.s_idp_tan_letter_enter_tan_send),
        primaryButtonEnabled = sendEnabled,
        onPrimaryAction = onSend,
    ) {
        // Children are stacked top to bottom in this order: validity text, QR section, reference
        // card, input field, two text buttons, a flexible spacer and the legal links.
        Column(
            modifier = Modifier.defaultContentPadding(top = HuiTheme.dimens.triple, bottom = HuiTheme.dimens.triple),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Unlike the other labels, tanValidityInfo goes through annotatedString rather than
            // stringResource, so it is rendered as an annotated string.
            HuiText(
                tanValidityInfo.annotatedString(),
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                style = HuiTheme.typography.body2,
            )

            // A non-null onQrCode is the only switch for the QR section; codeScanned has no effect
            // on its own. For example, onQrCode = null with codeScanned = true shows neither the
            // success card nor the scan card.
            onQrCode?.let {
                if (codeScanned) {
                    // After a successful scan the success card appears above the scan card, and
                    // the scan card stays visible so the user can start another scan.
                    HuiInfoCard(
                        type = HuiInfoCardType.Success,
                        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                        content = { HuiText(stringResource(EHealthIdStringId.s_idp_tan_letter_enter_tan_qr_code_scanned)) },
                    )
                }
                QrScanCard(onQrCode)
            }

            // Drawn on every call; when referenceDescriptionId is null the bordered card is still
            // shown, only without text.
            ReferenceCard(referenceDescriptionId)

            // Input field
            HuiTextField(
                state = tan,
                label = stringResource(inputFieldLabelId),
                testTag = "tanInput",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = HuiTheme.dimens.triple),
                keyboardOptions = huiDefaultKeyboardOptions.copy(
                    imeAction = ImeAction.Done,
                    keyboardType = keyboardType,
                    capitalization = KeyboardCapitalization.None,
                ),
            )

            // Resend TAN button
            HuiButton.Text(
                label = stringResource(resendTanId),
                startIcon = { Icon(Icons.Default.Refresh, contentDescription = null) },
                onClick = onNewTanRequst,
                modifier = Modifier.huiTestTag("NewTanRequest"),
            )

            // Alternative Identification Method button
            HuiButton.Text(
                label = stringResource(EHealthIdStringId.s_idp_tan_enter_tan_select_alternative),
                align = TextAlign.Start,
                endIcon = { Icon(Icons.Default.ArrowForward, contentDescription = null) },
                onClick = onAlternativeIdent,
                modifier = Modifier.huiTestTag("AlternativeIdentificationMethod"),
            )
            // A weighted spacer takes whatever height is left in the Column, which pushes the legal
            // links to the bottom of the sheet instead of directly under the buttons.
            Spacer(modifier = Modifier.weight(1f))
            // Legal links
            EHealthIdLegalLinks(
                horizontal = defaultHorizontalPadding(),
                vertical = HuiTheme.dimens.double,
            )
        }
    }
}

/**
 * Outlined card that shows the optional reference description centred across the full card width.
 */
@Composable
private fun ReferenceCard(boxDescriptionId: UiString?) {
    // Elevation 0 with a 1 dp accent border gives an outlined look with no shadow.
    Card(
        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
        shape = HuiTheme.shapes.small,
        border = BorderStroke(1.dp, HuiTheme.colors.brand.brandAccent70),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(HuiTheme.dimens.double),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The text is added only for a non-null id, so the card's content stays empty
            // otherwise.
            boxDescriptionId?.let {
                HuiText(
                    stringResource(it),
                    modifier = Modifier.fillMaxWidth(),
                    style = HuiTheme.typography.body2,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Card that explains QR scanning and offers a button; onClick is handed straight to that button,
 * so each press calls the caller's onQrCode.
 */
@Composable
private fun QrScanCard(onClick: () -> Unit) {
    Card(
        modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
        shape = HuiTheme.shapes.small,
        backgroundColor = HuiTheme.colors.brand.brandAccent10,
        border = BorderStroke(1.dp, HuiTheme.colors.brand.brandAccent70),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(HuiTheme.dimens.double),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween puts the info text at the start and the info icon at the end of the
            // row; the test tag covers the whole row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .huiTestTag("scanQrCodeText"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // align(CenterVertically) overrides the row's Top alignment for this text only, so
                // it centres against the icon while the icon stays top-aligned.
                HuiText(
                    stringResource(EHealthIdStringId.s_idp_tan_letter_enter_tan_per_qr_code_info_text),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(bottom = HuiTheme.dimens.triple),
                    textAlign = TextAlign.Start,
                    style = HuiTheme.typography.body2,
                )
                // Fixed gap so long info text cannot run directly into the icon.
                Spacer(modifier = Modifier.width(HuiTheme.dimens.triple))
                Icon(
                    painter = painterResource(R.drawable.ehealth_id_info),
                    tint = HuiTheme.colors.brand.brandAccent70,
                    contentDescription = null,
                )
            }
            // A separate full-width column so the button can be centred horizontally while the row
            // above stays start-aligned.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The QR icon drawable comes from the de.evvetia.app R class, not from the
                // module's R that supplies the info icon above.
                HuiButton.Secondary(
                    label = stringResource(EHealthIdStringId.s_idp_four_field_qrbox_cta),
                    icon = { Icon(painterResource(de.evvetia.app.R.drawable.ehealth_id_qr_code), contentDescription = null) },
                    onClick = onClick,
                    modifier = Modifier.huiTestTag("scanQrCodeButton"),
                )
            }
        }
    }
}

/**
 * Preview that goes through TanInputBottomSheetNav and build().Content() instead of calling
 * TanInputComponent directly, so it also exercises the nav wrapper's wiring.
 */
@Preview
@Composable
fun TanInputComponent_Preview() {
    // The validator always returns null, so the preview's input field never shows an error.
    val inputState = InputState(validator = { null })
    HuiPreviewTheme(false) {
        // MockRestorable wraps the input state and a scanned flag that starts as false; RunningTan
        // receives fixed positional sample values, including ZonedDateTime.now(), so each preview
        // render uses the current time.
        TanInputBottomSheetNav(
            tan = MockRestorable(inputState),
            codeScanned = MockRestorable(MutableStateFlow(false)),
            runningIdent = RunningIdent.RunningTan(
                "testId",
                EHealthIdAcrLevel.GEMATIK_LOA_HIGH,
                null,
                3,
                ZonedDateTime.now(),
                "abcdefghijklmnopqrstuvwxyz0123456789",
                6,
                "testId",
                true,
            ),
            canScanQrCode = false,
            keyboardType = KmpKeyboardType.NUMBERS_ONLY,
        ).build().Content()
    }
}
