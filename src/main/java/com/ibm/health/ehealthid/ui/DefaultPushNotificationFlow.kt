/*
 * Gates the push-notification request on config, asks whether it should show, passes that answer
 * to the handler, and marks it shown afterwards.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.EHealthIdConfig
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.core.pushnotification.ShouldShowPushNotificationUseCase

internal class DefaultPushNotificationFlow(
	private val shouldShowPushNotificationUseCase: ShouldShowPushNotificationUseCase,
	private val handlePushNotificationsUseCase: HandlePushNotificationsUseCase,
	private val config: EHealthIdConfig
) : PushNotificationFlow {

	override suspend fun verifyAndStart() {
		if (config.isPushNotificationsRequestEnabled.not()) {
			return
		}
		val shouldShow = shouldShowPushNotificationUseCase.shouldShowPushNotification()
		handlePushNotificationsUseCase.execute(shouldShow)
		// Marked only after execute returns, so an exception from execute leaves it unmarked.
		if (shouldShow) {
			shouldShowPushNotificationUseCase.didShowPushNotification()
		}
	}
}
