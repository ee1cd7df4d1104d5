/*
 * Renders the bottom sheet that starts the KVNR request: a headline, a header image, explanatory
 * text, a help link and a primary button. Callers supply two callbacks, onInfoAction for the help
 * link and onDismiss for the primary button. The sheet's own close action goes to
 * triggerCloseAction instead, so closing the sheet and pressing the primary button reach the
 * caller through different paths.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.requestkvnr.profile.KvnrHelpTextButton
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_request_kvnr_bottom_sheet_button
import uistrings.com.ibm.health.ehealthid.s_idp_request_kvnr_bottom_sheet_content
import uistrings.com.ibm.health.ehealthid.s_idp_request_kvnr_bottom_sheet_headline
import uistrings.com.ibm.health.ehealthid.s_idp_request_kvnr_bottom_sheet_info_link

@Composable
internal fun StartKvnrProcessComponent(
    onInfoAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    HuiBottomSheet(
        title = stringResource(EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_headline),
        closeAction = { triggerCloseAction() },
        primaryButtonText = stringResource(EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_button),
        primaryButtonEnabled = true,
        onPrimaryAction = onDismiss,
    ) {
        Image(
            painter = painterResource(R.drawable.ehealth_id_request_kvnr_health_insurance_number_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
        // Top padding is zero so the text follows the header image directly, and the bottom
        // padding leaves triple spacing below the column.
        Column(
            modifier = Modifier.fillMaxWidth().defaultContentPadding(
                top = HuiTheme.dimens.zero,
                bottom = HuiTheme.dimens.triple,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HuiText(
                text = stringResource(EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_content),
                style = HuiTheme.typography.body2,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.double),
            )
            KvnrHelpTextButton(
                label = EHealthIdStringId.s_idp_request_kvnr_bottom_sheet_info_link,
                onInfoAction = onInfoAction,
                modifier = Modifier.huiTestTag("KvnrHealthInsuranceNumberHelp")
                    .align(Alignment.Start)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RequestKvnrStartProcessBottomSheet_Preview() {
    HuiPreviewTheme(false) {
        // The preview passes no-op lambdas for both callbacks, so taps do nothing.
        StartKvnrProcessComponent({}, {})
    }
}
