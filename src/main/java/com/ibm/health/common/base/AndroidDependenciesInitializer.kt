/*
 * An androidx.startup initializer that marks the process as the main, non-test one. It wraps the
 * application context in BaseAndroidDependencies and stores that in baseAndroidDeps. It then hooks
 * up activity tracking once.
 */
package com.ibm.health.common.base

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

class AndroidDependenciesInitializer : Initializer<BaseAndroidDependencies> {

    override fun create(context: Context): BaseAndroidDependencies {
        // The lazy app-info values read these flags, and appVersion uses detectedUnitTests, so
        // they are set before anything else.
        isMainProcess = true
        detectedUnitTests = false

        return context.applicationContext
            .let { BaseAndroidDependencies(it) }
            .also {
                baseAndroidDeps = it
                // The flag is set even when the context is not an Application, and in that case no
                // registration happens and no later call retries it.
                if (!ActivityTrackerCallbacks.initialized) {
                    // Register callbacks to track the current activity.
                    (context as? Application)?.registerActivityLifecycleCallbacks(ActivityTrackerCallbacks)
                    ActivityTrackerCallbacks.initialized = true
                }
            }
    }

    /**
     * An empty list lets App Startup run this initializer without first running others.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No dependencies on other libraries.
        return emptyList()
    }
}
