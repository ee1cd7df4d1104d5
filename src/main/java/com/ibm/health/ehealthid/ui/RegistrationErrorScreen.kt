/*
 * Draws a warning status page from the ids held in a RegistrationErrorNav and turns each tap into
 * an IdentificationFailedResult. The primary action reports GetInTouch, while the close action and
 * the secondary close button both report Close.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.ui.asyncidentification.IdentificationFailedResult
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.components.HuiSupportLinkData
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_close
import uistrings.com.ibm.health.ehealthid.s_idp_url_force_update_support_service

class RegistrationErrorScreen(
    private val args: RegistrationErrorNav,
) : HuiScreenWithResult<IdentificationFailedResult> {

    @Composable
    override fun Content() {
        // The support link is built only when supportTextId is non-null, and it always points at
        // the force-update support URL, whatever text it shows. For example, a nav created without
        // supportTextId passes null as supportLinkData, so no link is given.
        HuiStatusComponent(
            titleId = args.titleId,
            primaryTitleId = args.infoTitleId,
            primaryTextId = args.infoTextId,
            headerIconId = R.drawable.ehealthid_ic_warning_outlined,
            secondaryButtonLabelId = EHealthIdStringId.s_idp_common_close,
            supportLinkData = args.supportTextId?.let { supportTextId ->
                HuiSupportLinkData(
                    supportLinkTextId = supportTextId,
                    supportUrlId = EHealthIdStringId.s_idp_url_force_update_support_service
                )
            },
            primaryAction = {
                setScreenResult(IdentificationFailedResult.GetInTouch)
            },
            closeAction = {
                setScreenResult(IdentificationFailedResult.Close)
            },
            secondaryAction = {
                setScreenResult(IdentificationFailedResult.Close)
            }
        )
    }
}
