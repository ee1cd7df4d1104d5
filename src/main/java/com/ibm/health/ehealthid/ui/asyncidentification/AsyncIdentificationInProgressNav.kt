/*
 * Parcelable navigation target carrying a process number and expiry; build() creates the screen,
 * which reports a PendingResult back to the caller.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class AsyncIdentificationInProgressNav(
    val processNumber: String,
    val validUntil: FlexibleDateTime
): ComposeNavWithResult<PendingResult>() {

    override fun build(): AsyncIdentificationInProgressScreen =
        AsyncIdentificationInProgressScreen(this)
}
