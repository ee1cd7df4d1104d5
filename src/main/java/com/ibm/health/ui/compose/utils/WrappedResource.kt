package com.ibm.health.ui.compose.utils

import android.content.res.Resources

/**
 * Resources reading the same assets and configuration as [base]; subclasses override single
 * lookups (see OverrideResources).
 */
@Suppress("DEPRECATION")
open class WrappedResource(base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration)
