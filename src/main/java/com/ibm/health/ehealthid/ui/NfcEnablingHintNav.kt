/*
 * Parcelable overlay navigation target that builds the NFC enabling hint screen and finishes with
 * a Unit result.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.navigation.android.OverlayScreen
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class NfcEnablingHintNav : ComposeNavWithResult<Unit>(), OverlayScreen {
    override fun build(): NfcEnablingHint = NfcEnablingHint()
}
