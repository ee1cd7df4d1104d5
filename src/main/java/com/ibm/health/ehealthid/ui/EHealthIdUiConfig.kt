/*
 * Extends the white-label eHealth ID config with UI wiring: mappers are registered at
 * construction, one lazily built auth handler serves both re-authentication and step-up, and a
 * default profile sections repository is provided. It also builds a push-notification use case
 * from the external-action dependencies and supplies a fallback Alvi challenge handler that fails
 * on any challenge.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.oidc.ReAuthHandler
import com.ibm.health.ehealthid.config.EHealthIdWLConfig
import com.ibm.health.ehealthid.core.AlviEHealthIdChallengeHandler
import com.ibm.health.ehealthid.core.EHealthIdChallengeResult
import com.ibm.health.ehealthid.core.pushnotification.HandlePushNotificationsUseCase
import com.ibm.health.ehealthid.eHealthIdDeps
import com.ibm.health.ehealthid.ui.auth.DefaultEHealthIdAuthHandler
import com.ibm.health.ehealthid.ui.notification.DefaultHandlePushNotificationsUseCase
import com.ibm.health.ehealthid.ui.profile.DefaultEHealthIdProfileSectionsRepository
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthidpar.core.EHealthIdStepUpHandler
import com.ibm.health.external.actions.di.externalActionDeps
import com.ibm.health.ui.section.SectionsRepository

abstract class EHealthIdUiConfig : EHealthIdWLConfig() {
    init {
        // Runs in the base-class initializer, before any subclass property initializers have run.
        registerMappers()
    }

    /**
     * Lazy, so eHealthIdDeps is not touched during construction. One instance backs both the
     * re-auth and the step-up handler.
     */
    private val authHandler by lazy { DefaultEHealthIdAuthHandler(eHealthIdDeps.acrLevelManager) }

    override fun reAuthHandler(): ReAuthHandler = authHandler
    override fun stepupHandler(): EHealthIdStepUpHandler = authHandler
    open val sectionsRepository: SectionsRepository = DefaultEHealthIdProfileSectionsRepository()

    /**
     * Creates a new use case on each call, reading externalActionDeps and application at call time
     * rather than at construction.
     */
    fun initializeFirebaseMessagingUseCase(): HandlePushNotificationsUseCase =
        DefaultHandlePushNotificationsUseCase(
            externalActionDeps.pushNotificationManager,
            application
        )

    open fun alviChallengeHandler(): AlviEHealthIdChallengeHandler =
        object : AlviEHealthIdChallengeHandler {
            override fun handleChallenge(challenge: ByteArray): ResultNav<EHealthIdChallengeResult> {
                // Throws IllegalStateException for every challenge, so subclasses that support
                // Alvi must override alviChallengeHandler.
                error("Alvi not supported")
            }
        }
}
