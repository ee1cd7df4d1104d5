/*
 * Wires the start-of-process component to navigation. The info action pushes another nav that
 * carries a more-information URL resource id, and dismissing sets this screen's Unit result.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable

import com.ibm.health.common.ui.navigation.ScreenNavigator
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator
import com.ibm.health.ui.navigation.setScreenResult

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_url_kvnr_info_bottom_sheet_more_info

/**
 * Start of the KVNR request process; sets the screen result on confirmation.
 */
class RequestKvnrStartProcessBottomSheet : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // The navigator is typed to Unit to match this screen's result type.
        val screenNavigator: ScreenNavigator<Unit> = getScreenNavigator()
        // The URL is passed as a string resource id, not as resolved text.
        StartKvnrProcessComponent(
            onInfoAction = { screenNavigator.push(RequestKvnrHealthInsuranceInfoNav(moreInformationUrl = EHealthIdStringId.s_idp_url_kvnr_info_bottom_sheet_more_info)) },
            onDismiss = { setScreenResult(Unit) }
        )
    }
}
