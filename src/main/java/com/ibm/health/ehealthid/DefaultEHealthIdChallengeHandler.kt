/*
 * Handles an eGK challenge by running it as a named navigation result flow. Each call asks the
 * dependencies for an eGK flow built from this handler's navigator, error navigator and card. It
 * passes the challenge bytes to that flow, maps the result through `egkChallengeMapper` and shows
 * it. All of this runs inside a close-confirmation dialog, so a confirmed close ends the flow with
 * `BackNavigationException`.
 */
package com.ibm.health.ehealthid

import com.ibm.health.common.egk.Egk
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.egk.ui.EgkNavigator
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.ui.navigation.runWithCloseConfirmationDialog
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.EHealthIdChallengeResult
import com.ibm.health.ehealthid.core.EgkEHealthIdChallengeHandler

internal class DefaultEHealthIdChallengeHandler(
    private val navigator: EgkNavigator,
    private val dependencies: BaseEHealthIdDependencies,
    private val errorNavigator: EgkErrorNavigator,
    private val egk: Egk
) : EgkEHealthIdChallengeHandler {

    override fun handleChallenge(data: ByteArray): ResultNav<EHealthIdChallengeResult> =
        FlowResultNav("defaultHandleChallenge") {
            // Closing the flow after confirmation navigates back
            runWithCloseConfirmationDialog(navigator, { throw BackNavigationException() }) {
                flow.handleChallenge(data).map(egkChallengeMapper).show()
            }
        }

    /**
     * This is a getter, so `dependencies.egkFlow` is called again on every access and no flow
     * instance is stored in this handler.
     */
    private val flow
        get() = dependencies.egkFlow(navigator, errorNavigator, egk)
}
