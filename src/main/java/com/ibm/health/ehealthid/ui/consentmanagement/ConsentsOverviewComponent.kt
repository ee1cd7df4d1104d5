/*
 * Builds a Compose consent overview screen from two lists: consents given to the health ID and
 * consents granted to individual services. ConsentsOverviewComponent turns each list into a
 * Section of clickable rows through getConsentItem. Each row gets its index and the list size so
 * accessibility services can announce its position, and each click hands the matching item to the
 * caller's callback. When there are no service consents, that section instead shows an empty-state
 * message with a button that opens the app's system settings. Two previews render the screen with
 * sample data and with empty lists.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.android.utils.openAppSettings
import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.common.datetime.toFlexibleDateTime
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentItem
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdScopeConsentItem
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.component.section.Section
import com.ibm.health.ui.compose.component.section.Sections
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ComposableItem
import com.ibm.health.ui.compose.utils.stringResource


import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_health_id_overview_section_title
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_consents_health_service_date
import uistrings.com.ibm.health.ehealthid.s_idp_consents_section_title_1
import uistrings.com.ibm.health.ehealthid.s_idp_consents_section_title_2
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_empty_state_action_open_settings
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_empty_state_message
import uistrings.com.ibm.health.ehealthid.s_idp_consents_services_empty_state_title
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_general_context_a11y

/**
 * Stateless: the lists and both click callbacks come from the caller, and each row's lambda
 * captures its own item, so a click always reports the item that row was built from.
 */
@Composable
fun ConsentsOverviewComponent(
    scopeConsents: List<EHealthIdScopeConsentItem>,
    consents: List<EHealthIdConsentItem>,
    onConsentClick: (EHealthIdConsentItem) -> Unit,
    onScopeConsentClick: (EHealthIdScopeConsentItem) -> Unit
) {
    // Arguments to getConsentItem are passed by position here: consentType becomes the test tag,
    // title the row title, and grantedOn, formatted with DateFormatter.date, the accepted date. An
    // empty consents list gives a section with no rows, because no empty state is provided for it.
    val healthIdSection = Section(
        title = CommonConsentStringId.ccm_health_id_overview_section_title,
        items = consents.mapIndexed { index, item ->
            getConsentItem(
                item.consentType,
                item.title,
                item.grantedOn.format(DateFormatter.date),
                collectionItemInfo = CollectionItemInfo(
                    rowIndex = index,
                    rowSpan = consents.size,
                    columnIndex = 0,
                    columnSpan = 1
                ),
                onClickAction = {onConsentClick(item)}
            )
        },
    )

    val servicesSection = Section(
        title = EHealthIdStringId.s_idp_consents_section_title_2,
        items = if (scopeConsents.isNotEmpty()) {
            // Service rows are tagged with the consent id. Their title comes from passing
            // item.getClientName() to stringResource, and their date from issuedOn.
            scopeConsents.mapIndexed { index, item ->
                getConsentItem(
                    testTag = item.id,
                    title = stringResource(item.getClientName()),
                    acceptedDate = item.issuedOn.format(DateFormatter.date),
                    collectionItemInfo = CollectionItemInfo(
                        rowIndex = index,
                        rowSpan = scopeConsents.size,
                        columnIndex = 0,
                        columnSpan = 1
                    ),
                    onClickAction = {onScopeConsentClick(item)}
                )
            }
        }
        else {
            // The empty-state branch yields exactly one item holding a title, a message and a
            // button, separated by the theme's double spacing.
            listOf(ComposableItem {
                // The context is read here, during composition, because the onClick lambda below is
                // not composable and cannot read LocalContext.current itself.
                val context = LocalContext.current
                HuiText(text = stringResource(EHealthIdStringId.s_idp_consents_services_empty_state_title), style = HuiTheme.typography.body1)
                Spacer(Modifier.height(HuiTheme.dimens.double))
                HuiText(text = stringResource(EHealthIdStringId.s_idp_consents_services_empty_state_message), style = HuiTheme.typography.body2)
                Spacer(Modifier.height(HuiTheme.dimens.double))
                // The click runs outside composition and uses the context captured above to open
                // the app's settings page.
                HuiButton.Primary(
                    label = stringResource(EHealthIdStringId.s_idp_consents_services_empty_state_action_open_settings),
                    onClick = {
                        context.openAppSettings()
                    })
            })
        },
    )

    // The health ID section is listed before the services section, and both sit inside one
    // scrollable scaffold under a single screen title.
    HuiScrollableScaffold(title = stringResource(EHealthIdStringId.s_idp_consents_section_title_1)) {
        Sections(sections = listOf(healthIdSection, servicesSection))
    }
}

