package com.ibm.health.ehealthid.core.pushnotification

import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.common.utils.preferences.delegateBoolean
import com.ibm.health.ehealthid.EHealthIdConfig

/**
 * Stores in preferences whether the push notification explanation has been shown and determines
 * whether it should be shown.
 *
 * @property preferences preferences where the flag is saved.
 * @property config EHealthId config that defines whether push notification requests are enabled.
 */
class ShouldShowPushNotificationUseCase(
    preferences: Preferences,
    private val config: EHealthIdConfig,
) {

  /**
   * Whether push notification explanation has already been shown to user.
   */
  private var didShowPushNotificationExplanation: Boolean by
            preferences.delegateBoolean(SHOULD_SHOW_PUSH_NOTIFICATION_KEY, false)

  /**
   * Return true if the push notification explanation has not been shown yet
   * and push notification requests are enabled.
   *
   * @return True if the push notification explanation has not been shown yet
   * and push notification requests are enabled.
   */
  fun shouldShowPushNotification(): Boolean {
    // The config switch overrides the stored flag: when disabled this is false even if never
    // shown.
    return !didShowPushNotificationExplanation && config.isPushNotificationsRequestEnabled
  }

  /**
   * Marks the push notification explanation as shown.
   */
  fun didShowPushNotification() {
    // Persisted, so the explanation is not offered again later; nothing here resets it.
    didShowPushNotificationExplanation = true
  }

  companion object {
    /**
     * Changing this key orphans the stored flag, so the explanation would show again.
     */
    private const val SHOULD_SHOW_PUSH_NOTIFICATION_KEY = "shouldShowPushNotification"
  }
}
