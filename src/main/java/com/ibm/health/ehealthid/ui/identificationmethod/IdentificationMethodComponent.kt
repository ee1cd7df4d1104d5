/*
 * Builds and renders the screen where a user picks an identification level for their health ID.
 * getIdentificationInfos turns the complete and extended entries of an AvailableCategories into at
 * most two IdentificationMethodInfo items. Each item carries title and subtitle string IDs, a test
 * tag, a click callback and a services text built by formatAsList. IdentificationMethodComponent
 * lays that list out in a scrollable scaffold below an intro text and the ID card, with a close
 * button in the leading slot. The preview wires both functions together with fixed service names.
 */
package com.ibm.health.ehealthid.ui.identificationmethod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.ehealthid.ui.card.EHealthIdCardComponent
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ehealthid.ui.stepup.AvailableCategories
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo.IdentifiedBy
import com.ibm.health.ui.compose.common.setSuppressInvalidTestTag
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel
import com.ibm.health.ui.compose.component.card.HuiNavigationCard
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.annotatedString
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_access_value_complete
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_access_value_extended
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_identification_option_complete
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_card_identification_option_extended
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_complete
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_extended
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_text
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_title

/**
 * Method to build a list of items
 * from a given [AvailableCategories] object
 *
 * @param availableCategories object with available categories of identification method
 * @param onExtendedClicked action to be performed in onExtendedClicked
 * @param extendedServices list of services for extended card
 * @param onCompletedClicked action to be performed in onCompletedClicked
 * @param completeServices list of services for complete card
 *
 * @return a list of [IdentificationMethodInfo]
 */
fun getIdentificationInfos(
    availableCategories: AvailableCategories,
    onExtendedClicked: () -> Unit,
    extendedServices: List<String>,
    onCompletedClicked: () -> Unit,
    completeServices: List<String>
): List<IdentificationMethodInfo> {
    // listOfNotNull drops the null branches, so the result has zero, one or two entries. Complete
    // always comes before Extended, whatever the order of the parameters. Whether an entry is
    // included depends only on the category lists, not on the services lists.
    return listOfNotNull(
        if (availableCategories.complete.isNotEmpty()) {
            // The services list is formatted into the string resource argument. With
            // completeServices of "A" and "B" the argument is "\n- A\n- B", so each service sits
            // on its own dash line. An empty list still yields the bare prefix "\n- ".
            IdentificationMethodInfo(
                title = EHealthIdStringId.s_idp_healthid_card_access_value_complete,
                subtitle = EHealthIdStringId.s_idp_healthid_card_identification_option_complete,
                testIdentifier = "Complete",
                onClickAction = onCompletedClicked,
                servicesDescription = EHealthIdStringId.s_idp_healthid_identification_activate_services_complete(
                    completeServices.formatAsList()
                )
            )
        } else null,
        if (availableCategories.extended.isNotEmpty()) {
            // Mirrors the complete entry but pairs the extended strings with onExtendedClicked and
            // extendedServices. An empty extended category drops this item even if
            // extendedServices has entries.
            IdentificationMethodInfo(
                title = EHealthIdStringId.s_idp_healthid_card_access_value_extended,
                subtitle = EHealthIdStringId.s_idp_healthid_card_identification_option_extended,
                testIdentifier = "Extended",
                onClickAction = onExtendedClicked,
                servicesDescription = EHealthIdStringId.s_idp_healthid_identification_activate_services_extended(
                    extendedServices.formatAsList()
                )
            )
        } else null
    )
}

/**
 * List formatted to string.
 * Going to be used for services list
 */
private fun List<String>.formatAsList() = joinToString(
    separator = "\n- ",
    prefix = "\n- "
)

/**
 * Shows the identification methods screen component
 *
 * @param identificationMethodInfoList [IdentificationMethodInfo] list
 * @param kvnr of the authenticated user
 * @param identifiedBy how the user was identified
 * @param expiryDate expiry date shown on the card
 * @param referenceDate date the expiry date is compared against
 * @param acrLevel of the authenticated user
 * @param closeAction action to be performed on close action
 *
 */
