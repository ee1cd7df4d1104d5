/*
 * Parcelable navigation destination that carries a pending authentication and its release code and
 * declares PendingAuthReleaseCodeResult as its result type.
 */
package com.ibm.health.ehealthid.ui.pendingauthentications

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ehealthid.core.PendingAuthentication
import com.ibm.health.ehealthid.ui.PendingAuthReleaseCodeResult
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

@Parcelize
class ReleaseCodeBottomSheetNav(
    val pendingAuthentication: PendingAuthentication,
    val releaseCode : String
) : ComposeNavWithResult<PendingAuthReleaseCodeResult>(),
    ComposeBottomSheetNav {

    /**
     * Passes this destination, with both carried values, to the bottom sheet it builds.
     */
    override fun build(): ReleaseCodeBottomSheet {
        return ReleaseCodeBottomSheet(this)
    }
}
