/*
 * Builds the consent bottom sheet, a loading sheet, and their previews. ScreenConfig.generate
 * turns the consent text and update state into the title, the button text and whether a checkbox
 * is needed. The checkbox state then controls whether the primary button is enabled. Outside test
 * mode the local navigator is required and wrapped in a ConsentTextNavigator, which handles legal
 * link clicks; in test mode both are null, so those clicks do nothing. Previews pass provider data
 * through a single-case helper that decides whether the primary action exists.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.ui.compose.component.bottomsheet.ConfirmationDialogOptions
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.checkbox.HuiLeadingCheckbox
import com.ibm.health.ui.compose.component.links.LegalLinksComponent
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalBorderPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.links.CustomLegalLink
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.links.LegalLinkType
import com.ibm.ibmhealth.consents.toConsentType
import com.ibm.ibmhealth.consents.di.consentUiDeps
import com.ibm.ibmhealth.consents.navigation.ConsentTextNavigator

import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_detail_subtitle
import uistrings.com.ibm.health.common.consent.ccm_update_skip_cta
import uistrings.com.ibm.health.common.consent.ccm_accept_check

@Composable
fun ConsentTextBottomSheetContent(
    consentText: ConsentText,
    consentUpdateState: ConsentUpdateState?,
    isSkippable: Boolean = false,
    legalLinks: List<LegalLinkItem>,
    onConfirm: () -> Unit = {},
    onLinkClick: (url: String) -> Unit = {},
    onOkButtonAction: (() -> Unit)? = null,
    onSkip: () -> Unit = {},
    confirmationDialog: ConfirmationDialogOptions? = null,
) {

    // rememberSaveable keeps the choice across recompositions and saved-state restores. It starts
    // unchecked, so when a checkbox is needed the primary button starts disabled.
    var isAccepted by rememberSaveable {
        mutableStateOf(
            value = false
        )
    }
    // Recomputed on every recomposition from the current text and state, so title, button text and
    // checkbox need follow input changes.
    val screenConfig = ScreenConfig.generate(consentText = consentText, state = consentUpdateState)
    // In test mode LocalNavigator is never read, so previews and tests can render without a
    // navigation host.
    val navigator: Navigator? = if (!LocalTestMode.current) LocalNavigator.current else null
    val consentTextNavigator: ConsentTextNavigator? = if (!LocalTestMode.current) {
        // requireNotNull throws IllegalArgumentException if no navigator is provided outside test
        // mode.
        consentUiDeps.consentTextNavigator(navigator = requireNotNull(navigator))
    } else {
        null
    }

    // The primary button text is null, which hides the button, unless onOkButtonAction is given.
    // The button is enabled when no checkbox is needed or the box is ticked: with isCheckboxNeeded
    // true and isAccepted false it is disabled. The skip button appears only when isSkippable and
    // the state is Optional. Closing the sheet calls onConfirm.
    HuiBottomSheet(
        title = screenConfig.title.orEmpty(),
        subtitle = consentText.version?.let {
            // The subtitle is null when the text has no version; otherwise the version is
            // formatted into the string resource.
            stringResource(CommonConsentStringId.ccm_detail_subtitle(it))
        },
        closeAction = onConfirm,
        closeButtonConfirmation = confirmationDialog,
        primaryButtonText = screenConfig.buttonText.takeIf { onOkButtonAction != null },
        primaryButtonEnabled = !screenConfig.isCheckboxNeeded || isAccepted,
        onPrimaryAction = onOkButtonAction ?: {},
        secondaryButtonText = stringResource(CommonConsentStringId.ccm_update_skip_cta)
            .takeIf { isSkippable && consentUpdateState is ConsentUpdateState.Optional },
        onSecondaryAction = onSkip,
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // show status and quick info only if it is optional update
                if (consentUpdateState is ConsentUpdateState.Optional) {
                    // The is-check above smart-casts the state, so this overload of
                    // ConsentTextContent receives it as Optional.
                    HuiInfoCard(
                        type = HuiInfoCardType.Warning,
                        modifier = Modifier.defaultHorizontalPadding()
                    ) {
                        // consent status and last e updated date
                        ConsentTextContent(updateState = consentUpdateState)
                    }

                    // Separates the warning card from the consent text, with triple spacing above
                    // and below.
                    HuiDivider(
                        modifier = Modifier.defaultContentPadding(
                            top = HuiTheme.dimens.triple,
                            bottom = HuiTheme.dimens.triple
                        )
                    )
                }

                // Rendered for every state, including null.
                ConsentTextContent(
                    consentText = consentText,
                    color = HuiTheme.colors.background.backgroundSecondary,
                    onLinkClick = onLinkClick
                )

                if (screenConfig.isCheckboxNeeded) {
                    // Writing isAccepted recomposes the sheet, which re-evaluates
                    // primaryButtonEnabled.
                    HuiLeadingCheckbox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultHorizontalBorderPadding()
                            .huiTestTag("ConsentCheckbox"),
                        label = stringResource(CommonConsentStringId.ccm_accept_check),
                        checked = isAccepted,
                        onCheckedChange = { isAccepted = it }
                    )
                }

                // Legal links are shown only when a primary action exists and there is at least
                // one link.
                if (onOkButtonAction != null && legalLinks.isNotEmpty()) {
                    // The weighted spacer takes the Column's leftover height, pushing the links to
                    // the bottom of the sheet.
                    Spacer(modifier = Modifier.weight(weight = 1f))
                    LegalLinksComponent(
                        items = legalLinks,
                        onLegalLinkClick = {
                            when (it) {
                                // The safe calls make these three link types no-ops in test mode,
                                // where consentTextNavigator is null.
                                LegalLinkType.DATA_PRIVACY -> consentTextNavigator?.openDataPrivacy()
                                LegalLinkType.TERMS_AND_CONDITIONS -> consentTextNavigator?.openTermsAndConditions()
                                LegalLinkType.IMPRINT -> consentTextNavigator?.openImprint()
                                is CustomLegalLink -> {
                                    // Custom links skip ConsentTextNavigator and push an offline
                                    // web view for the link's consent type, with navigation
                                    // buttons hidden.
                                    navigator?.push(
                                        OfflineConsentWebViewNav(
                                            it.toConsentType(),
                                            showNavigationButtons = false
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    )
}

@Composable
fun ConsentLoading() {
    // Empty title and a no-op close action, so only the spinner is shown.
    HuiBottomSheet(
        title = "",
        closeAction = {},
    ) {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
fun ConsentTextBottomSheetLoading_Preview() {
    HuiPreviewTheme(false) {
        ConsentLoading()
    }
}

/**
 * Applies PreviewConsentParameterSet as a meta-annotation, so the preview below uses that shared
 * set.
 */
