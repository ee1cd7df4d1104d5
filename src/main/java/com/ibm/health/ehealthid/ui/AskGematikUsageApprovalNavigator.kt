/*
 * Navigation entry that opens the approval prompt and returns its confirm or deny result.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav

interface AskGematikUsageApprovalNavigator {
    fun askApproval(): ResultNav<AskGematikUsageResult>
}
