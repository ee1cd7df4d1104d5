/*
 * Shows a card describing the current KVNR request status. KvnrStatusView gets a
 * RequestKvnrStatusViewModel, collects its kvnrStatusFlow and, based on the status, calls one of
 * several status composables or draws nothing. Every status composable fills the shared
 * KvnrStatusComponent card: an optional title, a text that can contain clickable links, and an
 * optional text button. The response's reorderPossible flag decides whether request and retry
 * buttons appear. The preview functions render the status variants inside HuiPreviewTheme.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.requestkvnr.KvnrStatus
import com.ibm.health.ehealthid.ui.eHealthIdUiDeps
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.findScreenFlowNavigator
import com.ibm.health.ui.viewmodel.buildReactiveState
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.*

@Composable
fun KvnrStatusView(modifier: Modifier = Modifier) {
    // The navigator is looked up first because the view model factory below needs it together with
    // the composition scope.
    val navigator = findScreenFlowNavigator()
    val model = buildReactiveState<RequestKvnrStatusViewModel> {
        eHealthIdUiDeps.requestKvnrViewModel(scope, navigator)
    }
    val externalLinkNavigator = HuiTheme.integrations.externalLinkNavigator()
    // The collected response can be null, and a null response has a null status, so the card is
    // not drawn until a status arrives.
    val kvnrStatusResponse by model.kvnrStatusFlow.collectAsState()

    // The null and ORDER_NOT_ALLOWED branches emit nothing, so the caller's modifier is not
    // applied and no space is taken.
    when (kvnrStatusResponse?.status) {
        null -> {
            /*Nothing*/
        }
        KvnrStatus.INITIAL_STATUS -> {
            // remember(model) keeps the same lambda instance until the model changes, so
            // recompositions pass a stable callback instead of a new one each time.
            val onButtonClick = remember(model) { { model.requestKvnr() } }
            // The response is read through a delegated property, so it cannot be smart-cast and
            // needs ?. here. A missing reorderPossible counts as false, which hides the request
            // button.
            KvnrInitialStatus(modifier, onButtonClick, kvnrStatusResponse?.reorderPossible ?: false)
        }
        KvnrStatus.ORDER_PENDING -> {
            // This is the only branch that calls requestInProgress, and its button is shown
            // without checking reorderPossible.
            val onButtonClick = remember(model) { { model.requestInProgress() } }
            KvnrOrderPending(modifier, onButtonClick)
        }
        KvnrStatus.ORDER_NOT_ALLOWED -> {
            /*Nothing*/
        }
        KvnrStatus.TECHNICAL_ERROR -> {
            val onButtonClick = remember(model) { { model.requestKvnr() } }
            KvnrTechnicalError(modifier, onButtonClick, kvnrStatusResponse?.reorderPossible ?: false)
        }
        KvnrStatus.INTERNAL_CLEARING -> {
            val phoneNumber = stringResource(EHealthIdStringId.s_idp_help_support_phone_number_value)
            // The clicked link's own string is ignored. Any link in the text dials the support
            // phone number resolved here, which is the same string id that KvnrInternalClearing
            // inserts into its text.
            val onUrlClick = remember(externalLinkNavigator, phoneNumber) { { _: String -> externalLinkNavigator.dial(phoneNumber) } }
            val onButtonClick = remember(model) { { model.requestKvnr() } }
            KvnrInternalClearing(modifier, onUrlClick, onButtonClick, kvnrStatusResponse?.reorderPossible ?: false)
        }
        KvnrStatus.EXTERNAL_CLEARING -> {
            val url = stringResource(EHealthIdStringId.s_idp_kvnr_state_error_drv_link)
            // As with dialing, the clicked URL argument is ignored and the URL resolved from
            // string resources is always opened.
            val onUrlClick = remember(externalLinkNavigator, url) { { _: String -> externalLinkNavigator.openExternalLink(url) } }
            val onButtonClick = remember(model) { { model.requestKvnr() } }
            KvnrExternalClearing(modifier, onUrlClick, onButtonClick, kvnrStatusResponse?.reorderPossible ?: false)
        }
        KvnrStatus.KVNR_BLOCKED -> {
            // The KVNR is taken from the current value of model.userInfo, not from the status
            // response. A null user info or KVNR becomes an empty string in the text.
            KvnrBlocked(modifier, model.userInfo.value?.kvnr)
        }
        KvnrStatus.KVNR_PRESENT -> {
            KvnrPresent(modifier, model.userInfo.value?.kvnr)
        }
    }
}

