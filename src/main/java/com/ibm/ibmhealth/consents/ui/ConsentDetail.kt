/*
 * Builds a Compose screen for a single consent: an optional offline warning, its title and
 * version, a status card with a timestamp, a validity line, a link to the full text, a grant,
 * revoke or new-version action, and a clickable history list. ConsentDetail is the entry point. It
 * passes its inputs and callbacks down to the private composables, which only render and report
 * clicks back through those callbacks. When the update state is Optional, a grace-period card with
 * a new-version button goes either inline at the end of the scrollable content or into a
 * bottom-aligned overlay. For the overlay, the card's measured pixel height is kept in remembered
 * state and becomes a Spacer of the same height inside the content, so the last items can scroll
 * clear of the card.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentState.Status
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.model.ConsentValidity
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.consent.model.EPA_DATA_PRIVACY_LIGHT
import com.ibm.health.common.consent.ui.ConsentDetailResult
import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.common.isCompactHeight
import com.ibm.health.ui.compose.component.banner.createDefaultBannerConfig
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.component.section.Section
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItem
import com.ibm.health.ui.compose.utils.Render
import com.ibm.health.ui.compose.utils.bottomSafeDrawingPadding
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.links.LinkType

import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_detail_subtitle
import uistrings.com.ibm.health.common.consent.ccm_error_no_internet_connection
import uistrings.com.ibm.health.common.consent.ccm_history_granted_version
import uistrings.com.ibm.health.common.consent.ccm_history_granted_version_none
import uistrings.com.ibm.health.common.consent.ccm_history_revoked_version
import uistrings.com.ibm.health.common.consent.ccm_history_revoked_version_none
import uistrings.com.ibm.health.common.consent.ccm_history_section_title
import uistrings.com.ibm.health.common.consent.ccm_history_timestamp
import uistrings.com.ibm.health.common.consent.ccm_info_granted_timestamp
import uistrings.com.ibm.health.common.consent.ccm_info_revoked_timestamp
import uistrings.com.ibm.health.common.consent.ccm_legal_content_link
import uistrings.com.ibm.health.common.consent.ccm_legal_infos_header_title
import uistrings.com.ibm.health.common.consent.ccm_valid_from_timestamp
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_general_context_a11y

/**
 * Public entry point. Every parameter except consent has a default, so a caller can render a
 * connected screen with no actions wired. A null state is not passed on as-is:
 * ConsentDetailInformation derives Fulfilled or Required from the consent's status for the action
 * button, and the grace-period parts only react to a non-null Optional state.
 */
@Composable
fun ConsentDetail(
    consent: Consent,
    state: ConsentUpdateState? = null,
    isConnected: Boolean = true,
    lastRefresh: UiString? = null,
    onConsentActionTriggered: (ConsentDetailResult) -> Unit = {},
    onDisplayContentClick: () -> Unit = {},
    onDisplayNewVersionClick: () -> Unit = {},
    onHistoryEntryClicked: (consentVersion: String) -> Unit = {},
) {
    // Outside compact height and in inspection mode the grace period info card is shown as an overlay
    // instead of inside the scrollable content
    val showButtonsAsOverlay = !isCompactHeight() || LocalInspectionMode.current
    // Pixel height of the overlay card, written by its onSizeChanged callback. It starts at 0, so
    // the first frame reserves no space. Once the overlay is measured, the state write triggers a
    // recomposition that sizes the spacer.
    var overlayHeight by remember { mutableIntStateOf(0) }
    HuiScrollableScaffold(
        title = stringResource(CommonConsentStringId.ccm_legal_infos_header_title),
        banner = if (!isConnected) {
            createDefaultBannerConfig(text = stringResource(CommonConsentStringId.ccm_error_no_internet_connection))
        } else {
            null
        }
    ) {
        ConsentDetailInformation(
            consent = consent,
            isConnected = isConnected,
            lastRefresh = lastRefresh,
            state = state,
            onDisplayContentClick = onDisplayContentClick,
            onConsentActionTriggered = onConsentActionTriggered,
            onDisplayNewVersionClick = onDisplayNewVersionClick
        )
        // An empty history produces no section at all, not even its title.
        if (consent.history.isNotEmpty()) {
            ConsentHistory(consent.history, onHistoryEntryClicked)
        }
        // Exactly one placement is used for the grace-period card. Here it is either a spacer
        // matching the overlay drawn after the scaffold, or the card itself inline at the end of
        // the content.
        if (state is ConsentUpdateState.Optional) {
            if (showButtonsAsOverlay) {
                // Reserves room for the overlay at the end of the content
                Spacer(modifier = Modifier.height(with(LocalDensity.current) { overlayHeight.toDp() }))
            } else {
                GracePeriodInfoCard(
                    modifier = Modifier,
                    consentUpdateState = state,
                    onDisplayNewVersionClick = onDisplayNewVersionClick
                )
            }
        }
    }
    // Same condition as the spacer branch inside the scaffold, so the spacer and the overlay
    // always appear together. Full height with bottom-center alignment puts the card at the bottom
    // edge of the screen area.
    if (state is ConsentUpdateState.Optional && showButtonsAsOverlay) {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The gradient runs from transparent at the top to the secondary background at the
            // midpoint and stays solid to the bottom, so content scrolling underneath fades out
            // above the card. This modifier is applied before the card's own padding, so the
            // height reported to overlayHeight includes that padding.
            GracePeriodInfoCard(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.5f to HuiTheme.colors.background.backgroundSecondary,
                            1.0f to HuiTheme.colors.background.backgroundSecondary
                        )
                    )
                    .onSizeChanged { overlayHeight = it.height },
                consentUpdateState = state,
                onDisplayNewVersionClick = onDisplayNewVersionClick
            )
        }
    }
}

