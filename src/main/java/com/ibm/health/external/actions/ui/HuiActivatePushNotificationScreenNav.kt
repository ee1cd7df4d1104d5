/*
 * Parcelable navigation entry that builds the push notification activation screen, which yields a
 * Unit result.
 */
package com.ibm.health.external.actions.ui

import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
internal class HuiActivatePushNotificationScreenNav : ComposeNavWithResult<Unit>() {
    override fun build(): HuiScreenWithResult<Unit> {
        return HuiActivatePushNotificationScreen()
    }
}
