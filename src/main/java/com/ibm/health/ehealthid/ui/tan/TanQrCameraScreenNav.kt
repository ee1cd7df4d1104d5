/*
 * Parcelable destination that builds the QR camera screen, whose result is the scanned String.
 */
package com.ibm.health.ehealthid.ui.tan

import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class TanQrCameraScreenNav :
    ComposeNavWithResult<String>() {
    override fun build() = TanQrCameraScreen()
}
