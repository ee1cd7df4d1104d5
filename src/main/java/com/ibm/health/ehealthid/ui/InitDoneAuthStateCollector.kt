package com.ibm.health.ehealthid.ui

import com.ibm.health.common.navigation.android.ActivityNavigator
import com.ibm.health.ehealthidpar.core.EHealthIdAuthState
import com.ibm.health.ui.util.startLauncherActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** Starts the launcher activity once the user is logged out. */
internal class InitDoneAuthStateCollector(private val activityNavigator: ActivityNavigator) {

    /**
     * Only LoggedOut acts: it suspends until the navigator has a current activity, then starts the
     * launcher once from it.
     */
    suspend fun collect(state: EHealthIdAuthState) {
        // The trailing let makes the when an expression, so the compiler forces every state to be
        // handled.
        when (state) {
            // If the user is still in progress to logging in or already logged in -
            // don't do anything.
            is EHealthIdAuthState.InProgress,
            is EHealthIdAuthState.LoggedIn -> {
            }
            // If the user is logged out - wait for the current activity and start the launcher activity from it.
            EHealthIdAuthState.LoggedOut -> activityNavigator
                .activity
                .filterNotNull()
                .first()
                .startLauncherActivity()
        }.let { }
    }
}
