/*
 * Holds the current activity, null until the lifecycle callbacks report one.
 */
package com.ibm.health.common.base

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow

internal val currentActivityFlow = MutableStateFlow<Activity?>(null)
