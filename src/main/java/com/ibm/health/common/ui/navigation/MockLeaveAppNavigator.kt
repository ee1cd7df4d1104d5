/*
 * LeaveAppNavigator stub returning a FlowResultNav named leaveAppDialog whose block always yields
 * Continue.
 */
package com.ibm.health.common.ui.navigation

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.annotations.Continue

class MockLeaveAppNavigator : LeaveAppNavigator {
    override suspend fun leaveAppDialog(): ResultNav<Abortable> {
        return FlowResultNav("leaveAppDialog") {
            Continue
        }
    }
}
