/*
 * Turns a list of pending authentications into a bottom sheet where each entry can be permitted
 * one at a time. Each item becomes a list entry whose button calls onPermit with that same item,
 * while closeAction and onDenyAll go straight to the sheet's close and footer controls. The
 * component keeps no state. It reads the list on each composition, so the caller must update the
 * list for a permitted entry to disappear.
 */
package com.ibm.health.ehealthid.ui.pendingauthentications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.datetime.BaseDate
import com.ibm.health.common.datetime.Month
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.list.HuiButtonListEntry
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.localParentTestTag
import com.ibm.health.ui.compose.utils.stringResource

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_permit
import uistrings.com.ibm.health.ehealthid.s_idp_services_login_confirmation_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_services_login_confirmation_text
import uistrings.com.ibm.health.ehealthid.sekt_idp_consent_health_hervice_bs_cancel_all

/**
 * Lists every pending authentication, each with its own permit button, and puts one deny-all
 * action in the footer. onDenyAll defaults to doing nothing. With an empty list, only the
 * explanatory text and the footer appear.
 */
@Composable
internal fun PendingAuthenticationsBottomSheetComponent(
    pendingAuthentications: List<PendingAuthentication>,
    onPermit: (PendingAuthentication) -> Unit,
    onDenyAll: () -> Unit = {},
    closeAction: () -> Unit,
) {
    // No primary button text or action is passed here. Permitting happens on each entry rather
    // than in the footer.
    HuiBottomSheet(
        title = stringResource(EHealthIdStringId.s_idp_services_login_confirmation_header_title),
        closeAction = closeAction,
        secondaryButtonText = stringResource(EHealthIdStringId.sekt_idp_consent_health_hervice_bs_cancel_all),
        onSecondaryAction = onDenyAll,
    ) {
        // The outer column wraps a single inner column with the same width, arrangement and
        // alignment, so the children are laid out top to bottom and aligned to the start either
        // way.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Padding is applied before defaultHorizontalPadding, so the fourfold bottom gap
                // that separates this text from the first entry sits outside the horizontal inset.
                HuiText(
                    text = stringResource(EHealthIdStringId.s_idp_services_login_confirmation_text),
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.fourfold)
                        .defaultHorizontalPadding(),
                    style = HuiTheme.typography.body1,
                )

                // Entries appear in list order. The test tag joins the parent's tag with the
                // session identifier, so two items with the same identifier get the same tag.
                // remember, keyed on onPermit and the item, keeps one click lambda per entry until
                // either of them changes. The subtitle is the created date as returned by
                // format().
                pendingAuthentications.forEach { pendingAuthentication ->
                    HuiButtonListEntry(
                        buttonText = stringResource(EHealthIdStringId.s_idp_common_permit),
                        title = pendingAuthentication.requester,
                        testTag = localParentTestTag.current + pendingAuthentication.sessionIdentifier,
                        subtitle = pendingAuthentication.created.format(),
                        onClickButton = remember(onPermit, pendingAuthentication) {
                            { onPermit(pendingAuthentication) }
                        },
                    ) {
                        // The device is optional. When it is null, its line is left out and only
                        // the session identifier is shown under the heading.
                        pendingAuthentication.device?.let { device ->
                            HuiText(text = device, style = HuiTheme.typography.body2)
                        }
                        // Always shown, and it is the same value that is appended to this entry's
                        // test tag.
                        HuiText(
                            text = pendingAuthentication.sessionIdentifier,
                            style = HuiTheme.typography.body2
                        )
                    }

                    // A divider follows every entry, including the last one.
                    Divider()
                }
            }
        }
    }
}

@Preview
@Composable
fun PendingAuthenticationsBottomSheet_Preview() {
    // The two sample entries have different session identifiers, so their test tags differ, and
    // they share one created date.
    HuiPreviewTheme {
        // onDenyAll is omitted here, so the footer button uses the no-op default.
        PendingAuthenticationsBottomSheetComponent(
            pendingAuthentications = listOf(
                PendingAuthentication(
                    device = "Device 101",
                    requester = "Requester 101",
                    sessionIdentifier = "bdefe5b2-8187-4963-b324-50a7575325b3",
                    created = BaseDate(year = 2021, month = Month.MARCH, dayOfTheMonth = 10),
                ),
                PendingAuthentication(
                    device = "Device 201",
                    requester = "Requester 202",
                    sessionIdentifier = "bdefe5b2-8187-4963-b324-50a7575325b4",
                    created = BaseDate(year = 2021, month = Month.MARCH, dayOfTheMonth = 10),
                ),
            ),
            onPermit = {},
            closeAction = {},
        )
    }
}
