package com.ibm.health.ehealthid.ui.renewaccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import kotlin.Unit
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_done
import uistrings.com.ibm.health.ehealthid.s_idp_renew_access_fullscreen_success_text
import uistrings.com.ibm.health.ehealthid.s_idp_renew_access_fullscreen_success_title

/** A screen that tells the user that renewing access was successful.
 *
 * It has no parameters, just a button that finishes the renew access flow.
 *
 * [Content] will render a fullscreen [HuiStatusComponent] with some text and a button.
 */
class RenewAccessSuccessScreen : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Pressing done sets a Unit result and returns no data, so the caller learns only that the
        // screen finished. There is no other way to leave with a result from here.
        HuiStatusComponent(
            titleId = EHealthIdStringId.s_idp_renew_access_fullscreen_success_title,
            messageId = EHealthIdStringId.s_idp_renew_access_fullscreen_success_text,
            primaryButtonLabelId = EHealthIdStringId.s_idp_common_done,
            headerIconId = R.drawable.ehealthid_top_icon_registration_done,
            primaryAction = { setScreenResult(Unit) },
        )
    }
}

/** A preview for [RenewAccessSuccessScreen]. */
@Preview
@Composable
fun RenewAccessSuccessScreen_Preview() {
    // Uses the theme's default arguments, unlike the device-expired preview, which passes false.
    HuiPreviewTheme {
        RenewAccessSuccessScreen().Content()
    }
}
