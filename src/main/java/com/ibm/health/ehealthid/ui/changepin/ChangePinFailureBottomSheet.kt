/*
 * Shows a bottom sheet that reports a failed PIN change, with a warning icon, a failure title and
 * a retry label. The close callback dismisses the sheet without a result, while the primary
 * callback reports a Unit result through setScreenResult.
 */
package com.ibm.health.ehealthid.ui.changepin

import androidx.compose.runtime.Composable
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.R
import com.ibm.health.ehealthid.ui.components.ConfirmBottomSheetComponent
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_common_retry_cta
import uistrings.com.ibm.health.ehealthid.s_idp_change_pin_failed_title

class ChangePinFailureBottomSheet : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // Arguments are positional and follow the same order as in ChangePinSuccessComponent, so
        // the close callback must stay before the result callback.
        ConfirmBottomSheetComponent(
            R.drawable.ehealthid_ic_warning_outlined,
            stringResource(EHealthIdStringId.s_idp_change_pin_failed_title),
            stringResource(EHealthIdStringId.card_eid_common_retry_cta),
            { triggerCloseAction() },
            { setScreenResult(Unit) },
        )
    }
}
