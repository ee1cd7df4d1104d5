package com.ibm.health.ehealthid.auth

/**
 * A sealed interface that represents different types of events
 * that can occur during the login process.
 */
sealed interface LoginEvent: AuthEvent
