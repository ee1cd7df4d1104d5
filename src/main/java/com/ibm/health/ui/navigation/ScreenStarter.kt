/*
 * Starts screens on a Navigator and ties coroutines to them so callers can wait for what a screen
 * returns. Each start registers a ScreenResultEntry keyed by the screen, pushes the screen and
 * builds a ScreenFlow whose scope lives as long as the screen is shown. setScreenResult and
 * setScreenFailure look the entry up by screen reference and complete its awaitable, which wakes
 * the waiting coroutine. Entries are removed in finally blocks, after which results for that
 * screen are ignored. Fragment navigators bind the scope to the matching fragment's view model,
 * compose navigators to a MainScope cancelled once the destination leaves itemsFlow.
 */
package com.ibm.health.ui.navigation

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.ensody.reactivestate.android.buildOnViewModel
import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.android.utils.waitForStarted
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.FragmentNav
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.NavigatorType
import com.ibm.health.common.navigation.android.ScreenResultEntry
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.addScreenResultEntry
import com.ibm.health.common.navigation.android.getScreenResultEntryByScreenRef
import com.ibm.health.common.navigation.android.removeScreenResultEntry
import com.ibm.health.common.navigation.android.toFragmentDestination
import com.ibm.health.common.navigation.android.fragment.ComposeBottomScreenFragmentNav
import com.ibm.health.common.navigation.android.fragment.ComposeBottomSheetFragment
import com.ibm.health.common.navigation.android.fragment.ComposeOverlayFragmentNav
import com.ibm.health.common.navigation.android.fragment.ComposeOverlayScreenFragment
import com.ibm.health.common.navigation.android.fragment.ComposeScreenFragment
import com.ibm.health.common.navigation.android.fragment.ComposeScreenFragmentNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.BackStackEntry
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.NullableResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.ScreenInfo
import com.ibm.health.common.utils.Awaitable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

fun Destination.toResultNav(): ResultNav<Unit> = AndroidResultNav(this)
fun <T> FragmentNavWithResult<T>.toResultNav(): ResultNav<T> = AndroidResultNav(this)
@Deprecated("Just use the ComposeNav directly", replaceWith = ReplaceWith("this"))
fun <T> ComposeNavWithResult<T>.toResultNav(navigator: Navigator): ResultNav<T> = this
@Deprecated("Just use the ComposeNav directly", replaceWith = ReplaceWith("this"))
fun <T> NullableComposeNavWithResult<T>.toResultNav(navigator: Navigator): NullableResultNav<T> = this

/**
 * Unlike startScreenForResult this does not suspend until a result arrives; it returns a
 * BackStackEntry at once and a coroutine in the screen's scope forwards each awaited value to
 * onResult.
 */
suspend fun <T> Navigator.pushScreen(
    screenInfo: UiScreenInfo,
    onResult: (T) -> Unit,
    onError: (Throwable) -> Unit,
): BackStackEntry {
    val entry = ScreenResultEntry(screenInfo)
    val nav = screenInfo.requireDestination()
    // The entry is registered before the screen is pushed, so a lookup by screen reference can
    // already find it while the screen appears.
    addScreenResultEntry(entry)
    push(screenInfo)
    Lumber.d { "Starting $nav" }
    val flow = createScreenFlow(nav)
    val job = flow.scope.launch {
        try {
            while (true) {
                try {
                    val value = entry.result.await {}
                    @Suppress("UNCHECKED_CAST")
                    onResult(value as T)
                } catch (e: Throwable) {
                    Lumber.d { "pushScreen: scope.isActive=${flow.scope.isActive} isActive=$isActive: Error $e for $nav" }
                    // An inactive coroutine means the screen's own scope was cancelled, so the
                    // screen is gone and this is reported as back navigation; a
                    // CancellationException raised while still active is passed on unchanged.
                    if (e is CancellationException && !isActive) {
                        onError(BackNavigationException(e))
                    } else {
                        onError(e)
                    }
                    // Only this rethrow leaves the loop, which lets the finally remove the entry;
                    // every other error is reported and the loop waits again.
                    if (e is CancellationException && !isActive) {
                        throw e
                    }
                }
            }
        } finally {
            removeScreenResultEntry(entry)
        }
    }

    return AndroidBackStackEntry(
        navigator = this,
        screenInfo = screenInfo,
        screenFlow = flow,
        errorObserver = job,
    )
}

