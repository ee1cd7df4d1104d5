/*
 * Destination for TanSubmissionUsedUpScreen. It passes itself, including requestNewTanPossible, to
 * that screen, which reports a TanErrorResult.
 */
package com.ibm.health.ehealthid.ui.tan

import com.ibm.health.ehealthid.ui.tanstepup.TanErrorResult
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class TanSubmissionUsedUpNav(
    val requestNewTanPossible: Boolean,
) : ComposeNavWithResult<TanErrorResult>() {
    override fun build() = TanSubmissionUsedUpScreen(this)
}
