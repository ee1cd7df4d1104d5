/*
 * Parcelable navigation entry for the unknown-QR-code screen that carries the identification id,
 * yields a Unit result and is marked ComposeBottomSheetNav.
 */
package com.ibm.health.ehealthid.ui.tan

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
internal class TanUnknownQrCodeScreenNav(val identificationId: String) :
    ComposeNavWithResult<Unit>(),
    ComposeBottomSheetNav {

    /**
     * Passes this nav object to the screen so it can read identificationId.
     */
    override fun build(): TanUnknownQrCodeScreen = TanUnknownQrCodeScreen(this)
}
