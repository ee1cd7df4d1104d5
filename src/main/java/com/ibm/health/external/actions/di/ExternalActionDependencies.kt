/*
 * Holds the module's two shared services, each built lazily on first access from the base Android
 * application and the plugin registry.
 */
package com.ibm.health.external.actions.di

import com.ibm.health.common.base.baseAndroidDeps
import com.ibm.health.common.plugin.pluginDeps
import com.ibm.health.external.actions.ExternalActionCoordinator
import com.ibm.health.external.actions.notification.PushNotificationManager

internal class ExternalActionDependencies {

    val pushNotificationManager by lazy { PushNotificationManager(baseAndroidDeps.application) }
    val externalActionCoordinator by lazy { ExternalActionCoordinator(pluginDeps.registry) }
}
