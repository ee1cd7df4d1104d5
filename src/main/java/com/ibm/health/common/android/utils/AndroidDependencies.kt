/*
 * Lazily built Android helpers for the UI code. The top-level androidDeps creates the single
 * instance from the application held by baseAndroidDeps.
 */
package com.ibm.health.common.android.utils

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.ibm.health.common.base.baseAndroidDeps

/** Android objects shared by the UI code. */
class AndroidDependencies(val application: Application) {
    /** A context whose resources follow the current default locale. */
    val localeRespectingContext: Context
        get() = application.createConfigurationContext(
            Configuration(application.resources.configuration).apply { setLocale(java.util.Locale.getDefault()) },
        )

    /**
     * Gets the getter rather than a context, so each lookup builds a context with the locale that
     * is current at that moment.
     */
    val resourceProvider: ResourceProvider by lazy { ResourceProvider { localeRespectingContext } }

    val connectivityObserver: ConnectivityObserver by lazy { ConnectivityObserver(application) }
}

/**
 * Created on first access, from whatever baseAndroidDeps holds at that time.
 */
val androidDeps: AndroidDependencies by lazy { AndroidDependencies(baseAndroidDeps.application) }
