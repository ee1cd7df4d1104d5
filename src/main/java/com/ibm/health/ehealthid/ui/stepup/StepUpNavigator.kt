/*
 * Suspending step-up screens: the explanation watches available categories and returns a
 * StepUpCategory result.
 */
package com.ibm.health.ehealthid.ui.stepup

import com.ibm.health.common.ui.navigation.ResultNav
import kotlinx.coroutines.flow.StateFlow

interface StepUpNavigator {
    suspend fun stepUpExplanation(availableCategories: StateFlow<AvailableCategories>): ResultNav<StepUpCategory>
    suspend fun stepUpSuccess(): ResultNav<Unit>
}