/**
 * The block returns the value unchanged, so the screen's result is the call's result.
 */
suspend fun <T, Nav> Navigator.startScreenForResult(nav: Nav): T
    where Nav : NavWithResult<T>, Nav : Destination =
    startScreenForResult(nav) { _, value -> value }

suspend fun <T, Nav> Navigator.startScreenForResultOrNull(nav: Nav): T?
    where Nav : NavWithResult<T>, Nav : Destination =
    startScreenForResultOrNull<T, T?, Nav>(nav) { _, value -> value }

/**
 * The wait runs inside withScreen, so the caller is cancelled if the screen disappears before
 * delivering a result.
 */
suspend fun <T, R, Nav> Navigator.startScreenForResult(nav: Nav, block: suspend (Nav, T) -> R): R
        where Nav : NavWithResult<T>, Nav : Destination =
    startScreenForResult<T, R>(
        nav = nav,
        launchScreen = { screenInfo, launch ->
            withScreen<R>(screenInfo, nav) {
                launch()
            }
        },
        block = { block(nav, it) },
    )

/**
 * A BackNavigationException becomes block(nav, null); any other exception still propagates to the
 * caller.
 */
suspend fun <T, R, Nav> Navigator.startScreenForResultOrNull(nav: Nav, block: suspend (Nav, T?) -> R): R
        where Nav : NavWithResult<T?>, Nav : Destination =
    try {
        startScreenForResult(nav, block)
    } catch (_: BackNavigationException) {
        block(nav, null)
    }

/**
 * The navigator mutex is held for the whole wait. The entry's UiScreenInfo is handed to
 * launchScreen, so the pushed screen and the result entry share the same screen info.
 */
private suspend fun <T, R> Navigator.startScreenForResult(
    nav: Destination,
    launchScreen: suspend (screenInfo: UiScreenInfo, block: suspend () -> R) -> R,
    block: suspend (T) -> R,
): R = mutex.withLock {
    val entry = ScreenResultEntry(UiScreenInfo(ScreenInfo(), nav))
    addScreenResultEntry(entry)

    try {
        launchScreen(entry.screenInfo) {
            @Suppress("UNCHECKED_CAST")
            block(entry.result.await {} as T)
        }
    } finally {
        removeScreenResultEntry(entry)
    }
}

suspend fun <T> Navigator.withScreen(nav: Destination, block: suspend () -> T): T =
    withScreen(null, nav, block)

private suspend fun <T> Navigator.withScreen(
    screenInfo: UiScreenInfo?,
    nav: Destination,
    block: suspend () -> T,
): T =
    withContext(dispatchers.main) {
        // The withContext scope is captured here because inside the launch below, this would refer
        // to the screen's scope.
        val parentScope = this
        mutex.withLock {
            push(screenInfo ?: UiScreenInfo(ScreenInfo(), nav))
            val flow = createScreenFlow(nav)
            // Cancels the caller once the screen is gone
            flow.scope.launch {
                try {
                    // Suspends forever, so the finally only runs when flow.scope is cancelled.
                    awaitCancellation()
                } finally {
                    parentScope.cancel()
                }
            }
            block()
        }
    }

