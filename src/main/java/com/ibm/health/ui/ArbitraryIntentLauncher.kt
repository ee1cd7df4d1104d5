package com.ibm.health.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.ensody.reactivestate.ContextualVal
import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.navigation.android.ActivityNavigator
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.utils.Awaitable

/**
 * Set to true when navigating with [navigateUpTo] so that we don't throw an exception in case the
 * Activity is unexpectedly killed (the Activity is expected to die in that situation).
 * Note that Activity death should normally not occur while using this utility.
 *
 * @see intentResults
 */
var navigateUpToInProgress = false

/**
 * Holds null whenever no IntentNav has been set with contextualVal.with.
 */
private val contextualVal = ContextualVal<IntentNav?>("ArbitraryIntentLauncherContextualVal") { null }

/**
 * When opening [ArbitraryIntentLauncherActivity], it might get unexpectedly killed before the
 * return [ActivityResult] is delivered to the caller in this [Map]. These should complete exceptionally
 * unless [navigateUpToInProgress], in which case they should complete (never complete exceptionally).
 *
 * An entry is removed once the scope of [ArbitraryIntentLauncherActivity]'s view model completes,
 * and if this Activity is being expected to die (as per [navigateUpToInProgress]) then the [Awaitable]s are
 * completed, otherwise they are completed exceptionally.
 *
 * @see navigateUpToInProgress
 */
internal val intentResults = mutableMapOf<UUID, Awaitable<ActivityResult>>()

/**
 * Launches [intent] via [ArbitraryIntentLauncherActivity] and suspends until its result arrives.
 * Throws a [BackNavigationException] on cancellation if [shouldThrowOnCancellation] is set.
 */
suspend fun startIntentForResult(intent: Intent, activityNavigator: ActivityNavigator = ActivityNavigator(), shouldThrowOnCancellation: Boolean = true): ActivityResult {
  val awaitable = Awaitable<ActivityResult>()
  // Draws random UUIDs until one is not yet a key. putIfAbsent returns null only when the key was
  // free, so the awaitable is registered before the Activity starts.
  val uuid = generateSequence { UUID.Random() }
    .first {
      intentResults.putIfAbsent(it, awaitable) == null
    }

  return awaitable.await {
    activityNavigator.startActivity(ArbitraryIntentLauncherNav(uuid = uuid, intent = intent))
  }.also {
    // This also throws when the launcher Activity dies during navigateUpTo, since the view model
    // then completes with RESULT_CANCELED.
    if (shouldThrowOnCancellation && it.resultCode == Activity.RESULT_CANCELED) throw BackNavigationException()
  }
}

suspend fun startIntentForResult(intentNav: IntentNav, activityNavigator: ActivityNavigator = ActivityNavigator()): ActivityResult {
  // intentNav is held in contextualVal only while the nested call runs.
  return contextualVal.with(intentNav) {
    val intent = intentNav.toIntent(activityNavigator.currentActivity).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    startIntentForResult(intent, activityNavigator)
  }
}
