/*
 * Parcelable destination that builds the TAN-letter success screen and yields Unit.
 */
package com.ibm.health.ehealthid.ui.tan

import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlin.Unit
import kotlinx.parcelize.Parcelize

@Parcelize
class TanLetterRequestedSuccessNav : ComposeNavWithResult<Unit>() {
    override fun build() = TanLetterRequestedSuccessScreen()
}