/**
 * Shared card layout for all KVNR states. The card type sets the visual style, defaulting to Info.
 * onButtonClick is only wired when textButton is non-null, and onUrlClick is only handed to the
 * body text.
 */
@Composable
fun KvnrStatusComponent(
    modifier: Modifier = Modifier,
    title: UiString? = null,
    type: HuiInfoCardType = HuiInfoCardType.Info,
    text: UiString,
    textButton: UiString? = null,
    onUrlClick: ((String) -> Unit)? = null,
    onButtonClick: () -> Unit
) {
    HuiInfoCard(
        type = type,
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is optional. Without it the body text starts right at the top of the card.
            if (title != null) {
                HuiText(
                    text = stringResource(title),
                    style = HuiTheme.typography.h7,
                    modifier = Modifier
                        .padding(start = HuiTheme.dimens.half, bottom = HuiTheme.dimens.oneHalf)
                        .huiTestTag("requestKvnrTitle")
                )
            }
            // The resolved text is turned into an annotated string so that links inside it can
            // call onUrlClick. A null onUrlClick is passed on unchanged.
            HuiText(
                stringResource(text).toAnnotatedString(),
                style = HuiTheme.typography.body2,
                onUrlClick = onUrlClick,
                modifier = Modifier
                    .huiTestTag("requestKvnrText")
                    .padding(start = HuiTheme.dimens.half)
            )
            // Without a button label onButtonClick is never used, so KvnrBlocked and KvnrPresent
            // pass empty lambdas.
            if (textButton != null) {
                HuiButton.Text(
                    label = stringResource(textButton),
                    align = TextAlign.Start,
                    style = HuiTheme.typography.h7,
                    onClick = onButtonClick,
                    modifier = Modifier.huiTestTag("requestKvnr")
                )
            }
        }
    }
}

@Composable
fun KvnrInitialStatus(
    modifier: Modifier,
    onButtonClick: () -> Unit,
    reorderPossible: Boolean
) {
    // The request link appears only when reorderPossible is true. Otherwise the card shows just
    // the title and text.
    KvnrStatusComponent(
        modifier = modifier,
        title = EHealthIdStringId.s_idp_kvnr_state_neutral_title,
        text = EHealthIdStringId.s_idp_kvnr_state_neutral_text,
        textButton = if (reorderPossible) EHealthIdStringId.s_idp_kvnr_request_link else null,
        onButtonClick = onButtonClick
    )
}

@Composable
fun KvnrOrderPending(
    modifier: Modifier,
    onButtonClick: () -> Unit
) {
    KvnrStatusComponent(
        modifier = modifier,
        title = EHealthIdStringId.s_idp_kvnr_state_clearing_title,
        text = EHealthIdStringId.s_idp_kvnr_state_clearing_text,
        textButton = EHealthIdStringId.s_idp_kvnr_more_info_link,
        onButtonClick = onButtonClick
    )
}

@Composable
fun KvnrTechnicalError(
    modifier: Modifier,
    onButtonClick: () -> Unit,
    reorderPossible: Boolean
) {
    // Warning card. With reorderPossible false, the user sees the error with no retry button.
    KvnrStatusComponent(
        modifier = modifier,
        type = HuiInfoCardType.Warning,
        title = EHealthIdStringId.s_idp_kvnr_state_error_technical_title,
        text = EHealthIdStringId.s_idp_kvnr_state_error_technical_text,
        textButton = if (reorderPossible) EHealthIdStringId.s_idp_kvnr_retry_link else null,
        onButtonClick = onButtonClick
    )
}

