package com.ibm.health.ui.navigation

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ensody.reactivestate.android.buildOnViewModel
import com.ensody.reactivestate.android.onStart
import com.ensody.reactivestate.dispatchers
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.ui.startIntentForResult
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * If set, [startEmbeddedScreenFlow] uses this navigator instead of looking one up
 * from the current activity.
 */
var testScreenFlowNavigator: ScreenFlowNavigator? = null

/**
 * Attaches a [DefaultScreenFlowNavigator] to this activity's view model.
 *
 * The navigator gets registered every time the activity is started.
 */
fun <T> T.attachScreenFlowNavigator(): Lazy<ScreenFlowNavigator> where T : AppCompatActivity, T : ScreenFlowNavigatorOwner =
    this.buildOnViewModel {
        DefaultScreenFlowNavigator(
            this@attachScreenFlowNavigator.navigator,
            stateFlowStore,
        )
    }.also {
        // Casts because the builder above only ever creates a DefaultScreenFlowNavigator.
        // Registering on every start re-binds it after each stop.
        this.onStart {
            (it.value as DefaultScreenFlowNavigator).registerNavigator()
        }
    }

/**
 * Attaches a [DefaultScreenFlowNavigator] to this fragment's view model.
 *
 * The navigator gets registered every time the fragment is started.
 */
fun <T> T.attachScreenFlowNavigator(): Lazy<ScreenFlowNavigator> where T : Fragment, T : ScreenFlowNavigatorOwner =
    this.buildOnViewModel {
        DefaultScreenFlowNavigator(
            this@attachScreenFlowNavigator.navigator,
            stateFlowStore,
        )
    }.also {
        this.onStart {
            (it.value as DefaultScreenFlowNavigator).registerNavigator()
        }
    }

/**
 * This throws or fails if there is no test navigator and none can be found from the current
 * activity.
 */
suspend fun <T> startEmbeddedScreenFlow(block: suspend Navigator.() -> T): T = withContext(dispatchers.main) {
    (testScreenFlowNavigator ?: findScreenFlowNavigatorFromCurrentActivity())
        .startScreenFlow(block)
}

suspend fun <T> startIgnorableEmbeddedScreenFlow(block: suspend Navigator.() -> T) {
    withContext(dispatchers.main) {
        // If no non-finishing navigator exists, the block never runs, and its result is dropped
        // either way.
        findNonFinishingScreenFlowNavigatorOrNull()?.startScreenFlow(block)
    }
}

private suspend fun <T> attachToScreenFlowNavigator(
    withScreenFlowNavigator: suspend Navigator.() -> T,
    fallback: suspend () -> T,
): T = withContext(dispatchers.main) {
    Lumber.d { "attachToScreenFlowNavigator: looking up activity" }

    var screenFlow = findNonFinishingScreenFlowNavigatorOrNull()
    while (screenFlow != null) {
        val count = screenFlow.inUse.value
        // The counter is claimed only if it is non-null and unchanged since it was read. A null
        // count or a lost race sends the loop back to look up a navigator again.
        if (count != null && screenFlow.inUse.compareAndSet(count, count + 1)) {
            // Activity is open and we successfully "locked" it
            break
        }

        // The lookup is repeated because the current navigator may have started finishing. The
        // loop ends once no non-finishing navigator is left, which leads to the fallback.
        screenFlow = findNonFinishingScreenFlowNavigatorOrNull()
    }

    if (screenFlow != null) {
        Lumber.d { "attachToScreenFlowNavigator: attaching to existing activity" }

        // Activity is open. We don't need to do anything in this case
        try {
            screenFlow.startScreenFlow(withScreenFlowNavigator)
        } finally {
            // Runs even if the caller is cancelled. Otherwise the count taken above would never be
            // given back.
            withContext(NonCancellable) {
                // Mark the activity as released again
                screenFlow!!.decrementInUse()
            }
        }
    } else {
        Lumber.d { "attachToScreenFlowNavigator: starting new activity" }

        // There's no existing activity for the intent
        fallback()
    }
}

/**
 * If a non-finishing screen flow navigator is available,
 * start the screen flow inside it.
 *
 * Otherwise start the activity for [intentNav].
 */
suspend fun startEmbeddedScreenFlowOrIntent(intentNav: IntentNav, block: suspend Navigator.() -> Any?) {
    attachToScreenFlowNavigator(
        withScreenFlowNavigator = block,
        fallback = {
            startIntentForResult(intentNav)
        },
    )
}

/**
 * If a non-finishing screen flow navigator is available,
 * start the screen flow inside it.
 *
 * Otherwise start the activity for [intentNav] and return its args.
 * A result other than OK throws a [BackNavigationException].
 */
suspend fun <T : Parcelable> startEmbeddedScreenFlowOrIntentWithResult(
    intentNav: IntentNav,
    block: suspend Navigator.() -> T,
): T = attachToScreenFlowNavigator(
    withScreenFlowNavigator = block,
    fallback = {
        val result = startIntentForResult(intentNav)
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            result.data.getArgs()
        } else {
            // Any result code other than OK, including cancel, is surfaced as back navigation.
            throw BackNavigationException()
        }
    },
)
