/*
 * Holds the process-wide EHealthIdWLDependencies, and assigning it also builds eHealthIdDeps from
 * the same config unless eHealthIdDeps was set elsewhere. Under unit tests the built one uses a
 * mock key store and in-memory preferences.
 */
@file:JvmName("EHealthIdWLDependenciesKt")

package com.ibm.health.ehealthid.config

import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.crypto.keystore.MockKeyStore
import com.ibm.health.common.utils.preferences.InMemoryPreferences
import com.ibm.health.ehealthid.EHealthIdDependencies
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.eHealthIdDepsIsInitialized

/**
 * Backing property for [eHealthIdWLDeps].
 */
private lateinit var _eHealthIdWLDeps: EHealthIdWLDependencies
/**
 * The eHealthIdDeps this setter last created, used to tell it apart from one assigned by other
 * code.
 */
private var lastAutoInitializedEHealthIdDeps: EHealthIdDependencies? = null

var eHealthIdWLDeps: EHealthIdWLDependencies
    get() = _eHealthIdWLDeps
    set(value) {
        // An eHealthIdDeps set by other code is kept and tracking stops; an unset or self-made one
        // is replaced.
        if (eHealthIdDepsIsInitialized && lastAutoInitializedEHealthIdDeps != eHealthIdDeps) {
            lastAutoInitializedEHealthIdDeps = null
        } else {
            eHealthIdDeps = if (!detectedUnitTests) {
                EHealthIdDependencies(value.config)
            } else {
                EHealthIdDependencies(
                    value.config,
                    _keyStore = lazy { MockKeyStore() },
                    _preferences = lazy { InMemoryPreferences() }
                )
            }
            lastAutoInitializedEHealthIdDeps = eHealthIdDeps
        }
        _eHealthIdWLDeps = value
    }

/**
 * Reading eHealthIdWLDeps before any assignment throws, so check this first.
 */
val eHealthIdWLDepsIsInitialized: Boolean
    get() = ::_eHealthIdWLDeps.isInitialized
