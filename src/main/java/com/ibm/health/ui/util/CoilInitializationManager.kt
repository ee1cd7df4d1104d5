/*
 * Installs the app-wide Coil image loader once. Later calls to initCoil return early because the
 * flag is already set.
 */
package com.ibm.health.ui.util

import android.app.Application
import coil.Coil

object CoilInitializationManager {
    private var isInitialized = false

    fun initCoil(application: Application) {
        if(isInitialized) return
        Coil.setImageLoader(IBMCoilFactory(application))
        isInitialized = true
    }
}
