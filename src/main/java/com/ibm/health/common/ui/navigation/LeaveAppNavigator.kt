package com.ibm.health.common.ui.navigation

import com.ibm.health.common.annotations.Abortable

/**
 * Interface for leaving the app.
 */
interface LeaveAppNavigator {
    /**
     * Leave app dialog that shows up to confirm that the user wants to leave the app.
     */
    suspend fun leaveAppDialog(): ResultNav<Abortable>
}
