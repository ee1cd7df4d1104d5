/*
 * A parcelable navigation entry builds the QR camera screen, whose result is the scanned String.
 */
package com.ibm.health.ehealthid.ui.fourfieldregistration

import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class FourFieldsRegistrationQrCameraScreenNav : ComposeNavWithResult<String>() {
    override fun build() = FourFieldsRegistrationQrCameraScreen()
}
