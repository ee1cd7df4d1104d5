/*
 * Parcelable navigation args for the expired-TAN screen; build creates that screen, which reports
 * a TanErrorResult.
 */
package com.ibm.health.ehealthid.ui.tan

import com.ibm.health.ehealthid.ui.tanstepup.TanErrorResult
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

@Parcelize
class TanExpiredNav(
    val requestNewTanPossible: Boolean,
) : ComposeNavWithResult<TanErrorResult>() {
    override fun build() = TanExpiredScreen(this)
}
