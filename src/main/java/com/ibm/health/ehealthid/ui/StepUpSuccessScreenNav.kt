/*
 * Parcelable navigation entry whose build creates a new StepUpSuccessScreen each call, yielding a
 * Unit result.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class StepUpSuccessScreenNav: ComposeNavWithResult<Unit>() {
    override fun build(): HuiScreenWithResult<Unit> {
        return StepUpSuccessScreen()
    }
}
