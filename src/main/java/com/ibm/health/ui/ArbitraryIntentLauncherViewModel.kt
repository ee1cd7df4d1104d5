/*
 * Settles the caller's pending Awaitable when the launcher Activity's view model scope completes
 * before a result was delivered, with navigateUpToInProgress choosing the outcome.
 */
package com.ibm.health.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.invokeOnCompletion
import com.ibm.health.common.android.utils.BaseEvents
import com.ibm.health.common.crypto.uuid.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * @see intentResults
 * @see ArbitraryIntentLauncherActivity
 */
class ArbitraryIntentLauncherViewModel(scope: CoroutineScope, uuid: UUID) : BaseReactiveState<BaseEvents>(scope) {
  init {
    scope.invokeOnCompletion {
      // remove returns null once the Activity's result callback has taken the entry, so nothing is
      // completed twice; during navigateUpTo the caller gets RESULT_CANCELED, which
      // startIntentForResult may turn into a BackNavigationException.
      if (navigateUpToInProgress) {
        intentResults.remove(uuid)?.complete(ActivityResult(Activity.RESULT_CANCELED, null))
      } else {
        intentResults.remove(uuid)?.completeExceptionally(IllegalStateException("Activity unexpectedly killed. Check if at any point you launched an activity with launchMode = singleTask"))
      }
    }
  }
}
