package com.ibm.health.ui.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Each list element renders one page. paddingBottom is the bottom padding for the whole flow.
 */
interface LandingPageFlowFactory {

    /**
     * Provide a composable representation of a page flow.
     *
     * @param paddingBottom the bottom padding for that flow
     */
    @Composable
    fun createPageFlow(paddingBottom: Dp): List<@Composable () -> Unit>
}