private suspend fun Navigator.createScreenFlow(nav: Destination): ScreenFlow {
    // The navigator must be ready before its type, state or itemsFlow are read.
    awaitReady()

    val fragment: Fragment = when (type) {
        NavigatorType.FRAGMENT -> (nav.toFragmentDestination() as? FragmentNav
            ?: error("can not wait for fragment destination $nav"))
            .let { waitForFragment(it) }

        NavigatorType.COMPOSE -> {
            val scope = MainScope() + CoroutineName("ComposeScreenFlowMainScope")
            // Without this flag the scope would be cancelled before nav first appears. For
            // emissions [A], [A, nav], [A]: the first does nothing, the second sets the flag, the
            // third cancels the scope.
            var navWasShown = false
            itemsFlow.onEach { entries ->
                if (navWasShown && !entries.contains(nav)) {
                    scope.cancel()
                }
                if (nav in entries) {
                    navWasShown = true
                }
            }.launchIn(scope)

            return ScreenFlow(scope = scope, nav = nav)
        }
    }

    // The ScreenFlow is built on the found fragment's view model and uses the scope that
    // buildOnViewModel provides, so it ends with that view model rather than with this call.
    return fragment.buildOnViewModel<ScreenFlow> {
        ScreenFlow(
            scope = scope,
            nav = nav,
        )
    }.value
}

/**
 * transformLatest restarts the search whenever navigator state changes. Pending transactions are
 * executed first so a just-pushed fragment is already in the list; the result is the first
 * matching fragment once it has started.
 */
suspend fun Navigator.waitForFragment(nav: FragmentNav): Fragment =
    state.filterNotNull().transformLatest { navigatorState ->
        navigatorState.lifecycleOwner.waitForStarted()
        navigatorState.fragmentManager.executePendingTransactions()
        emitAll(
            fragments.mapNotNull { fragments ->
                fragments.firstOrNull { fragment ->
                    navMatchesFragment(nav, fragment)
                }
            }.onEach { it.waitForStarted() }
        )
    }.first()

/**
 * All fragments must be instances of the destination's class; the three compose fragment kinds
 * must also carry an equal composeNav, while any other fragment matches on class alone.
 */
fun navMatchesFragment(nav: FragmentNav, fragment: Fragment): Boolean =
    nav.fragmentClass.isInstance(fragment) && when {
        fragment is ComposeScreenFragment && nav is ComposeScreenFragmentNav ->
            fragment.args.composeNav == nav.composeNav

        fragment is ComposeOverlayScreenFragment && nav is ComposeOverlayFragmentNav ->
            fragment.args.composeNav == nav.composeNav

        fragment is ComposeBottomSheetFragment && nav is ComposeBottomScreenFragmentNav ->
            fragment.args.composeNav == nav.composeNav

        else -> true
    }

private fun getUiScreenResultEntryAwaitable(screenRef: Any): Awaitable<Any>? =
    getScreenResultEntryByScreenRef(screenRef)?.result

/**
 * Nothing happens when no entry is registered for this screen reference, e.g. after the entry was
 * removed.
 */
fun <T> ScreenResultType<T>.setScreenResult(
    result: T,
) {
    @Suppress("UNCHECKED_CAST")
    (getUiScreenResultEntryAwaitable(this) as Awaitable<T>?)?.complete(result)
}

fun <T> ScreenResultType<T>.setScreenFailure(
    exception: Throwable,
) {
    getUiScreenResultEntryAwaitable(this)?.completeExceptionally(exception)
}

fun Fragment.setScreenFailure(
    exception: Throwable,
) {
    getUiScreenResultEntryAwaitable(this)?.completeExceptionally(exception)
}

/**
 * The entry for this fragment fails with ExitScreenFlowException, which the awaiting coroutine
 * receives as an error rather than a result.
 */
fun Fragment.abortAndExitScreenFlow(): Abortable {
    setScreenFailure(ExitScreenFlowException())
    return Abort
}

fun Fragment.registerAbortAndExitScreenFlowOnBackPressed() {
    // The callback is bound to this fragment's lifecycle and enabled, so back presses turn into an
    // ExitScreenFlowException for the screen while the fragment is active.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        setScreenFailure(ExitScreenFlowException())
    }
}
