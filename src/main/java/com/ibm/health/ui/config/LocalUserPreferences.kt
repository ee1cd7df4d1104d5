/*
 * Declares the preferences contract for error-reporting consent and per-hint deactivation, exposed
 * as flows callers can observe or set.
 */
package com.ibm.health.ui.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface LocalUserPreferences {

    val errorReportingConsentGranted: StateFlow<Boolean>

    fun hintWithIdDeactivated(hintId: String): MutableStateFlow<Boolean>

    suspend fun shouldRequestErrorReportingConsent(): Boolean

    val errorReportingHintSeen: MutableStateFlow<Boolean>
}
