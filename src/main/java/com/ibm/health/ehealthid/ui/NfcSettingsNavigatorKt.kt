/*
 * Makes a suspend block wait until NFC is enabled, and shows the enabling hint overlay while NFC
 * is off. A derived flag is true while the isFlowActive flag passed to the block is true and NFC
 * is disabled. A background job watches this flag: collectLatest keeps the hint open while the
 * flag is true and closes it when the flag turns false.
 */
package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.ScreenFlowCancellationException
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.common.utils.isNfcEnabled

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/** Runs [block] once NFC is enabled, showing the enabling hint for as long as NFC stays disabled. */
suspend fun <T> NfcSettingsNavigator?.withNfcHint(
    nfcProvider: NfcProvider,
    block: suspend MutableStateFlow<Boolean>.() -> T,
): T {
    // With no navigator the hint cannot be shown, so the block runs at once with a new flag set to
    // true.
    val nav = this ?: return MutableStateFlow(true).block()
    return coroutineScope {
        val isFlowActive = MutableStateFlow(true)
        val shouldShowHint = derived { get(isFlowActive) && !get(nfcProvider.isNfcEnabled) }
        val job = async {
            shouldShowHint.collectLatest { shouldShowHint ->
                if (shouldShowHint) {
                    try {
                        nav.nfcEnablingHint().run {
                            showWhile {
                                awaitCancellation()
                            }
                        }
                    } catch (e: ScreenFlowCancellationException) {
                        // If the user dismisses the hint, the whole scope is cancelled, which
                        // stops both the wait and the block.
                        this@coroutineScope.cancel(e)
                    }
                }
            }
        }
        // Blocks until NFC turns on, because isFlowActive is still true here.
        shouldShowHint.filter { !it }.first()
        block(isFlowActive).also {
            job.cancel()
        }
    }
}
