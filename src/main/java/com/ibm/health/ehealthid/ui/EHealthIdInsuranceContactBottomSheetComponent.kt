/*
 * Shows a bottom sheet with support contact details: a title, a body text, a more-info line whose
 * link string is filled into its text, and a phone paragraph that only appears when needed. Every
 * string is resolved from an id through stringResource, and each id defaults to a help-support
 * string. closeAction is passed both as the sheet's close handler and as the secondary button
 * handler, while primaryAction goes only to the primary handler.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.paragraph.HuiParagraph
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.LinkStringId
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.smartcard.components.MoreInfoComponent
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_close
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_header
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_link
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_phone_number
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_phone_number_value
import uistrings.com.ibm.health.ehealthid.s_idp_help_support_text
import uistrings.com.ibm.health.ehealthid.s_idp_url_help_support_link

/**
 * All string id parameters have defaults, so a caller only has to supply closeAction and
 * primaryAction, as the preview below does.
 */
@Composable
internal fun EHealthIdInsuranceContactBottomSheetComponent(
    titleId: UiString = EHealthIdStringId.s_idp_help_support_header,
    contentId: UiString = EHealthIdStringId.s_idp_help_support_text,
    moreInfoId: LinkStringId = LinkStringId(
        EHealthIdStringId.s_idp_help_support_link,
        EHealthIdStringId.s_idp_url_help_support_link
    ),
    callUsId: LinkStringId = LinkStringId(
        EHealthIdStringId.s_idp_help_support_phone_number,
        EHealthIdStringId.s_idp_help_support_phone_number_value
    ),
    buttonLabelId: UiString = EHealthIdStringId.s_idp_common_close,
    closeAction: () -> Unit,
    primaryAction: () -> Unit
) {
    // The cancel button shows buttonLabelId.
    HuiBottomSheet(
        title = stringResource(titleId),
        closeAction = closeAction,
        secondaryButtonText = stringResource(buttonLabelId),
        onSecondaryAction = closeAction,
        onPrimaryAction = primaryAction,
    ) {
        // Children stack top-down and start-aligned in this order: body text, more-info line,
        // phone paragraph.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // The oneHalf bottom padding separates the body text from the more-info line beneath
            // it.
            HuiText(
                text = stringResource(contentId),
                style = HuiTheme.typography.body2,
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .padding(bottom = HuiTheme.dimens.oneHalf)
            )

            // The linkId string is resolved first and passed as the only entry of values into the
            // annotated textId string; the "moreInfo" test tag lets UI tests locate this line.
            MoreInfoComponent(
                modifier = Modifier.huiTestTag("moreInfo"),
                text = stringResource(moreInfoId.textId).toAnnotatedString(values = arrayOf<Any>(stringResource(moreInfoId.linkId)))
            )
            // The phone paragraph is only shown when a number is configured
            stringResource(callUsId.linkId).takeIfNotBlank()?.let {
                // The resolved number itself becomes the value, with textId as its label; the
                // triple bottom padding spaces the last item from the sheet's bottom.
                HuiParagraph(
                    label = stringResource(callUsId.textId),
                    value = it,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.triple),
                )
            }

        }

    }

}

/**
 * Preview renders the component in the light theme with all default ids and no-op actions.
 */
@Composable
internal fun EHealthIdInsuranceContactBottomSheet_Preview() {
    HuiPreviewTheme(darkTheme = false) {
        EHealthIdInsuranceContactBottomSheetComponent(closeAction = {}, primaryAction = {})
    }
}
