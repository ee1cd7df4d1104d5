/*
 * Wraps the given URIs in a shared-content external action and passes it to the external action
 * coordinator taken from externalActionDeps.
 */
package com.ibm.health.external.actions.share

import android.net.Uri
import com.ibm.health.external.actions.ExternalAction
import com.ibm.health.external.actions.di.externalActionDeps

/**
 * Trigger internal file share logic
 */
class InternalFileSharingUseCase {

    fun share(uris: List<Uri>) {
        val externalAction = ExternalAction.SharedContent(uris)
        externalActionDeps.externalActionCoordinator.handleExternalAction(externalAction)
    }
}
