/*
 * Holds two composable lambdas built once as object fields. One draws a primary retry button. The
 * other renders BulletsStatusComponent for the used-user-data error, with three checkmarked bullet
 * points and that button at the bottom. The second lambda reads the first field only when it is
 * composed, so it always places the same shared button instance. Every callback is empty, so
 * neither closing nor tapping the button does anything.
 */
package com.ibm.health.ehealthid.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_postident_retry_cta
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_bullet_point_one
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_bullet_point_three
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_bullet_point_two
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_text_2
import uistrings.com.ibm.health.ehealthid.s_idp_registration_used_user_data_error_title

object `ComposableSingletons$BulletsStatusComponentKt` {
    /**
     * Bottom padding of dimens.triple keeps the button off the lower edge of whatever layout
     * places it.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        HuiButton.Primary(
            text = stringResource(EHealthIdStringId.s_idp_postident_retry_cta),
            modifier = Modifier.padding(bottom = HuiTheme.dimens.triple),
            onClick = {}
        )
    }

    /**
     * Every text argument is a string id rather than a resolved string. The order of the list,
     * one, two, three, sets the order in which the bullets appear.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        BulletsStatusComponent(
            headerStringComponent = EHealthIdStringId.s_idp_registration_used_user_data_error_header_title,
            closeAction = {},
            title = EHealthIdStringId.s_idp_registration_used_user_data_error_title,
            text1 = EHealthIdStringId.s_idp_registration_used_user_data_error_text,
            text2 = EHealthIdStringId.s_idp_registration_used_user_data_error_text_2,
            icon = R.drawable.ehealthid_account_not_found,
            bulletStringComponents = listOf(
                EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_one,
                EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_two,
                EHealthIdStringId.s_idp_registration_used_user_data_error_bullet_point_three
            ),
            bulletIcon = R.drawable.ehealthid_checkmark_green,
            bottomButton = `lambda-1`
        )
    }
}
