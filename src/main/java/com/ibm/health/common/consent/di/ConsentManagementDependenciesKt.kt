/*
 * Holds the process-wide ConsentManagementDependencies instance; assigning a new one cancels the
 * previous instance's main scope first.
 */
@file:JvmName("ConsentManagementDependenciesKt")

package com.ibm.health.common.consent.di

import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber

import kotlinx.coroutines.cancel

import timber.log.Timber

private lateinit var _consentManagementDeps: ConsentManagementDependencies

/**
 * Reading before any assignment throws UninitializedPropertyAccessException, so check
 * consentManagementDepsIsInitialized first.
 */
public var consentManagementDeps: ConsentManagementDependencies
    get() = _consentManagementDeps
    set(value) {
        if (consentManagementDepsIsInitialized) {
            // Debug log of the previous scope being cancelled
            if (Lumber.enabled) {
                if (detectedUnitTests) {
                    println("cancel current scope")
                }
                Timber.d(null as Throwable?, "cancel current scope")
            }
            // Assigning the same instance again also cancels its own scope.
            _consentManagementDeps.mainScope.cancel()
        }
        _consentManagementDeps = value
    }

public val consentManagementDepsIsInitialized: Boolean
    get() = ::_consentManagementDeps.isInitialized
