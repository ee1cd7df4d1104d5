/*
 * Supplies the step-up screens: one for choosing an identification category and one for success.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.ui.StepUpSuccessScreenNav
import com.ibm.health.ehealthid.ui.identificationmethod.IdentificationMethodScreenNav
import com.ibm.health.ehealthid.ui.stepup.AvailableCategories
import com.ibm.health.ehealthid.ui.stepup.StepUpCategory
import com.ibm.health.ehealthid.ui.stepup.StepUpNavigator
import kotlin.Unit
import kotlinx.coroutines.flow.StateFlow

internal class DefaultStepUpNavigator : StepUpNavigator {

    /**
     * The interface declares this suspend, yet the body builds the nav without suspending;
     * availableCategories is wrapped rather than read, so no value is taken from it here.
     */
    override suspend fun stepUpExplanation(
        availableCategories: StateFlow<AvailableCategories>
    ): ResultNav<StepUpCategory> {
        return IdentificationMethodScreenNav(availableCategories.toScreenFlowRestorable())
    }

    /**
     * Also returns at once with a fresh nav and takes no input.
     */
    override suspend fun stepUpSuccess(): ResultNav<Unit> =
        StepUpSuccessScreenNav()
}
