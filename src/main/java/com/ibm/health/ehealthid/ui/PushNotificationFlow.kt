package com.ibm.health.ehealthid.ui

/**
 * Controls the push notification flow.
 */
public interface PushNotificationFlow {
    /**
     * Verifies and starts the push notification flow.
     */
    public suspend fun verifyAndStart()
}
