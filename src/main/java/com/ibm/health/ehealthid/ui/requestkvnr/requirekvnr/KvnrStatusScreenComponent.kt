/*
 * Builds a KVNR status screen by filling HuiStatusComponent's title, close action, header icon and
 * primary button, and by placing an info section, an optional help button and an optional support
 * link in its primary info slot. Every parameter has a default, and a null help label or null
 * support data hides that element. The three previews call the same component with different mixes
 * of parameters to show its layouts.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.ibm.health.common.utils.TestUiString
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.requestkvnr.profile.KvnrHelpTextButton
import com.ibm.health.ui.components.HuiInfoSectionComponent
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.components.HuiSupportLinkData
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_contact_link
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_contact_link_url

/**
 * Only titleId, iconRes, primaryLabelId and primaryAction are handed straight to
 * HuiStatusComponent, while the text, help and link inputs are composed here inside the slot. The
 * two actions default to empty lambdas, so callers can leave them out.
 */
@Composable
fun KvnrStatusScreenComponent(
    titleId: UiString? = null,
    titleAction: (() -> Unit)? = null,
    @DrawableRes iconRes: Int? = null,
    primaryAction: () -> Unit = {},
    primaryLabelId: UiString? = null,
    infoAction: () -> Unit = {},
    infoButtonLabelId: UiString? = null,
    textId: UiString? = null,
    subtitleId: UiString? = null,
    supportLinkData: HuiSupportLinkData? = null
) {
    // titleAction is passed on as closeAction. Inside the slot the info section comes first with a
    // triple bottom gap, and the help button and link follow in a full-width column.
    HuiStatusComponent(
        titleId = titleId,
        closeAction = titleAction,
        headerIconId = iconRes,
        primaryInfoSlot = {
            HuiInfoSectionComponent(
                modifier = Modifier.padding(top = HuiTheme.dimens.zero, bottom = HuiTheme.dimens.triple),
                textId = textId,
                subTextId = subtitleId,
                textAlign = TextAlign.Left,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = HuiTheme.dimens.double),
            ) {
                // The button depends only on the label: passing infoAction without
                // infoButtonLabelId shows nothing, so that action is never reachable.
                infoButtonLabelId?.let {
                    KvnrHelpTextButton(
                        modifier = Modifier
                            .huiTestTag("KVNRStatusScreenContentInfo")
                            .align(Alignment.Start),
                        label = infoButtonLabelId,
                        onInfoAction = infoAction
                    )
                }
                // The support link is only shown when a non-empty URL is configured
                if (supportLinkData != null && stringResource(supportLinkData.supportUrlId).isNotEmpty()) {
                    // The URL resource is resolved again here after the check above, so the
                    // displayed link always matches the value that passed the non-empty test.
                    HuiLinkButton.Url(
                        text = stringResource(supportLinkData.supportLinkTextId),
                        link = stringResource(supportLinkData.supportUrlId),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .huiTestTag("KVNRStatusScreenContentUrl")
                    )
                }
            }
        },
        primaryButtonLabelId = primaryLabelId,
        primaryAction = primaryAction,
    )
}

@Composable
fun KvnrScreenContent_KvnrAutomaticProcessDisabledScreen_Preview() = HuiPreviewTheme {
    // This preview gives no icon and no primary label, and its help label and support data are
    // set, so it shows the help button and the support link.
    KvnrStatusScreenComponent(
        titleId = TestUiString("Leider keine Abholung über\ndie eGK möglich"),
        textId = TestUiString("Es ist Ihnen leider nicht möglich Ihre KVNR über die eGK zu beziehen."),
        subtitleId = TestUiString("Warum kann ich keinen Abholprozess starten?"),
        supportLinkData = HuiSupportLinkData(
            EHealthIdStringId.s_idp_kvnr_contact_link,
            EHealthIdStringId.s_idp_kvnr_contact_link_url,
        ),
        infoAction = {},
        infoButtonLabelId = TestUiString("Was ist das genau?")
    )
}

@Composable
fun KvnrScreenContent_KvnrStatusRequestInProgressScreen_Preview() = HuiPreviewTheme {
    // Here textId is null, so the info section receives only the subtitle, and with no help label
    // or support data the slot below it stays empty.
    KvnrStatusScreenComponent(
        iconRes = R.drawable.ehealthid_checkmark_circle,
        titleId = TestUiString("Die Tokenbestellung in\ndes Telefones Client"),
        subtitleId = TestUiString("Der Prozess Aktizierung/ Pruefung/ Pruefung ist bereits erfolgt."),
        primaryLabelId = TestUiString("ZUR ÜBERSICHT"),
    )
}

@Composable
fun KvnrScreenContent_KvnrRequestNotAllowedScreen_Preview() = HuiPreviewTheme {
    // The explicit empty primaryAction behaves the same as the default, and this layout shows the
    // warning icon with both text and subtitle.
    KvnrStatusScreenComponent(
        primaryAction = { },
        iconRes = R.drawable.ehealthid_exclamation_mark_circle,
        subtitleId = TestUiString("Sollte das Problem weiterhin bestehen,\nkontaktieren Sie bitte den App Support."),
        textId = TestUiString("Vielen Dank für Ihren Auftrag.\nEs kann zu Verzögerungen beim\nAbrufen kommen."),
        titleId = TestUiString("Wählen Sie bitte nicht dauerhaft\naktualisieren!"),
        primaryLabelId = TestUiString("Okay"),
    )
}
