/*
 * Shows the status page for a device reconnection that found no account: a title, an icon, a
 * subtitle, and two text blocks around three bullet points, followed by two buttons.
 * BulletsStatusComponent does the layout. This screen only supplies string ids, the drawable, the
 * close action and the button slot. Each button reports its choice through setScreenResult. The
 * result type matches the one AccountNotFoundNav declares, so whoever navigated here receives
 * Register or Cancel.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.components.BulletsStatusComponent
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_no_account_found
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_no_account_found_bullet_one
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_no_account_found_bullet_three
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_no_account_found_bullet_two
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_no_account_found_subtitle
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_no_account_found_text_one
import uistrings.com.ibm.health.ehealthid.s_idp_device_reconnection_no_account_found_text_two
import uistrings.com.ibm.health.ehealthid.s_idp_registration_register_now

/**
 * Has no constructor arguments or fields, so every instance renders the same content.
 * AccountNotFoundNav.build and the preview both create it fresh.
 */
class AccountNotFoundScreen() : HuiScreenWithResult<AccountNotFoundResult> {
    @Composable
    override fun Content() {
        // Bullets are passed as string ids in display order and left for BulletsStatusComponent to
        // resolve. The button labels below, by contrast, are resolved here with stringResource.
        // Reordering this list reorders the bullets on screen.
        val bullets = listOf(
            EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_one,
            EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_two,
            EHealthIdStringId.s_idp_device_reconnection_no_account_found_bullet_three
        )

        // closeAction calls triggerCloseAction and sets no screen result, so closing is not reported
        // as Cancel. The primary button's bottom padding of HuiTheme.dimens.triple separates it
        // from the secondary button. Tests can find the buttons by the tags "PrimaryButton" and
        // "SecondaryButton", so keep these strings stable.
        BulletsStatusComponent(
            titleId = EHealthIdStringId.s_idp_device_reconnection_no_account_found,
            iconId = R.drawable.ehealthid_account_not_found,
            closeAction = { triggerCloseAction() },
            textTitleId = EHealthIdStringId.s_idp_device_reconnection_no_account_found_subtitle,
            textId = EHealthIdStringId.s_idp_device_reconnection_no_account_found_text_one,
            endTextId = EHealthIdStringId.s_idp_device_reconnection_no_account_found_text_two,
            bullets = bullets,
            bottomSlot = {
                HuiButton.Primary(
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.triple).huiTestTag("PrimaryButton"),
                    label = stringResource(EHealthIdStringId.s_idp_registration_register_now),
                    onClick = { setScreenResult(AccountNotFoundResult.Register) },
                )

                HuiButton.Secondary(
                    modifier = Modifier.huiTestTag("SecondaryButton"),
                    label = stringResource(EHealthIdStringId.s_idp_common_cancel),
                    onClick = { setScreenResult(AccountNotFoundResult.Cancel) },
                )
            }
        )
    }
}
