package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.ui.navigation.showWhile
import kotlinx.coroutines.CompletableDeferred

/**
 * loadingDone.await() throws if the deferred is completed exceptionally.
 */
internal suspend fun DefaultEIDFlow.showLoadingWhileDone(
    loadingDone: CompletableDeferred<Unit>
) {
    // Shows the loading screen until loadingDone completes
    loadingNavigator.loading().showWhile { loadingDone.await() }
}