/**
 * Top part of the screen, in one Column on the secondary background: offline warning, title,
 * version, status card, validity line, divider, content link and, for permanent consents only, the
 * action button.
 */
@Composable
private fun ConsentDetailInformation(
    consent: Consent,
    isConnected: Boolean,
    lastRefresh: UiString?,
    state: ConsentUpdateState?,
    onDisplayContentClick: () -> Unit,
    onConsentActionTriggered: (ConsentDetailResult) -> Unit,
    onDisplayNewVersionClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(HuiTheme.colors.background.backgroundSecondary)
            .padding(top = HuiTheme.dimens.triple)
    ) {
        // The last-refresh warning needs both conditions: while online, or with no refresh text
        // supplied, it is skipped.
        if (!isConnected && lastRefresh != null) {
            HuiInfoCard(
                type = HuiInfoCardType.Warning,
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .padding(bottom = HuiTheme.dimens.triple),
            ) {
                HuiText(text = stringResource(lastRefresh))
            }
        }
        // A null consentText still emits the title element as a heading, with an empty string as
        // its text.
        HuiText(
            text = consent.consentText?.title ?: "",
            modifier = Modifier
                .defaultHorizontalPadding()
                .semantics { heading() }
                .huiTestTag("consent_title"),
            style = HuiTheme.typography.h4,
        )
        // The version subtitle is left out when either consentText or its version is null.
        consent.consentText?.version?.let {
            HuiText(
                text = stringResource(CommonConsentStringId.ccm_detail_subtitle(it)),
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .huiTestTag("consent_version"),
                style = HuiTheme.typography.body1,
            )
        }
        Spacer(modifier = Modifier.height(HuiTheme.dimens.triple))
        val status = consent.consentState.status
        val created = consent.consentState.created
        // The status card is shown only when the current state carries a creation time.
        if (created != null) {
            InfoCard(consent = consent, created = created)
        }
        // For granted consents, the validity date is the text's validFrom, falling back to the
        // consent's own created time. If both are null, only the small spacer is added.
        if (status == Status.GRANTED) {
            Spacer(modifier = Modifier.height(HuiTheme.dimens.oneHalf))
            (consent.consentText?.validFrom ?: consent.created)?.let {
                val (date, time) = it.formatedDateAndTime()
                HuiText(
                    text = stringResource(CommonConsentStringId.ccm_valid_from_timestamp(date, time)),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .defaultHorizontalPadding()
                        .huiTestTag("consent_validity"),
                    style = HuiTheme.typography.body2,
                )
            }
        }
        Spacer(modifier = Modifier.height(HuiTheme.dimens.triple))
        HuiDivider()
        Spacer(modifier = Modifier.height(HuiTheme.dimens.triple))

        // The content link exists only when there is consent text to show; the click is forwarded
        // unchanged.
        if (consent.consentText != null) {
            HuiLinkButton.Custom(
                text = stringResource(CommonConsentStringId.ccm_legal_content_link),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .huiTestTag("consent_external_url")
                    .defaultHorizontalPadding(),
                linkType = LinkType.LinkApp,
                onClick = { onDisplayContentClick() }
            )
        }
        // Only permanent consents get an action. A null state is derived from the status: granted
        // gives Fulfilled, anything else gives Required, both with the consent's version or an
        // empty string. Example: a revoked consent with version "2" becomes Required("2"), which
        // matches in ConsentAction and shows the grant button. A null version yields Required(""),
        // which does not equal null, so the new-version button appears instead.
        if (consent.validity == ConsentValidity.PERMANENT) {
            ConsentAction(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                consent = consent,
                state = state ?: if (consent.status == Status.GRANTED) {
                    ConsentUpdateState.Fulfilled(consent.version ?: "")
                } else {
                    ConsentUpdateState.Required(consent.version ?: "")
                },
                onConsentActionTriggered = onConsentActionTriggered,
                onDisplayNewVersionClick = onDisplayNewVersionClick
            )
            Spacer(modifier = Modifier.height(HuiTheme.dimens.triple))
        }
    }
}

