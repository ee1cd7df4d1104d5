/*
 * Shows the release code sheet using the pending authentication and code taken from the nav
 * arguments. The user's choices become screen results: continuing sets Continue, cancelling sets
 * DenyAuth, and closing calls triggerCloseAction without setting a result.
 */
package com.ibm.health.ehealthid.ui.pendingauthentications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ibm.health.common.ui.navigation.triggerCloseAction
import com.ibm.health.ehealthid.ui.PendingAuthReleaseCodeResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

/**
 * A Compose bottom sheet showing the release code of a pending authentication.
 */
class ReleaseCodeBottomSheet(private val args: ReleaseCodeBottomSheetNav) :
    HuiScreenWithResult<PendingAuthReleaseCodeResult> {

    @Composable
    override fun Content() {
        // remember(this) keeps one result lambda per screen instance across recompositions, so the
        // component receives stable callbacks.
        ReleaseCodeBottomSheetComponent(
            pendingAuthentication = args.pendingAuthentication,
            releaseCode = args.releaseCode,
            onContinue = remember(this) { { setScreenResult(PendingAuthReleaseCodeResult.Continue) } },
            onCancel = remember(this) { { setScreenResult(PendingAuthReleaseCodeResult.DenyAuth) } },
            closeAction = remember { { triggerCloseAction() } }
        )
    }
}
