/*
 * Exposes the tracked current activity as a read-only StateFlow.
 */
package com.ibm.health.common.base

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CurrentActivity {

    val activity: StateFlow<Activity?> = currentActivityFlow.asStateFlow()
}
