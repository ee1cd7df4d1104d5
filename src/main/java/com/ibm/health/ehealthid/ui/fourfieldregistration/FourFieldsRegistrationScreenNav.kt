/*
 * Declares the parcelable navigation destination for the four-field registration screen, shown as
 * a bottom sheet and returning a FourFieldsRegistrationResult. It carries the QR-scan flag and
 * four restorable input states, and build() hands this whole object to
 * FourFieldsRegistrationScreen.
 */
package com.ibm.health.ehealthid.ui.fourfieldregistration

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.ui.FourFieldsRegistrationResult
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
internal class FourFieldsRegistrationScreenNav(
    val qrCodeScanPossible: Boolean,
    val firstName: Restorable<InputState>,
    val lastName: Restorable<InputState>,
    val dateOfBirth: Restorable<InputState>,
    val insuranceNumber: Restorable<InputState>
) : ComposeNavWithResult<FourFieldsRegistrationResult>(), ComposeBottomSheetNav {
    override fun build() = FourFieldsRegistrationScreen(this)
}
