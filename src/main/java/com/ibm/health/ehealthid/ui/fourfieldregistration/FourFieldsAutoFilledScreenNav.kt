/*
 * Carries the four prefilled fields as a Parcelable bottom-sheet destination whose result type is
 * Unit. It builds the confirmation screen from itself, so the screen reads those fields through
 * its args.
 */
package com.ibm.health.ehealthid.ui.fourfieldregistration

import android.os.Parcelable
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class FourFieldsAutoFilledScreenNav(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: FlexibleDateTime.LocalDate,
    val insuranceNumber: String,
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav, Parcelable {
    override fun build() = FourFieldsAutoFilledScreen(this)
}
