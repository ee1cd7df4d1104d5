/*
 * Shows a full-screen status view asking the user to update the app, with everything variable
 * taken from the ForcedAppUpdateNav that built it. The primary button passes the nav's Play Store
 * URL to openDeepLink. The support link pairs a fixed label with the nav's customer support
 * UiString. A close action exists only when the nav marks the screen closable, so an unclosable
 * nav leaves the user with just the update button and the support link.
 */
package com.ibm.health.ehealthid.ui.forcedupdate

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.common.utils.openDeepLink
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ui.components.HuiStatusComponent
import com.ibm.health.ui.components.HuiSupportLinkData
import com.ibm.health.ui.navigation.HuiScreenWithResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_forced_update_fullscreen_alert_cta_android
import uistrings.com.ibm.health.ehealthid.s_idp_forced_update_fullscreen_alert_support_link
import uistrings.com.ibm.health.ehealthid.s_idp_forced_update_fullscreen_alert_text
import uistrings.com.ibm.health.ehealthid.s_idp_forced_update_fullscreen_alert_title

/**
 * The nav object is the screen's only state, and its Unit result type matches the nav's
 * ComposeNavWithResult<Unit>.
 */
class ForcedUpdateScreen(private val args: ForcedAppUpdateNav) : HuiScreenWithResult<Unit> {

    /**
     * Title, body text, button label, icon and support label are fixed resources; only the two
     * URLs and the closable flag change between navs.
     */
    @Composable
    override fun Content() {
        // closeAction gets a callback only when isClosable is true; otherwise it is null, so the
        // screen offers no close action and leaves the store button and support link.
        HuiStatusComponent(
            EHealthIdStringId.s_idp_forced_update_fullscreen_alert_title,
            closeAction = if (args.isClosable) { { triggerCloseAction() } } else null,
            primaryTextId = EHealthIdStringId.s_idp_forced_update_fullscreen_alert_text,
            headerIconId = R.drawable.ehealthid_forced_update,
            primaryButtonLabelId = EHealthIdStringId.s_idp_forced_update_fullscreen_alert_cta_android,
            primaryAction = { openDeepLink(args.playStoreUrl) },
            supportLinkData = HuiSupportLinkData(
                EHealthIdStringId.s_idp_forced_update_fullscreen_alert_support_link,
                args.customerSupportUrl
            ),
        )
    }

}
