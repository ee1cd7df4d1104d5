/*
 * Renders one consent as a navigation row with a divider below it, picking the subtitle and an
 * optional warning icon from the consent's status and update state. Optional collection item info
 * adds list position semantics, an accessibility description and an index suffix on the test tag.
 * A tap passes the consent to the caller's handler. The preview renders one row for each
 * ConsentScreenProvider data set.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentState
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.model.ConsentValidity
import com.ibm.health.common.consent.model.DATA_PRIVACY
import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.list.HuiNavigationRow
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.common.consent.CommonConsentStringId
import uistrings.com.ibm.health.common.consent.ccm_default_granted_timestamp
import uistrings.com.ibm.health.common.consent.ccm_default_revoked_timestamp
import uistrings.com.ibm.health.common.consent.ccm_update_reminder_subtitle
import uistrings.com.ibm.health.ui.common.HuiCommonUiString
import uistrings.com.ibm.health.ui.common.hui_general_context_a11y

/**
 * Shared by the preview's consent state and consent text, so both carry the same version.
 */
private const val VERSION = "1.0"

@Composable
fun ConsentListEntry(
    consent: Consent,
    state: ConsentUpdateState? = null,
    info: CollectionItemInfo? = null,
    onClick: ((Consent) -> Unit)? = null
) {
    // Falls back to an empty string when there is no creation time, so the timestamp strings below
    // still get an argument.
    val consentCreated = consent.consentState.created?.format(DateFormatter.date).orEmpty()
    // An Optional update outranks the status, so a granted consent with one shows the reminder. A
    // status other than granted or revoked leaves the subtitle empty.
    val subtitle = when {
        state is ConsentUpdateState.Optional -> stringResource(CommonConsentStringId.ccm_update_reminder_subtitle)
        consent.consentState.status == ConsentState.Status.GRANTED -> stringResource(id = CommonConsentStringId.ccm_default_granted_timestamp(consentCreated))
        consent.consentState.status == ConsentState.Status.REVOKED -> stringResource(CommonConsentStringId.ccm_default_revoked_timestamp(consentCreated))
        else -> ""
    }
    // Only an Optional update gets the warning icon. Fulfilled, Required and a null state leave
    // the row without leading content.
    val icon: Int? = when (state) {
        is ConsentUpdateState.Fulfilled, is ConsentUpdateState.Required -> {
            null
        }

        null -> {
            null
        }

        is ConsentUpdateState.Optional -> {
            com.ibm.health.ui.R.drawable.ega_ic_status_warning_exclamation_mark_small
        }
    }
    val painter = icon?.let { painterResource(id = it) }

    val title = consent.title.orEmpty()
    // The position is one-based, so rowIndex 0 with rowSpan 1 passes "1" and "1" to the string.
    val collectItemContentDescription = info?.let {
        stringResource(
            HuiCommonUiString.hui_general_context_a11y(
                info.rowIndex.plus(1).toString(),
                info.rowSpan.toString()
            )
        )
    }

    // The test tag is "consent_entry" without info, or "consent_entry_3" for rowIndex 3. The click
    // lambda is remembered per onClick and consent, and with a null onClick a tap does nothing.
    HuiNavigationRow(
        title = title,
        modifier =
        Modifier
            .semantics {
                // Without info, no collection semantics or content description are set here.
                if (info != null) {
                    collectionItemInfo = info
                    collectItemContentDescription?.let {
                        this.contentDescription = it
                    }
                }
            }
        , testTag = "consent_entry" + info?.let { "_" + it.rowIndex }.orEmpty(),
        subtitle = subtitle,
        leadingContent = painter?.let {
            {
                // The icon has a null description, and the unspecified tint keeps the drawable's
                // own colors.
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.size(HuiTheme.dimens.double),
                    tint = Color.Unspecified
                )
            }
        },
        onClick = remember(onClick, consent) { { onClick?.invoke(consent) } }
    )

    // Every entry draws a divider below its row, including the last one in a list.
    HuiDivider()
}

/**
 * Each provider data set gives one rendering with a fixed creation time and that set's status and
 * update state.
 */
@Composable
@Preview
private fun ConsentListEntryPreview(
    @PreviewParameter(ConsentScreenProvider::class)
    data: ConsentScreenProvider.Data
) {
    HuiPreviewTheme {
        val consentState = ConsentState(
            created = ZonedDateTime.parse("2023-12-20T10:08:12Z"),
            status = data.consentStatus,
            version = VERSION
        )

        // No info or onClick is passed, so the preview row has no position semantics and taps do
        // nothing.
        ConsentListEntry(
            consent = Consent(
                consentState = consentState,
                type = ConsentType.DATA_PRIVACY,
                history = listOf(),
                validity = ConsentValidity.PERMANENT,
                null,
                consentText = ConsentText.Html("", "Datenschutz", null, VERSION, null, null),
            ),
            state = data.consentUpdateState
        )
    }
}
