package com.ibm.health.common.navigation.android

import android.app.Activity
import com.ibm.health.common.base.currentActivityFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Starts activities from the activity the app currently shows, as tracked by the activity
 * lifecycle callbacks.
 */
class ActivityNavigator {
    /** The activity last created, started or resumed; null before the first one. */
    val activity: StateFlow<Activity?>
        get() = currentActivityFlow

    val currentActivityOrNull: Activity?
        get() = activity.value

    val currentActivity: Activity
        get() = checkNotNull(currentActivityOrNull) { "No current activity" }

    fun startActivity(nav: IntentDestination) {
        val activity = currentActivity
        activity.startActivity(nav.toIntent(activity))
    }
}
