/*
 * Shows a status screen for a failed four-field verification and reports the user's choice as an
 * Abortable result. All texts are fixed string ids: a title, a step label, three paragraphs and
 * two bullets. The primary button reports Continue and the secondary reports Abort through
 * setScreenResult. The screen navigates nowhere itself, so acting on either result is left to
 * whoever shows it.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue
import com.ibm.health.ehealthid.ui.components.BulletsStatusComponent
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_close
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_verification_failed_bullet_one
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_verification_failed_bullet_two
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_verification_failed_get_in_contact
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_verification_failed_text_one
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_verification_failed_text_three
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_verification_failed_text_two
import uistrings.com.ibm.health.ehealthid.s_idp_four_field_verification_failed_title
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two

/**
 * Takes no constructor arguments and holds no state, so every instance renders the same content.
 * The type argument Abortable is the result type, and each button reports one of its values.
 */
class IdentTechnicalErrorScreen : HuiScreenWithResult<Abortable> {
    @Composable
    override fun Content() {
        // The first two string ids are passed by position, while the rest are named. The bottom
        // slot stacks two buttons, with HuiTheme.dimens.triple padding below the primary one to
        // space them apart. UI tests find the buttons by the tags PrimaryButton and
        // SecondaryButton.
        BulletsStatusComponent(
            EHealthIdStringId.s_idp_four_field_verification_failed_title,
            EHealthIdStringId.s_idp_registration_step_two_of_two,
            textTitleId = EHealthIdStringId.s_idp_four_field_verification_failed_text_one,
            textId = EHealthIdStringId.s_idp_four_field_verification_failed_text_two,
            endTextId = EHealthIdStringId.s_idp_four_field_verification_failed_text_three,
            bullets = listOf(
                EHealthIdStringId.s_idp_four_field_verification_failed_bullet_one,
                EHealthIdStringId.s_idp_four_field_verification_failed_bullet_two,
            ),
            bottomSlot = {
                HuiButton.Primary(stringResource(EHealthIdStringId.s_idp_four_field_verification_failed_get_in_contact),
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.triple)
                        .huiTestTag("PrimaryButton"),
                    onClick = {
                        setScreenResult(Continue)
                    },
                )
                HuiButton.Secondary(stringResource(EHealthIdStringId.s_idp_common_close),
                    modifier = Modifier
                        .huiTestTag("SecondaryButton"),
                    onClick = {
                        setScreenResult(Abort)
                    },
                )
            },
        )
    }
}
