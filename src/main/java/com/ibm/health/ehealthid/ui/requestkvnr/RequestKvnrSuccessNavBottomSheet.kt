/*
 * Wraps KvnrRequestSuccessComponent as a result screen that reports Unit through setScreenResult
 * whenever the sheet is dismissed.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import androidx.compose.runtime.Composable
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import kotlin.Unit

class RequestKvnrSuccessNavBottomSheet : HuiScreenWithResult<Unit> {
    @Composable
    override fun Content() {
        val onDismiss = { setScreenResult(Unit) }
        KvnrRequestSuccessComponent(onDismiss = onDismiss)
    }
}