/**
 * Wraps one consent row and its divider in a ComposableItem that a Section can render. Passing a
 * null collectionItemInfo produces a row with no position semantics.
 */
@Composable
fun getConsentItem(
    testTag: String,
    title: String,
    acceptedDate: String,
    collectionItemInfo: CollectionItemInfo?,
    onClickAction: () -> Unit,
) = ComposableItem {
    // Accessibility text announcing the row position within the list
    val contextA11y = collectionItemInfo?.let {
        // The index is shifted to 1-based before formatting. rowIndex 0 with rowSpan 3 passes "1"
        // and "3", so the first of three rows is announced as position 1 of 3.
        stringResource(
            HuiCommonUiString.hui_general_context_a11y(
                (it.rowIndex + 1).toString(),
                it.rowSpan.toString()
            )
        )
    }
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        HuiNavigationRow(
            modifier = Modifier.semantics {
                // Semantics are attached only when collectionItemInfo is present. In that case the
                // position text is set as the row's contentDescription.
                collectionItemInfo?.let {
                    this.collectionItemInfo = it
                    contextA11y?.let {
                        this.contentDescription = contextA11y
                    }
                }
            },
            title = title,
            subtitle = stringResource(EHealthIdStringId.s_idp_consents_health_service_date(acceptedDate)),
            onClick = onClickAction,
            testTag = testTag
        )
        // A divider follows every row, including the last one in a section.
        HuiDivider()
    }
}

/**
 * Renders both sections filled: three health ID consents and two service consents, all sharing one
 * date parsed from an ISO-style string.
 */
@Preview
@Composable
fun ConsentsOverviewScreen_Preview() {
    // A single parsed date is reused for every sample item, so all rows show the same accepted
    // date.
    val date = "2022-08-24".toFlexibleDateTime()
    HuiPreviewTheme {
        ConsentsOverviewComponent(
            scopeConsents =
                listOf(
                    EHealthIdScopeConsentItem(
                        clientId = "1",
                        id = "1",
                        scopes = emptyList(),
                        issuedOn = date,
                        clientName = "Hawk Insurance"
                    ),
                    EHealthIdScopeConsentItem(
                        clientId = "2",
                        id = "2",
                        scopes = emptyList(),
                        issuedOn = date,
                        clientName = "Happy Guys Insurance"
                    )
                ),
            consents =
                listOf(
                    EHealthIdConsentItem(
                        consentType = "dataPrivacyConsentScreen",
                        title = "Health ID Service",
                        grantedOn = date,
                        version = "1",
                        content = "",
                        externalLink = ""
                    ),
                    EHealthIdConsentItem(
                        consentType = "dataSharingConsentScreen",
                        title = "Report provider service",
                        grantedOn = date,
                        version = "1",
                        content = "",
                        externalLink = ""
                    ),
                    EHealthIdConsentItem(
                    consentType = "tosConsentScreen",
                    title = "Terms of Service",
                    grantedOn = date,
                    version = "1",
                    content = "",
                    externalLink = ""
                    )
                ),
            onConsentClick = { },
            onScopeConsentClick = { }
        )
    }
}

/**
 * Passes two empty lists, so the services section shows its empty state and the health ID section
 * has no rows.
 */
@Preview
@Composable
fun ConsentsOverviewScreen_Empty_Preview() {
    HuiPreviewTheme {
        ConsentsOverviewComponent(
            scopeConsents = listOf(),
            consents = listOf(),
            onConsentClick = { },
            onScopeConsentClick = { })
    }
}