/**
 * Formats one timestamp with the shared date and time formatters and returns the pair (date,
 * time). The info card, validity line and history rows pass it into their two-argument string
 * resources.
 */
private fun ZonedDateTime.formatedDateAndTime(): Pair<String, String> {
    return format(DateFormatter.date) to format(DateFormatter.time)
}

/**
 * Picks at most one button from the update state and routes its click either to a
 * ConsentDetailResult or to the new-version callback.
 */
@Composable
private fun ConsentAction(
    modifier: Modifier,
    consent: Consent,
    state: ConsentUpdateState,
    onConsentActionTriggered: (ConsentDetailResult) -> Unit,
    onDisplayNewVersionClick: () -> Unit,
) {
    when (state) {
        is ConsentUpdateState.Required -> {
            // Granting is only offered directly when the required version is the consent's own version
            if (consent.version == state.version) {
                GrantButton(
                    modifier = modifier,
                    onActionTriggered = { onConsentActionTriggered(ConsentDetailResult.GrantConsent) }
                )
            } else {
                NewConsentButton(
                    modifier = modifier,
                    onActionTriggered = onDisplayNewVersionClick,
                )
            }
        }
        is ConsentUpdateState.Optional, is ConsentUpdateState.Fulfilled -> {
            // The data-privacy types, both standard and light, never get a revoke button. For
            // them, Optional and Fulfilled render nothing here.
            if (consent.type !in setOf(ConsentType.DATA_PRIVACY, ConsentType.EPA_DATA_PRIVACY_LIGHT)) {
                RevokeButton(
                    modifier = modifier,
                    onActionTriggered = { onConsentActionTriggered(ConsentDetailResult.RevokeConsent) }
                )
            }
        }
    }
}

/**
 * Builds one row plus a divider per history entry, in list order, and hands them to a Section that
 * renders them with triple top and bottom padding.
 */
