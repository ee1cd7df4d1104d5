package com.ibm.health.ehealthid.core.pushnotification

/** Handles push notifications. */
interface HandlePushNotificationsUseCase {
  /**
   * @param [shouldShowScreen] whether a screen should be shown to the user
   */
  suspend fun execute(shouldShowScreen: Boolean)
}
