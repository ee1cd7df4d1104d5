/*
 * Builds the PIN enrollment page inside a scrollable scaffold with a close button on the leading
 * side. The page holds an illustration, a description, an optional info card, two PIN fields and a
 * continue button. Each text arrives as a resource id and is resolved here. The two InputState
 * objects hold the PIN and its confirmation. They are not compared here, so enableSave alone
 * decides whether continue can be pressed. A weighted spacer keeps the legal links at the bottom.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ehealthid.ui.filterMaxFidoPinInput
import com.ibm.health.ui.components.HuiTopIllustration
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.input.HuiTextField
import com.ibm.health.ui.compose.component.input.huiDefaultKeyboardOptions
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_continue
import uistrings.com.ibm.health.ehealthid.s_idp_registration_define_ehealthid_first_input
import uistrings.com.ibm.health.ehealthid.s_idp_registration_define_ehealthid_second_input
import com.ibm.health.ui.compose.utils.stringResource as uiStringResource

/**
 * The PIN definition page of [EnrollPinScreen]: the PIN and its confirmation, with the texts of the
 * registration variant. Written from that screen's call; the optional top title is the step line.
 */
@Composable
fun EnrollPinComponent(
    firstInputViewModel: InputState,
    title: Int,
    descriptionText: Int,
    progressBarTitle: Int?,
    progressBarInfoText: Int?,
    illustrationId: Int,
    confirmInputViewModel: InputState,
    enableSave: Boolean,
    closeAction: () -> Unit,
    saveAction: () -> Unit,
) {
    // Android's stringResource resolves the Int ids passed in as parameters, while
    // uiStringResource resolves the EHealthIdStringId texts. The view above the title is built
    // only when progressBarTitle is non-null. The close button sits in the leading slot and calls
    // closeAction.
    HuiScrollableScaffold(
        title = stringResource(title),
        titleTopView = progressBarTitle?.let { { HuiText(stringResource(it), style = HuiTheme.typography.body1) } },
        titleTopViewAlpha = 1f,
        leading = { HuiCloseButton(tint = HuiTheme.colors.brand.onBrandBase, onClick = closeAction) },
        background = HuiTheme.colors.background.backgroundSecondary,
    ) {
        // Fills the width and adds triple spacing above and below. Children start at the top and
        // align to the start.
        Column(
            modifier = Modifier.fillMaxWidth().defaultContentPadding(top = HuiTheme.dimens.triple, bottom = HuiTheme.dimens.triple),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // illustrationId must be a drawable that painterResource can load.
            HuiTopIllustration(painter = painterResource(illustrationId))
            // descriptionText is an Android string resource id.
            HuiText(
                text = stringResource(descriptionText),
                style = HuiTheme.typography.body2,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
            )
            // The reference info card appears only when progressBarInfoText is non-null, and it
            // holds only that text.
            progressBarInfoText?.let {
                HuiInfoCard(type = HuiInfoCardType.Reference, modifier = Modifier.padding(bottom = HuiTheme.dimens.triple)) {
                    HuiText(text = stringResource(it))
                }
            }
            // Next on this field moves on to the confirmation field. Both fields share
            // filterMaxFidoPinInput, so the PIN and its confirmation are held to the same input
            // limits.
            HuiTextField(
                state = firstInputViewModel,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = uiStringResource(EHealthIdStringId.s_idp_registration_define_ehealthid_first_input),
                testTag = "enrollPinInput",
                keyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
                filter = ::filterMaxFidoPinInput,
            )
            // Done marks this as the last field. The separate test tag lets UI tests fill each
            // field on its own.
            HuiTextField(
                state = confirmInputViewModel,
                modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
                label = uiStringResource(EHealthIdStringId.s_idp_registration_define_ehealthid_second_input),
                testTag = "enrollPinConfirmationInput",
                keyboardOptions = huiDefaultKeyboardOptions.copy(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                filter = ::filterMaxFidoPinInput,
            )
            // Enabled only by enableSave. saveAction runs on click, and the matching of the two
            // entries is left to the caller.
            HuiButton.Primary(
                label = uiStringResource(EHealthIdStringId.s_idp_common_continue),
                enabled = enableSave,
                onClick = saveAction,
                modifier = Modifier.align(Alignment.CenterHorizontally).huiTestTag("EnrollPinSave"),
            )
        }
        // Takes the leftover height, so the legal links sit at the bottom when the content is
        // shorter than the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Uses the same padding as on the login screen.
        EHealthIdLegalLinks(horizontal = defaultHorizontalPadding(), vertical = HuiTheme.dimens.double)
    }
}
