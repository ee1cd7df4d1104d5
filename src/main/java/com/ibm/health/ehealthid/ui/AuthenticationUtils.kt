package com.ibm.health.ehealthid.ui

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.awaitPrimary
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.EHealthIdFailedPinAttempt
import com.ibm.health.ehealthid.core.auth.FidoOperations
import com.ibm.health.ehealthid.core.auth.FidoPinFailedException
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the pin error Message until the cool down timer finishes.
 */
public suspend fun <T> FidoOperations.withPinErrorCountdown(
    userId: String,
    loadingNavigator: LoadingNavigator,
    block: suspend (pinError: MutableStateFlow<EHealthIdFailedPinAttempt?>) -> T
): T {
    return awaitPrimary {
        // Seeds the countdown with the last stored error for this user.
        val initialError = loadingNavigator.loading().showWhile { getLastFidoPinError(userId) }
        val pinError = MutableStateFlow<EHealthIdFailedPinAttempt?>(initialError)
        // Counts the cool down time down by one every second while it is positive
        launch {
            pinError
                .filterNotNull()
                .filter { it.coolDownTimeInSeconds > 0L }
                .collectLatest {
                    delay(1000)
                    // Writing back re-emits into this same collector, so it loops until the filter
                    // stops it at zero; e.g. 3 becomes 2, 1, 0 over three seconds.
                    pinError.value = it.copy(coolDownTimeInSeconds = it.coolDownTimeInSeconds - 1)
                }
        }
        block(pinError)
    }
}

/**
 * Wraps the [FidoOperations.fidoPinAuthentication].
 * Catches the [FidoPinFailedException], sets the [failedPinAttempt] and
 * throws a [BackNavigationException].
 */
internal suspend fun <T: Action> FidoOperations.handleFidoPin(
    pin: String,
    userId: String,
    url: String,
    failedPinAttempt: MutableStateFlow<EHealthIdFailedPinAttempt?>,
    flowVariant: EHealthIdAuthFlowVariant<T>,
): T {
    // Clears any earlier error so a stale one is not shown while this attempt runs.
    failedPinAttempt.value = null
    try {
        return fidoPinAuthentication(pin, url, userId, flowVariant)
    } catch (ex: FidoPinFailedException) {
        // Set before throwing so the screen navigated back to can show the attempt and its cool
        // down.
        failedPinAttempt.value = ex.failedPinAttempt
        throw BackNavigationException()
    }
}

/**
 * Checks that the list of login options contains at least one element.
 */
public fun StateFlow<List<LoginOption>>.canUseAlternativeLoginState(): StateFlow<Boolean> {
    return derived { get(this@canUseAlternativeLoginState).isNotEmpty() }
}
