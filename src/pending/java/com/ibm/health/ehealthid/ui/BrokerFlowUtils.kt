package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.sso.SsoManager
import io.ktor.http.Url

/**
 * Runs [block] and restarts it with a fresh initial state as long as the resulting URL
 * points back to the host of the current action.
 */
internal suspend fun <A : Action> withHandledRestartRedirect(
    initialActionDetails: ActionState<A>,
    savedState: EHealthIdFlowSavedState,
    getInitialStateBlock: suspend (Url) -> ActionState<A>,
    block: suspend (
        ActionState<A>,
    ) -> String,
): String {
    // The first run goes through withClearActionScreenStateOnError just like every restart, so a
    // failure in any round is handled the same way.
    var actionDetails = initialActionDetails
    var url: String = withClearActionScreenStateOnError(savedState) {
        block(actionDetails)
    }

    // Hosts are compared only, not paths. A result on another host ends the loop. Each result on
    // the current action's host starts a new round, with no limit on the number of rounds.
    while (Url(url).host == actionDetails.url.host) {
        val nextUrl = Url(url)
        actionDetails = getInitialStateBlock(nextUrl)
        // Inner state is cleared before the rerun, so the new round does not start from the
        // previous round's screens.
        savedState.clearInnerState()
        url = withClearActionScreenStateOnError(savedState) { block(actionDetails) }
    }

    return url
}

/**
 * Handles the initial redirect and loads the first action while a loading screen is shown.
 */
internal suspend fun <A : Action> getInitialState(
    ssoManager: SsoManager,
    initialUrl: Url,
    savedState: EHealthIdFlowSavedState,
    loadingNavigator: LoadingNavigator,
    getFirstActionBlock: suspend (Url) -> A,
): ActionState<A> {
    // Handle initialization
    val url = ssoManager.handleInitialRedirect(initialUrl)

    // The loading screen covers only fetching the first action. handleInitialRedirect runs before
    // it without one.
    val action = loadingNavigator.loading().showWhile {
        getFirstActionBlock(url)
    }

    // The saved state is overwritten on every call, so after a restart it holds the newest first
    // action.
    return ActionState(initialUrl, url, action).also {
        savedState.actionState = it
    }
}
