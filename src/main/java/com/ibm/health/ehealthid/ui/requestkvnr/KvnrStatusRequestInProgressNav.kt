/*
 * Navigation target for the in-progress screen that carries whether to show a close button and
 * builds that screen, which returns a Unit result.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class KvnrStatusRequestInProgressNav(
    val showCloseButton: Boolean = false,
) : ComposeNavWithResult<Unit>() {

    /**
     * Passes this instance so the screen can read showCloseButton.
     */
    override fun build(): HuiScreenWithResult<Unit> {
        return KvnrStatusRequestInProgressScreen(this)
    }
}
