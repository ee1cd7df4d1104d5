/*
 * Renders a consent overview with up to two sections, important consents and service consents, and
 * tapping any entry ends the screen with a Detail result for that consent. The consent data comes
 * from the nav object's restorable overview flow. Network state from the connectivity observer
 * decides whether the scaffold shows an offline banner. It also decides whether the last-refresh
 * text from the nav's second flow appears in a warning card.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ibm.health.common.android.utils.NetworkState
import com.ibm.health.common.android.utils.androidDeps
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.ui.ConsentOverviewResult
import com.ibm.health.common.utils.takeIfNotEmpty
import com.ibm.health.ui.compose.component.banner.createDefaultBannerConfig
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.header.HuiNavigationBackButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.section.Section
import com.ibm.health.ui.compose.component.section.Sections
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItem
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_default_overview_section_title
import uistrings.com.ibm.health.common.consent.ccm_default_services_section_title
import uistrings.com.ibm.health.common.consent.ccm_error_no_internet_connection

class UserConsentsScreen(
    private val nav: UserConsentsScreenNav
) : HuiScreenWithResult<ConsentOverviewResult> {

    /**
     * Shared connectivity source from the app-wide dependencies; its state drives both the offline
     * banner and the last-refresh card.
     */
    private val connectivityObserver = androidDeps.connectivityObserver

    @Composable
    override fun Content() {
        val consentOverview by nav.consentOverview.instance.collectAsState()
        val networkState by connectivityObserver.networkState.collectAsStateWithLifecycle()
        // Any state other than Connected counts as offline, so both the banner and the
        // last-refresh card can appear for it.
        val isConnected = networkState is NetworkState.Connected

        val banner = if (!isConnected) {
            createDefaultBannerConfig(
                stringResource(CommonConsentStringId.ccm_error_no_internet_connection),
            )
        } else null

        // takeIfNotEmpty turns an empty list into null, so no section or title is built when there
        // are no important consents; listOfNotNull below then drops it.
        val importantSection = consentOverview.importantConsents
            .takeIfNotEmpty()
            ?.let { consents ->
                Section(
                    CommonConsentStringId.ccm_default_overview_section_title,
                    consents.mapIndexed { idx, consent ->
                        ComposableItem {
                            // Accessibility position in a single-column list, for example the
                            // third of five consents gets row 2 of 5, column 0 of 1.
                            val itemInfo = CollectionItemInfo(idx, consents.size, 0, 1)
                            // Looked up by consent type; a type missing from the map yields null.
                            val consentUpdateState = consentOverview.consentUpdateMap[consent.type]
                            // Keyed on the screen and the consent, so the same lambda is kept
                            // until either changes; it ignores its argument and always reports the
                            // captured consent.
                            val onConsentSelected = remember(this@UserConsentsScreen, consent) {
                                { _: Consent -> setScreenResult(ConsentOverviewResult.Detail(consent)) }
                            }
                            ConsentListEntry(
                                consent = consent,
                                state = consentUpdateState,
                                info = itemInfo,
                                onClick = onConsentSelected,
                            )
                        }
                    },
                    true,
                )
            }
        // Built the same way as the important section, but its entries get no update state.
        val serviceSection = consentOverview.commonConsents
            .takeIfNotEmpty()
            ?.let { consents ->
                Section(
                    CommonConsentStringId.ccm_default_services_section_title,
                    consents.mapIndexed { idx, consent ->
                        ComposableItem {
                            val itemInfo = CollectionItemInfo(idx, consents.size, 0, 1)
                            val onConsentSelected = remember(this@UserConsentsScreen, consent) {
                                { _: Consent -> setScreenResult(ConsentOverviewResult.Detail(consent)) }
                            }
                            ConsentListEntry(
                                consent = consent,
                                info = itemInfo,
                                onClick = onConsentSelected
                            )
                        }
                    },
                    true,
                )
            }

        HuiScrollableScaffold(
            title = stringResource(nav.title),
            leading = { HuiNavigationBackButton() },
            banner = banner,
        ) {
            // A null value means no refresh time is known, so no card is shown even while offline.
            val lastRefresh by nav.lastRefresh.instance.collectAsStateWithLifecycle()
            // While offline, show when the data was last refreshed
            if (!isConnected && lastRefresh != null) {
                HuiInfoCard(
                    HuiInfoCardType.Warning,
                    modifier = Modifier.defaultContentPadding(top = HuiTheme.dimens.triple, bottom = HuiTheme.dimens.triple),
                ) {
                    // The let repeats the null check because a delegated local like lastRefresh
                    // cannot be smart-cast.
                    lastRefresh?.let { Text(text = stringResource(it)) }
                }
            }

            // Important consents always come before services; if both sections are null, nothing
            // is listed.
            Sections(
                sections = listOfNotNull(importantSection, serviceSection),
            )
        }
    }
}
