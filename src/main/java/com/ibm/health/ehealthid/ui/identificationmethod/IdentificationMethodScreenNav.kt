/*
 * Declares the parcelable navigation destination for choosing an identification method, returning
 * a StepUpCategory. It passes a restorable StateFlow of AvailableCategories, so the screen can
 * follow category updates.
 */
package com.ibm.health.ehealthid.ui.identificationmethod

import com.ibm.health.common.utils.Restorable
import com.ibm.health.ehealthid.ui.stepup.AvailableCategories
import com.ibm.health.ehealthid.ui.stepup.StepUpCategory
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

@Parcelize
internal class IdentificationMethodScreenNav(
    val availableCategories: Restorable<StateFlow<AvailableCategories>>
) : ComposeNavWithResult<StepUpCategory>() {

    /**
     * The screen receives this nav object and reads availableCategories from it.
     */
    override fun build() = IdentificationMethodScreen(this)
}
