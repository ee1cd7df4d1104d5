/*
 * Carries the four identification values to the mismatch screen as a Parcelize-generated
 * Parcelable and fixes the screen's result type as Abortable.
 */
package com.ibm.health.ehealthid.ui.errors

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class FourFieldsIdentificationMismatchScreenNav(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: FlexibleDateTime.LocalDate,
    val insuranceNumber: String
) : ComposeNavWithResult<Abortable>() {
    /**
     * Hands this instance to the screen as args, which reads all four properties from it.
     */
    override fun build() = FourFieldsIdentificationMismatchScreen(this)
}
