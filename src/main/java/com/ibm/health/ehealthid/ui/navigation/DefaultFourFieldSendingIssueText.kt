/*
 * Shows the four-field sending-issue message as one text element.
 */
package com.ibm.health.ehealthid.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_sending_issue_text

/**
 * As a ColumnScope extension it is callable only within a column, even though the body uses no
 * column API.
 */
@Composable
internal fun ColumnScope.DefaultFourFieldSendingIssueText() {
    HuiText(text = stringResource(EHealthIdStringId.s_idp_four_field_sending_issue_text))
}
