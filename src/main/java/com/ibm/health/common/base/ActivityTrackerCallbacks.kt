/*
 * Publishes the latest activity to be created, started or resumed into currentActivityFlow. It
 * ignores pause, stop and destroy, so the flow keeps the last reported activity until another one
 * arrives.
 */
package com.ibm.health.common.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTrackerCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Set by AndroidDependenciesInitializer once it has tried to register, so that a repeat create
     * call does not register again.
     */
    var initialized = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityFlow.value = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityFlow.value = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityFlow.value = activity
    }

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}
}
