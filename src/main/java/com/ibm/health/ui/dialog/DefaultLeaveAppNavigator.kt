package com.ibm.health.ui.dialog

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.ui.navigation.LeaveAppNavigator
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.DialogAbortableMapper
import com.ibm.ibmhealth_ui_common.R

class DefaultLeaveAppNavigator(
    private val dialogNavigator: DialogNavigator
) : LeaveAppNavigator {

    /**
     * Asks before leaving the app. The dialog result is mapped to Abortable by
     * DialogAbortableMapper. Both buttons use the same accent color, and no neutral button is set.
     */
    override suspend fun leaveAppDialog(): ResultNav<Abortable> {
        return dialogNavigator.dialog(
            MessageDialog(
                titleRes = R.string.hui_leaving_app_title,
                messageRes = R.string.hui_leaving_app_message,
                positiveButtonText = R.string.hui_leaving_app_cta_continue,
                negativeButtonText = R.string.hui_cancel_common,
                positiveActionColor = R.color.ega_hui_brandAccent80,
                negativeActionColor = R.color.ega_hui_brandAccent80
            )
        ).map(DialogAbortableMapper)
    }
}
