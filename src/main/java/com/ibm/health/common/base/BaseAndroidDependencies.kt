package com.ibm.health.common.base

import android.app.Application
import android.content.Context

/**
 * The application-wide Android objects, set once by [AndroidDependenciesInitializer].
 */
class BaseAndroidDependencies(val applicationContext: Context) {
    val application: Application get() = applicationContext as Application
}