@PreviewConsentParameterSet
annotation class PreviewConsentTextBottomSheetParameterSet

@PreviewConsentTextBottomSheetParameterSet
@Composable
fun ConsentTextBottomSheet_Preview(
    @PreviewParameter(
        provider = ConsentTextBottomSheetProvider::class
    )
    data: ConsentTextBottomSheetProvider.Data
) {
    // Delegates so a single Data case can also be rendered without the parameter provider.
    ConsentTextBottomSheet_Preview_Single(data = data)
}

@Composable
fun ConsentTextBottomSheet_Preview_Single(
    data: ConsentTextBottomSheetProvider.Data
) {
    // True only when a state exists and is not Fulfilled: null gives false, Fulfilled gives false,
    // Optional gives true.
    val actionButtonVisible =
        (data.consentUpdateState != null && data.consentUpdateState !is ConsentUpdateState.Fulfilled)

    HuiPreviewTheme(false) {
        ConsentTextBottomSheetContent(
            consentText = data.contentText,
            consentUpdateState = data.consentUpdateState,
            legalLinks = data.legalLinks,
            isSkippable = data.isSkippable,
            onOkButtonAction = if (actionButtonVisible || data.isRevocable) {
                // remember keeps the same empty lambda across recompositions. Because it is
                // non-null, the primary button and any legal links appear.
                remember { { } }
            } else {
                // A null action hides both the primary button and the legal links.
                null
            }
        )
    }
}