@Composable
private fun ConsentHistory(
    history: List<ConsentState>,
    onHistoryEntryClicked: (consentVersion: String) -> Unit,
) {
    Section(
            title = CommonConsentStringId.ccm_history_section_title,
            items = history.mapIndexed { index, consentState ->
                ComposableItem {
                    // Compose's CollectionItemInfo takes rowIndex, rowSpan, columnIndex and
                    // columnSpan in that order, so the index is stored as rowIndex and
                    // history.size as rowSpan in a single column.
                    val itemInfo = CollectionItemInfo(index, history.size, 0, 1)
                    // The accessibility text gets rowIndex + 1 and rowSpan as its arguments. For
                    // the third of five entries these are "3" and "5".
                    val a11yDescription = stringResource(
                        HuiCommonUiString.hui_general_context_a11y(
                            (itemInfo.rowIndex + 1).toString(),
                            itemInfo.rowSpan.toString()
                        )
                    )
                    // Collection info and content description are attached to the row so assistive
                    // services announce its position.
                    val a11yLabel = Modifier
                        .semantics {
                            collectionItemInfo = itemInfo
                            contentDescription = a11yDescription
                        }
                    // Each status picks the versioned or versionless string depending on whether
                    // the entry has a version. UNKNOWN entries get an empty headline.
                    val headlineString = when (consentState.status) {
                        Status.GRANTED -> {
                            stringResource(
                                consentState.version?.let {
                                    CommonConsentStringId.ccm_history_granted_version(
                                        it
                                    )
                                } ?: CommonConsentStringId.ccm_history_granted_version_none
                            )
                        }
                        Status.REVOKED -> {
                            stringResource(
                                consentState.version?.let {
                                    CommonConsentStringId.ccm_history_revoked_version(
                                        it
                                    )
                                } ?: CommonConsentStringId.ccm_history_revoked_version_none
                            )
                        }
                        Status.UNKNOWN -> ""
                    }
                    // The subtitle is null when the entry has no creation time. A click on an
                    // entry without a version does nothing. The test tag carries the list index,
                    // so tags stay unique across rows.
                    HuiNavigationRow(
                        title = headlineString,
                        modifier = a11yLabel,
                        testTag = "history_item_row_$index",
                        subtitle = consentState.created?.formatedDateAndTime()
                            ?.let { stringResource(CommonConsentStringId.ccm_history_timestamp(it.first, it.second)) },
                        onClick = { consentState.version?.let { onHistoryEntryClicked(it) } }
                    )
                    // A divider follows every row, including the last one.
                    HuiDivider()
                }
            },
            true
        ).Render(
        modifier = Modifier.padding(
            top = HuiTheme.dimens.triple,
            bottom = HuiTheme.dimens.triple
        )
    )
}

/**
 * Maps status to card type: granted is success, revoked is error, unknown is warning. The created
 * time is only turned into text for granted or revoked; unknown shows an empty string.
 */
@Composable
private fun InfoCard(consent: Consent, created: ZonedDateTime) {
    val consentStatus = consent.status
    HuiInfoCard(
        type = when (consentStatus) {
            Status.GRANTED -> HuiInfoCardType.Success
            Status.REVOKED -> HuiInfoCardType.Error
            Status.UNKNOWN -> HuiInfoCardType.Warning
        },
        modifier = Modifier.defaultHorizontalPadding()
    ) {
        val (date, time) = created.formatedDateAndTime()
        val additionalText = when (consentStatus) {
            Status.GRANTED -> CommonConsentStringId.ccm_info_granted_timestamp(date, time)
            Status.REVOKED -> CommonConsentStringId.ccm_info_revoked_timestamp(date, time)
            Status.UNKNOWN -> null
        }?.let { stringResource(it) } ?: ""
        HuiText(
            text = additionalText,
            modifier = Modifier.huiTestTag("consent_state")
        )
    }
}

/**
 * Shared by both placements of the grace-period card. The caller's modifier comes first, so an
 * overlay background and size measurement wrap the full-width, horizontal and bottom padding added
 * here.
 */
@Composable
private fun GracePeriodInfoCard(
    modifier: Modifier,
    consentUpdateState: ConsentUpdateState.Optional,
    onDisplayNewVersionClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .defaultHorizontalPadding()
            .bottomSafeDrawingPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HuiInfoCard(
            type = HuiInfoCardType.Warning,
            modifier = Modifier.padding(top = HuiTheme.dimens.triple),
        ) {
            // Bold is applied by copying the ambient text style, so its other attributes are kept.
            HuiText(
                text = stringResource(consentUpdateState.hintText),
                style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold)
            )
        }

        // Vertical padding separates the button from the hint card above it and from the bottom
        // edge.
        NewConsentButton(
            modifier = Modifier
                .huiTestTag("ShowOptionalConsentToGrant")
                .padding(vertical = HuiTheme.dimens.triple),
            onActionTriggered = { onDisplayNewVersionClick() },
        )
    }
}

/**
 * Preview fed by ConsentDetailScreenProvider, with all callbacks left as no-ops. Inspection mode
 * is active in previews, so an Optional state always renders as an overlay here, whatever the
 * preview height.
 */
@Composable
fun ConsentDetail_Screen_Preview(
    @PreviewParameter(ConsentDetailScreenProvider::class) data: ConsentDetailScreenProvider.Data,
) {
    HuiPreviewTheme {
        ConsentDetail(
            consent = data.consent,
            state = data.consentUpdateState,
            isConnected = data.isConnected,
            lastRefresh = data.lastRefresh
        )
    }
}
