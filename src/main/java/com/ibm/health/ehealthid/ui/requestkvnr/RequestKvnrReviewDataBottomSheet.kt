package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

/** This bottom sheet creates a component containing information about fetched personal data */
internal class RequestKvnrReviewDataBottomSheet(val args: RequestKvnrReviewDataNav) :
    HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // The callback sets a Unit result, so the caller learns only that the component finished;
        // args.userInput is shown, never returned.
        RequestKvnrReviewDataComponent(
            args.userInput,
            { setScreenResult(Unit) },
            primaryEnabled = true
        )
    }
}
