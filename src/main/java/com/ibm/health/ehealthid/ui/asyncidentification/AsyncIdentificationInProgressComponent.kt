/*
 * Renders a waiting-for-identification screen as one column in a fixed order: heading,
 * explanation, the process number under its label, the validity notice and three actions. It keeps
 * no state. Each button only calls its callback, so refreshing, opening the provider and
 * cancelling are all handled by the caller.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_postident_cancel_current_process_cta
import uistrings.com.ibm.health.ehealthid.s_idp_postident_external_link_cta
import uistrings.com.ibm.health.ehealthid.s_idp_postident_process_number_text
import uistrings.com.ibm.health.ehealthid.s_idp_postident_refresh_cta
import uistrings.com.ibm.health.ehealthid.s_idp_postident_request_ask_user_to_continue_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_time_limit_info
import uistrings.com.ibm.health.ehealthid.s_idp_postident_waiting_identification_text

/**
 * Pending external identification: shows the process number and how long it stays valid, and
 * offers to continue at the provider, to refresh the status or to cancel the process.
 */
@Composable
fun AsyncIdentificationInProgressComponent(
    processNumber: String,
    validUntil: String,
    onRefresh: () -> Unit,
    onIdentify: () -> Unit,
    onCancel: () -> Unit,
) {
    // Triple padding surrounds the content, and spacedBy puts the same double gap between each of
    // the eight children.
    Column(
        modifier = Modifier.fillMaxSize().padding(HuiTheme.dimens.triple),
        verticalArrangement = Arrangement.spacedBy(HuiTheme.dimens.double),
    ) {
        HuiText(
            text = stringResource(EHealthIdStringId.s_idp_postident_request_ask_user_to_continue_title),
            style = HuiTheme.typography.h4,
        )
        HuiText(text = stringResource(EHealthIdStringId.s_idp_postident_waiting_identification_text))
        HuiText(text = stringResource(EHealthIdStringId.s_idp_postident_process_number_text))
        // The process number is shown exactly as passed, in its own style so it stands apart from
        // the label above it.
        HuiText(text = processNumber, style = HuiTheme.typography.h7)
        // validUntil goes into the localized notice unchanged, so any date formatting must happen
        // before it reaches this component.
        HuiText(text = stringResource(EHealthIdStringId.s_idp_postident_time_limit_info(validUntil)))
        // The Primary, Secondary and Text buttons give the three actions falling emphasis, with
        // continuing at the provider first and cancelling last.
        HuiButton.Primary(
            label = stringResource(EHealthIdStringId.s_idp_postident_external_link_cta),
            onClick = onIdentify,
        )
        HuiButton.Secondary(
            label = stringResource(EHealthIdStringId.s_idp_postident_refresh_cta),
            onClick = onRefresh,
        )
        HuiButton.Text(
            label = stringResource(EHealthIdStringId.s_idp_postident_cancel_current_process_cta),
            onClick = onCancel,
        )
    }
}
