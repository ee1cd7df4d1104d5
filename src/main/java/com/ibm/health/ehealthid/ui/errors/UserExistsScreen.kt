/*
 * Shows a status page for identification data that is already in use. Its icon, header, title,
 * intro text, three bullet points and closing text all come from EHealthIdStringId resources, and
 * a primary button sits in the bottom slot. Closing and the button report back in different ways.
 * Closing goes through triggerCloseAction. The button, labelled with the log-in-with-health-ID
 * string, sets Unit as the screen result.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.components.BulletsStatusComponent
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_identification_data_match_failed_text_one
import uistrings.com.ibm.health.ehealthid.s_idp_registration_login_with_healthid
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_bullet_point_one
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_bullet_point_three
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_bullet_point_two
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_text_2
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_title

/**
 * Screen to explain that the given identification data already has an identification.
 */
internal class UserExistsScreen : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Bullet string IDs are passed in this order; adding a point means adding its string ID to
        // this list.
        val bullets = listOf(
            EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_one,
            EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_two,
            EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_three
        )
        // textId reuses the identification-data-mismatch text, while the title, header, bullets
        // and end text come from the used-user-data strings.
        BulletsStatusComponent(
            titleId = EHealthIdStringId.s_idp_registration_used_user_data_error_header_title,
            closeAction = { triggerCloseAction() },
            textTitleId = EHealthIdStringId.s_idp_registration_used_user_data_error_title,
            textId = EHealthIdStringId.s_idp_identification_data_match_failed_text_one,
            endTextId = EHealthIdStringId.s_idp_registration_used_user_data_error_text_2,
            iconId = R.drawable.ehealthid_account_not_found,
            bullets = bullets,
            bottomSlot = {
                HuiButton.Primary(
                    modifier = Modifier
                        .padding(bottom = HuiTheme.dimens.triple)
                        .huiTestTag("PrimaryButton"),
                    label = stringResource(EHealthIdStringId.s_idp_registration_login_with_healthid),
                    onClick = { setScreenResult(Unit) }
                )
            },
        )
    }
}
