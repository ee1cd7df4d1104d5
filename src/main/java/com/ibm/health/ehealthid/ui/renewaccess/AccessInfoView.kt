/*
 * Shows the user's eHealthID access status: an identity card, the services their level enables or
 * disables, and one button to raise or renew access. AccessInfoView either feeds fixed sample
 * values in test mode or gathers live data from three view models, then hands everything to
 * AccessInfoComponent. AccessInfoComponent holds no state and only lays out what it is given. The
 * button's label and action both come from comparing the user's level with
 * HuiHealthIdAcrLevel.Complete, so they always match.
 */
package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.toJavaZonedDateTime
import com.ibm.health.common.datetime.toKotlinZonedDateTime
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ehealthid.ui.toHuiLevel
import com.ibm.health.ehealthid.ui.toInsuranceCardLevel
import com.ibm.health.ehealthid.ui.card.EHealthIdCardComponent
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel
import com.ibm.health.ui.compose.component.text.HuiBulletList
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.findScreenFlowNavigator
import com.ibm.health.ui.viewmodel.buildReactiveState

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_access_content_headline
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_increase_access_cta
import uistrings.com.ibm.health.ehealthid.s_idp_settings_renew_access

/**
 * Fixed reference date used in test mode.
 */
fun getTestReferenceDate(): ZonedDateTime {
    // Noon UTC on 1970-01-01 serves both as the reference date and as the base for the sample
    // expiry date, so test renders do not depend on the clock.
    return ZonedDateTime(LocalDateTime(1970, 1, 1, 12, 0), TimeZone.UTC)
}

/**
 * View displaying information about the current eHealthID access level.
 */
@Composable
public fun AccessInfoView(
    modifier: Modifier = Modifier,
) {
    // In test mode only sample values are shown. The expiry is the reference date plus 8 days,
    // 1970-01-09 at 12:00 UTC, and both service lists are empty.
    if (LocalTestMode.current) {
        AccessInfoComponent(
            kvnr = "A123456789",
            identifiedBy = EHealthIdUserInfo.IdentifiedBy.EGK,
            expiryDate = getTestReferenceDate().toJavaZonedDateTime().plusDays(8).toKotlinZonedDateTime(),
            referenceDate = getTestReferenceDate(),
            acrLevel = HuiHealthIdAcrLevel.Complete,
            activeServices = emptyList(),
            deactivatedServices = emptyList(),
            buttonLabelId = EHealthIdStringId.s_idp_settings_renew_access,
            onClick = {},
        )
        // Returning here skips building the view models, so test mode never reaches the navigator
        // or eHealthIdUiDeps.
        return
    }
    val navigator = findScreenFlowNavigator()
    // Only the access-info view model gets the navigator and stateFlowStore, since it alone
    // handles the button actions.
    val viewModel = buildReactiveState {
        eHealthIdUiDeps.accessInfoViewModel(scope, navigator, stateFlowStore)
    }
    val cardViewModel = buildReactiveState { eHealthIdUiDeps.cardViewModel(scope) }
    val directoryViewModel = buildReactiveState { eHealthIdUiDeps.servicesForLevelViewModel(scope) }
    // collectAsState recomposes this view whenever the card view model emits a new expiry date or
    // user info.
    val expiryDate by cardViewModel.expiryDate.collectAsState()
    val userInfo by cardViewModel.userInfo.collectAsState()
    // userInfo can be null, which is why kvnr and identifiedBy below use safe calls. The level and
    // insurance-card level are computed from it on every recomposition.
    val userAccessLevel = userInfo.toHuiLevel()
    // The insurance-card level decides which service names land in the active list and which in
    // the deactivated list.
    val insuranceCardLevel = userInfo.toInsuranceCardLevel()
    // The label and the click handler repeat the same comparison. Any level below Complete offers
    // the step-up action, and Complete or higher offers renewal.
    AccessInfoComponent(
        modifier = modifier,
        kvnr = userInfo?.kvnr,
        identifiedBy = userInfo?.identifiedBy,
        expiryDate = expiryDate,
        acrLevel = userAccessLevel,
        activeServices = directoryViewModel.activeServices(insuranceCardLevel),
        deactivatedServices = directoryViewModel.deactivatedServices(insuranceCardLevel),
        buttonLabelId = if (userAccessLevel < HuiHealthIdAcrLevel.Complete)
            EHealthIdStringId.s_idp_healthid_increase_access_cta
        else
            EHealthIdStringId.s_idp_settings_renew_access,
        onClick = {
            if (userAccessLevel < HuiHealthIdAcrLevel.Complete) {
                // The onClick lambda captures userAccessLevel from the current composition, so it
                // acts on the level shown when the button was drawn.
                viewModel.stepUp()
            }
            else {
                viewModel.renewAccess()
            }
        },
    )
}

/**
 * All data arrives as parameters, so test mode and live mode share this layout. referenceDate
 * defaults to the current time and is passed straight to the card.
 */
@Composable
public fun AccessInfoComponent(
    modifier: Modifier = Modifier,
    kvnr: String?,
    identifiedBy: EHealthIdUserInfo.IdentifiedBy?,
    expiryDate: ZonedDateTime?,
    referenceDate: ZonedDateTime = ZonedDateTime.now(),
    acrLevel: HuiHealthIdAcrLevel,
    activeServices: List<String>,
    deactivatedServices: List<String>,
    buttonLabelId: UiString,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.background(HuiTheme.colors.background.backgroundSecondary)) {
        // The card's arguments are positional, so their order must match EHealthIdCardComponent's
        // parameter order.
        EHealthIdCardComponent(
            kvnr,
            identifiedBy,
            expiryDate,
            referenceDate,
            acrLevel,
        )
        Column(
            modifier = Modifier.padding(start = HuiTheme.dimens.triple, end = HuiTheme.dimens.triple, bottom = HuiTheme.dimens.triple),
        ) {
            HuiText(
                modifier = Modifier.padding(bottom = HuiTheme.dimens.oneHalf),
                text = stringResource(EHealthIdStringId.s_idp_healthid_access_content_headline),
                style = HuiTheme.typography.h7,
            )

            // An empty list draws no bullet list at all. With both lists empty, only the headline
            // and the button appear below the card.
            if (activeServices.isNotEmpty()) {
                HuiBulletList(
                    bullets = activeServices,
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.one),
                    testTagPrefix = "activeServices",
                    style = HuiTheme.typography.body2,
                    icon = painterResource(R.drawable.ehealthid_checkmark_green),
                )
            }
            // This list has no bottom padding, and the button's top padding supplies the gap
            // instead.
            if (deactivatedServices.isNotEmpty()) {
                HuiBulletList(
                    bullets = deactivatedServices,
                    testTagPrefix = "deactivatedServices",
                    style = HuiTheme.typography.body2,
                    icon = painterResource(R.drawable.ehealth_id_bullet_disabled),
                )
            }

            // The test tag stays "button_renew" even when the label shows the step-up text.
            HuiButton.Secondary(
                modifier = Modifier
                    .testTag("button_renew")
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = HuiTheme.dimens.triple,
                    ),
                label = stringResource(buttonLabelId),
                onClick = onClick,
            )
        }
    }
}

/**
 * The preview renders the full AccessInfoView, so it shows whichever branch LocalTestMode selects
 * inside HuiPreviewTheme.
 */
@Composable
fun AccessInfoView_Preview() {
    HuiPreviewTheme(false) {
        AccessInfoView()
    }
}
