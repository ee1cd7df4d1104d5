@file:JvmName("EHealthIdDependenciesKt")

package com.ibm.health.ehealthid

import com.ibm.health.common.crypto.preferences.EncryptedPreferences
import com.ibm.health.ehealthidpar.EHealthIdParDependencies
import com.ibm.health.ehealthidpar.eHealthIdParDeps
import com.ibm.health.ehealthidpar.eHealthIdParDepsIsInitialized
import kotlinx.coroutines.cancel

/** Accessible from Android code to check if the instance has been initialized. Can be used to determine if [eHealthIdDeps] should be set in Android */
val eHealthIdDepsIsInitialized: Boolean get() = ::_eHealthIdDeps.isInitialized

/**
 * Reading eHealthIdDeps before the first set throws UninitializedPropertyAccessException.
 */
private lateinit var _eHealthIdDeps: EHealthIdDependencies

private var lastAutoInitializedParDeps: EHealthIdParDependencies? = null

/**
 * Setting this automatically sets [eHealthIdParDeps] unless it has been set manually.
 */
var eHealthIdDeps: EHealthIdDependencies
    get() = _eHealthIdDeps
    set(value) {
        // Par deps differ from the last auto-created ones, so they were set manually: keep them
        // and stop tracking.
        if (eHealthIdParDepsIsInitialized && lastAutoInitializedParDeps != eHealthIdParDeps) {
            lastAutoInitializedParDeps = null
        } else {
            // Par deps are unset or still auto-created, so rebuild them from the new config.
            eHealthIdParDeps = EHealthIdParDependencies(value.config)
            lastAutoInitializedParDeps = eHealthIdParDeps
        }

        // Cancels the replaced instance's main scope so its coroutines do not outlive it.
        if (::_eHealthIdDeps.isInitialized) {
            _eHealthIdDeps.mainScope.cancel()
        }
        _eHealthIdDeps = value
        value.initDone()
    }

internal fun defaultPreferences(): EncryptedPreferences = EncryptedPreferences("ehealthIdStorage")
