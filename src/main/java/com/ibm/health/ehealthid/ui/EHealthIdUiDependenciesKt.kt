package com.ibm.health.ehealthid.ui

import com.ibm.health.common.navigation.android.ActivityNavigator
import com.ibm.health.ehealthid.config.EHealthIdWLConfig
import com.ibm.health.ehealthid.config.EHealthIdWLDependencies
import com.ibm.health.ehealthid.config.eHealthIdWLDeps
import com.ibm.health.ehealthid.config.eHealthIdWLDepsIsInitialized
import com.ibm.health.ehealthid.ui.auth.EHealthIdPendingAuthenticationsActivity
import com.ibm.health.ehealthid.ui.auth.EHealthIdPendingAuthenticationsActivityNav
import com.ibm.health.ehealthid.ui.errors.EHealthIdErrorHandler
import com.ibm.health.ehealthid.ui.errors.SystemPinRequiredActivity
import com.ibm.health.ehealthid.ui.errors.SystemPinRequiredActivityNav
import com.ibm.health.ui.errorhandling.SharedErrorHandler
import kotlinx.coroutines.cancel

private lateinit var _eHealthIdUiDeps: EHealthIdUiDependencies

private var lastAutoInitializedWLDeps: EHealthIdWLDependencies? = null

var eHealthIdUiDeps: EHealthIdUiDependencies
    get() = _eHealthIdUiDeps
    set(deps) {
        /*
         * If WL deps are already initialized and were not created automatically by a previous
         * UI deps assignment, keep them. Otherwise create them from the UI config.
         */
        if (eHealthIdWLDepsIsInitialized && eHealthIdWLDeps != lastAutoInitializedWLDeps) {
            // WL deps were set elsewhere; forget the auto-created ones so later assignments keep
            // them.
            lastAutoInitializedWLDeps = null
        } else {
            // Throws ClassCastException if the UI config is not an EHealthIdWLConfig.
            lastAutoInitializedWLDeps = EHealthIdWLDependencies(
                deps.eHealthIdUiConfig as EHealthIdWLConfig
            ).also { eHealthIdWLDeps = it }
        }

        // Read before assigning, since afterwards the property is always initialized.
        val hasBeenInitialized = ::_eHealthIdUiDeps.isInitialized
        // Stop the previous deps' coroutines before replacing them.
        if (hasBeenInitialized) _eHealthIdUiDeps.mainScope.cancel()
        _eHealthIdUiDeps = deps

        if (!hasBeenInitialized) {
            // Register the eHealthID error handler only on the first assignment.
            SharedErrorHandler.registerErrorHandler(EHealthIdErrorHandler())
        }
        // Do all the initDone work.
        deps.initDone()
    }

/** Open the [EHealthIdPendingAuthenticationsActivity] if it isn't already opened. */
fun startPendingAuthenticationsFlowIfNotStarted(loadInitialData: Boolean) {
    // A missing or different current activity triggers a start; an already open one is not stacked
    // again.
    ActivityNavigator().apply {
        if (activity.value !is EHealthIdPendingAuthenticationsActivity)
            startActivity(EHealthIdPendingAuthenticationsActivityNav(loadInitialData))
    }
}

/** Open the [SystemPinRequiredActivity] if it isn't already opened. */
fun startSystemPinRequiredActivityIfNotStarted() {
    // Same guard: no second pin screen on top of one already shown.
    ActivityNavigator().apply {
        if (activity.value !is SystemPinRequiredActivity)
            startActivity(SystemPinRequiredActivityNav())
    }
}
