/*
 * Sealed result type for email verification, so `when` checks over its implementations can be
 * exhaustive.
 */
package com.ibm.health.ehealthid.ui.email

sealed interface VerifyEmailResult
