/*
 * Shows an insurance contact bottom sheet built from the resource ids in its navigation args and
 * finishes with a Unit result.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

/**
 * Bottom sheet that shows the insurance contact information and returns [Unit] when it is closed.
 */
class EHealthIdInsuranceContactBottomSheet(private val args: EHealthIdInsuranceContactBottomSheetNav) :
    HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        // Closing the sheet and pressing its primary button both set the same Unit result, so the
        // caller cannot tell which one ended it.
        EHealthIdInsuranceContactBottomSheetComponent(
            titleId = args.titleId,
            contentId = args.contentId,
            moreInfoId = args.moreInfoId,
            callUsId = args.callUsId,
            buttonLabelId = args.buttonLabelId,
            closeAction = { setScreenResult(Unit) },
            primaryAction = { setScreenResult(Unit) }
        )
    }
}
