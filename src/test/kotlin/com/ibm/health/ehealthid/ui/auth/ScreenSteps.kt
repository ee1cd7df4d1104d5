package com.ibm.health.ehealthid.ui.auth

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Lets the screens, the navigation (debounced on the compose clock), with [mainLooperDelays] the main
 * looper's delays, and the server's answers move on until [done]; prints the screens if it never is.
 */
fun ComposeTestRule.advanceUntil(mainLooperDelays: Boolean = false, done: () -> Boolean) {
    repeat(300) {
        mainClock.advanceTimeBy(100)
        if (mainLooperDelays) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForIdle()
        if (done()) return
        Thread.sleep(50)
    }
    val roots = onAllNodes(isRoot())
    roots.fetchSemanticsNodes().indices.forEach { println(roots[it].printToString(Int.MAX_VALUE)) }
    throw AssertionError("not reached")
}

fun ComposeTestRule.shows(matcher: SemanticsMatcher) = onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
