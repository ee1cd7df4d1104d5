/*
 * Asks for approval by navigating to AskGematikLevelUsageNav, whose result becomes the approval
 * result.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.AskGematikUsageApprovalNavigator
import com.ibm.health.ehealthid.ui.AskGematikUsageResult
import com.ibm.health.ehealthid.ui.stepup.AskGematikLevelUsageNav

internal class DefaultAskGematikUsageApprovalNavigator :
    AskGematikUsageApprovalNavigator {
    /**
     * Each call creates a new nav instance.
     */
    override fun askApproval(): ResultNav<AskGematikUsageResult> =
        AskGematikLevelUsageNav()
}