@Composable
fun IdentificationMethodComponent(
    identificationMethodInfoList: List<IdentificationMethodInfo>,
    kvnr: String?,
    identifiedBy: IdentifiedBy?,
    expiryDate: ZonedDateTime?,
    referenceDate: ZonedDateTime = ZonedDateTime.now(),
    acrLevel: HuiHealthIdAcrLevel,
    closeAction: () -> Unit
) {
    // referenceDate defaults to ZonedDateTime.now(), which Kotlin evaluates again on every call
    // that omits it. Each recomposition from such a caller therefore compares expiryDate against
    // the current time.
    HuiScrollableScaffold(
        title = EHealthIdStringId.s_idp_healthid_identification_activate_services_title.stringResource(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        top = HuiTheme.dimens.triple
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The intro text gets horizontal padding itself because the Column only pads the
                // top.
                HuiText(
                    text = EHealthIdStringId.s_idp_healthid_identification_activate_services_text.stringResource(),
                    modifier = Modifier.defaultHorizontalPadding(),
                    style = HuiTheme.typography.body2
                )
                // kvnr, identifiedBy and expiryDate are passed through unchanged, nulls included,
                // so EHealthIdCardComponent decides how missing values are shown.
                EHealthIdCardComponent(
                    kvnr = kvnr,
                    identifiedBy = identifiedBy,
                    expiryDate = expiryDate,
                    referenceDate = referenceDate,
                    acrLevel = acrLevel
                )
                // Draws one navigation card per list entry, in list order. Each card shows a
                // single subtitle paired with the services text, and its enabled state and click
                // action come straight from the entry. An empty list renders no cards.
                identificationMethodInfoList.forEachIndexed { index, item ->
                    HuiNavigationCard(
                        title = item.title.stringResource(),
                        testTag = item.testIdentifier,
                        modifier = Modifier
                            .semantics {
                                this.setSuppressInvalidTestTag(true)
                            }
                            .defaultHorizontalPadding(),
                        content = listOf(
                            item.subtitle.annotatedString() to item.servicesDescription.annotatedString()
                        ),
                        enabled = item.isEnabled,
                        onClick = item.onClickAction
                    )
                    // Spacing goes only between cards. With two entries, index 0 gets a spacer and
                    // index 1 does not, so nothing trails the last card. For an empty list the
                    // loop body never runs.
                    if (index < identificationMethodInfoList.size - 1) {
                        Spacer(modifier = Modifier.padding(top = HuiTheme.dimens.triple))
                    }
                }
            }
            Spacer(
                modifier = Modifier.weight(1f)
            )
            EHealthIdLegalLinks(
                horizontal = defaultHorizontalPadding(),
                vertical = HuiTheme.dimens.double
            )
        },
        background = HuiTheme.colors.background.backgroundSecondary,
        leading = {
            HuiCloseButton(
                tint = HuiTheme.colors.brand.onBrandBase,
                onClick = closeAction
            )
        }
    )
}

/**
 * Preview for the [IdentificationMethodComponent]
 */
@Preview
@Composable
fun IdentificationMethodScreen_Preview(
    @PreviewParameter(IdentificationMethodScreenPreviewProvider::class) data: AvailableCategories
) {
    // Uses the light theme only. The category data comes from
    // IdentificationMethodScreenPreviewProvider, and each value it provides renders its own
    // preview with zero, one or two cards.
    HuiPreviewTheme(darkTheme = false) {
        val availableCategories = data
        // Fixed example service names feed the services text of the extended card, and the next
        // list feeds the complete card.
        val extendedServicesList = listOf(
            "Ihre Versicherungs-App", "Belegeinreichung"
        )
        val completeServicesList = listOf(
            "Postbox", "Elektronische Patientenakte (ePA)", "E-Rezept"
        )
        // The click callbacks are empty lambdas and kvnr and expiryDate are null. The preview
        // therefore shows the card without a number or expiry, and referenceDate keeps its
        // default.
        IdentificationMethodComponent(
            identificationMethodInfoList = getIdentificationInfos(
                availableCategories = availableCategories,
                onExtendedClicked = {
                },
                extendedServices = extendedServicesList,
                onCompletedClicked = {},
                completeServices = completeServicesList
            ),
            kvnr = null,
            identifiedBy = IdentifiedBy.EGK,
            expiryDate = null,
            acrLevel = HuiHealthIdAcrLevel.Base,
            closeAction = {}
        )
    }
}
