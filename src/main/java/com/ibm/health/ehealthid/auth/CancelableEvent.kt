/*
 * Login event type that exposes a cancel operation for its flow.
 */
package com.ibm.health.ehealthid.auth

interface CancelableEvent : LoginEvent {
    fun cancel()
}
