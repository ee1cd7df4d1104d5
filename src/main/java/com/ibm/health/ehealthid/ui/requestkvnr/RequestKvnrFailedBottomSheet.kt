/*
 * Shows the request-failed content as a bottom sheet and sets Unit as the screen result when retry
 * is pressed.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

/**
 * [HuiScreen] [RequestKvnrFailedNav]
 */
class RequestKvnrFailedBottomSheet : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        KvnrRequestFailedComponent {
            setScreenResult(Unit)
        }
    }
}
