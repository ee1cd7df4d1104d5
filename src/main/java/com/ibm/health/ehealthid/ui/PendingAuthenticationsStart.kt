/*
 * Prepares the stream of pending authentications before starting the flow. It can load them behind
 * a loading screen, merges them with refreshes, and exits at once when none are pending. It then
 * watches in the background and exits whenever the list later becomes empty.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.AwaitPrimaryContext
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class PendingAuthenticationsStart(
	private val flow: DefaultPendingAuthenticationsFlow,
	private val awaitPrimary: AwaitPrimaryContext<Unit>,
	private val loadInitialData: Boolean,
	private val authenticationId: String?
) {
	suspend fun run() {
		val pendingAuthenticationsFlow = if (loadInitialData) {
			// The first event is dropped and replaced by a freshly loaded list emitted at start.
			flow.pendingAuthenticationsEvents.drop(1)
				.onStart {
					val pendingAuthentications = flow.loadingNavigator
						.loading()
						.showWhile(takeOver = true) {
							flow.pendingAuthenticationsRepo.getPendingAuthentications()
						}
					emit(pendingAuthentications)
				}
		} else {
			flow.pendingAuthenticationsEvents
		}
		val pendingAuthentications = merge(
			flow.refreshedAuths,
			pendingAuthenticationsFlow
		)
			.stateIn(awaitPrimary.backgroundScope)

		// The suspending stateIn waits for the first emission, so this is the first list emitted.
		val initialPendingAuthentications = pendingAuthentications.value
		if (initialPendingAuthentications.isEmpty()) {
			if (loadInitialData) {
				flow.navigator.noAuthenticationsFound().show()
			}
			throw ExitScreenFlowException()
		}

		// Leave the flow as soon as no pending authentications remain
		awaitPrimary.launch {
			// drop(1) skips the list already checked above.
			pendingAuthentications.drop(1).collect {
				if (it.isEmpty()) {
					flow.navigator.noAuthenticationsFound().show(takeOver = true)
					throw ExitScreenFlowException()
				}
			}
		}

		flow._start(authenticationId, pendingAuthentications)
	}
}
