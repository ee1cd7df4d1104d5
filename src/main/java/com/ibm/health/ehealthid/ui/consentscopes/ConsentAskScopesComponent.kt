/*
 * Builds a consent screen that asks the user to grant a set of scopes to a named client. The
 * public composable passes the title, button labels and callbacks to a private container. It also
 * passes a content slot that renders the scope list through ConsentAskScopesContentComponent. The
 * container checks isBottomSheet() to place that content either in a bottom sheet or in a
 * scrollable scaffold. A preview renders the screen with two sample scopes.
 */
package com.ibm.health.ehealthid.ui.consentscopes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.navigation.android.compose.isBottomSheet
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.toUiString
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.defaultCloseAction
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

/**
 * Passing null for denyButtonLabelId hides the secondary button in both layouts, so onDeny can
 * then never fire. The consentGivenStates map and onConsentGivenChanged are passed to the content
 * unchanged, so toggles are reported to the caller and this code keeps no state of its own.
 */
@Composable
fun ConsentAskScopesComponent(
    clientName: String,
    titleId: UiString,
    acceptButtonLabelId: UiString,
    denyButtonLabelId: UiString?,
    firstHeaderTitleId: UiString,
    firstParagraphId: UiString,
    secondHeaderTitleId: UiString,
    secondParagraphId: UiString,
    consentGivenStates: Map<EHealthIdConsentScope, Boolean>,
    onConsentGivenChanged: (EHealthIdConsentScope, Boolean) -> Unit,
    onAccept: () -> Unit,
    onDeny: () -> Unit
) {
    // The accept label and onAccept become the primary action, and the deny label and onDeny
    // become the secondary one. No closeAction is passed, so the container uses its
    // defaultCloseAction.
    ConsentAskScopesDynamicContainerComponent(
        titleId = titleId,
        primaryButtonTextId = acceptButtonLabelId,
        secondaryButtonTextId = denyButtonLabelId,
        onPrimaryAction = onAccept,
        onSecondaryAction = onDeny,
        bottomSlot = {
            Text("bottom slot")
        },
        contentSlot = {
            ConsentAskScopesContentComponent(
                clientName = clientName,
                title = firstHeaderTitleId,
                text = firstParagraphId,
                revocationTitle = secondHeaderTitleId,
                revocationText = secondParagraphId,
                consentGivenStates = consentGivenStates,
                onConsentGivenChanged = onConsentGivenChanged
            )
        }
    )
}

/**
 * Shows the content either inside a bottom sheet or inside a scrollable scaffold,
 * depending on how the current screen is presented.
 */
@Composable
private fun ConsentAskScopesDynamicContainerComponent(
    modifier: Modifier = Modifier,
    titleId: UiString,
    primaryButtonTextId: UiString,
    secondaryButtonTextId: UiString? = null,
    secondaryActionEnabled: Boolean = true,
    closeAction: (() -> Unit)? = defaultCloseAction,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit = remember { {} },
    bottomSlot: (@Composable () -> Unit)?,
    contentSlot: @Composable () -> Unit
) {
    // Both branches show the same title and contentSlot. In the bottom sheet branch, the sheet
    // draws the buttons. In the scaffold branch, the buttons are placed right after the content,
    // and only this branch places bottomSlot.
    if (isBottomSheet()) {
        // A null closeAction becomes a no-op lambda, so the close button still appears but does
        // nothing.
        HuiBottomSheet(
            modifier = modifier,
            title = stringResource(titleId),
            showCloseButton = true,
            closeAction = closeAction ?: {},
            primaryButtonText = stringResource(primaryButtonTextId),
            primaryButtonEnabled = true,
            onPrimaryAction = onPrimaryAction,
            secondaryButtonText = secondaryButtonTextId?.let { stringResource(it) },
            secondaryButtonEnabled = secondaryActionEnabled,
            onSecondaryAction = onSecondaryAction,
            scrollable = true,
        ) {
            // The Column stacks the children of contentSlot vertically inside the sheet body.
            Column {
                contentSlot()
            }
        }
    } else {
        // The close button sits in the leading slot, tinted for the brand background. As in the
        // sheet, a null closeAction leaves it as a no-op.
        HuiScrollableScaffold(
            modifier = modifier,
            title = stringResource(titleId),
            leading = {
                HuiCloseButton(tint = HuiTheme.colors.brand.onBrandBase, onClick = closeAction ?: {})
            },
            background = HuiTheme.colors.background.backgroundSecondary,
            content = {
                contentSlot()

                val alignment = Modifier.align(Alignment.CenterHorizontally)

                HuiButton.Primary(
                    label = stringResource(primaryButtonTextId),
                    modifier = alignment.huiTestTag("primaryAction"),
                    enabled = true,
                    onClick = onPrimaryAction
                )

                secondaryButtonTextId?.let {
                    // This button is only added when a label id exists. Its enabled state follows
                    // secondaryActionEnabled, while the primary button is always enabled. The top
                    // padding separates it from the primary button.
                    HuiButton.Secondary(
                        label = stringResource(it),
                        modifier = Modifier.huiTestTag("Deny").align(Alignment.CenterHorizontally)
                            .padding(top = HuiTheme.dimens.double),
                        enabled = secondaryActionEnabled,
                        onClick = onSecondaryAction
                    )
                }

                bottomSlot?.let {
                    // The weight(1f) spacer takes the column's leftover height, which pushes the
                    // bottom slot toward the end of the column.
                    Spacer(modifier = Modifier.weight(1f))
                    it()
                }
            }
        )
    }
}

/**
 * The preview renders the screen with plain text labels and no-op callbacks.
 */
@Preview
@Composable
fun AskScopedConsent_Preview() {
    HuiPreviewTheme(false) {
        // Both sample scopes start as not granted, so the preview shows the unchecked state.
        ConsentAskScopesComponent(
            clientName = "Clinics",
            titleId = "Access to your personal data".toUiString(),
            acceptButtonLabelId = "Allow".toUiString(),
            denyButtonLabelId = "Deny".toUiString(),
            firstHeaderTitleId = "First header".toUiString(),
            firstParagraphId = "First paragraph".toUiString(),
            secondHeaderTitleId = "Second header".toUiString(),
            secondParagraphId = "Second paragraph".toUiString(),
            consentGivenStates = mapOf(
                EHealthIdConsentScope.READ_ADDRESS to false,
                EHealthIdConsentScope.READ_ELECTRONIC_ID to false,
            ),
            onAccept = {},
            onConsentGivenChanged = { _, _ -> },
            onDeny = {}
        )
    }
}