@Composable
fun KvnrInternalClearing(
    modifier: Modifier,
    onUrlClick: (String) -> Unit,
    onButtonClick: () -> Unit,
    reorderPossible: Boolean
) {
    KvnrStatusComponent(
        modifier = modifier,
        type = HuiInfoCardType.Warning,
        title = EHealthIdStringId.s_idp_kvnr_state_error_client_data_title,
        text = EHealthIdStringId.s_idp_kvnr_state_error_client_data_text(
            EHealthIdStringId.s_idp_help_support_phone_number_value
        ),
        textButton = if (reorderPossible) EHealthIdStringId.s_idp_kvnr_retry_link else null,
        onUrlClick = onUrlClick,
        onButtonClick = onButtonClick
    )
}

@Composable
fun KvnrExternalClearing(
    modifier: Modifier,
    onUrlClick: (String) -> Unit,
    onButtonClick: () -> Unit,
    reorderPossible: Boolean
) {
    KvnrStatusComponent(
        modifier = modifier,
        type = HuiInfoCardType.Warning,
        title = EHealthIdStringId.s_idp_kvnr_state_error_drv_title,
        text = EHealthIdStringId.s_idp_kvnr_state_error_drv_text,
        textButton = if (reorderPossible) EHealthIdStringId.s_idp_kvnr_retry_link else null,
        onUrlClick = onUrlClick,
        onButtonClick = onButtonClick
    )
}

@Composable
fun KvnrBlocked(
    modifier: Modifier,
    kvnr: String?
) {
    // Error card with no title and no button. A null KVNR is formatted as an empty string.
    KvnrStatusComponent(
        modifier = modifier,
        type = HuiInfoCardType.Error,
        text = EHealthIdStringId.s_idp_kvnr_state_dead_text(kvnr ?: ""),
        onButtonClick = {}
    )
}

@Composable
fun KvnrPresent(
    modifier: Modifier,
    kvnr: String?
) {
    // Success card built the same way as the blocked card, with a null KVNR shown as an empty
    // string.
    KvnrStatusComponent(
        modifier = modifier,
        type = HuiInfoCardType.Success,
        text = EHealthIdStringId.s_idp_kvnr_state_success_text(kvnr ?: ""),
        onButtonClick = {}
    )
}

@Preview
@Composable
fun RequestKvnrComponent_Preview() {
    HuiPreviewTheme(false) {
        KvnrInitialStatus(Modifier, {}, true)
    }
}

@Preview
@Composable
fun OrderPendingKvnrComponent_Preview() {
    HuiPreviewTheme(false) {
        KvnrOrderPending(Modifier, {})
    }
}

@Preview
@Composable
fun TechnicalErrorKvnrComponent_Preview() {
    HuiPreviewTheme(false) {
        // This preview passes reorderPossible as false, so it shows the error card without its
        // retry button, unlike the other reorder-capable previews.
        KvnrTechnicalError(Modifier, {}, false)
    }
}

@Preview
@Composable
fun InternalErrorKvnrComponent_Preview() {
    HuiPreviewTheme(false) {
        KvnrInternalClearing(Modifier, {}, {}, true)
    }
}

@Preview
@Composable
fun ExternalClearingKvnrComponent_Preview() {
    HuiPreviewTheme(false) {
        KvnrExternalClearing(Modifier, {}, {}, true)
    }
}

@Preview
@Composable
fun BlockedKvnrComponent_Preview() {
    HuiPreviewTheme(false) {
        // The given KVNR string is placed into the blocked-state text to show how the formatted
        // message looks.
        KvnrBlocked(Modifier, "Q987654321")
    }
}

@Preview
@Composable
fun PresentKvnrComponent_Preview() {
    HuiPreviewTheme(false) {
        KvnrPresent(Modifier, "K123456789")
    }
}
