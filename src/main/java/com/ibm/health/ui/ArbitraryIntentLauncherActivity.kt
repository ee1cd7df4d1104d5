package com.ibm.health.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.ensody.reactivestate.android.reactiveState
import com.ensody.reactivestate.android.savedInstanceState
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.getArgs
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Launches the provided [Intent] and returns the result to whomever navigates to this Activity,
 * via an [ArbitraryIntentLauncherNav]. If the Activity is killed, the navigation result will complete
 * exceptionally. See the [intentResults] `Map` for more details.
 */
class ArbitraryIntentLauncherActivity : CommonBaseActivity() {

  val args: ArbitraryIntentLauncherNav by lazy { getArgs() }

  val viewModel by reactiveState { ArbitraryIntentLauncherViewModel(scope, args.uuid) }

  /**
   * Kept in saved instance state so a recreated Activity does not launch the intent a second time.
   */
  val hasLaunched: MutableStateFlow<Boolean> by savedInstanceState(false)

  /**
   * Registered at construction because the Activity Result API requires registration before the
   * Activity is started.
   */
  val arbitraryIntentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    Lumber.d("Received activity")
    // Removing the entry first means the view model's completion handler finds nothing left and
    // will not complete it exceptionally.
    intentResults.remove(args.uuid)?.complete(it)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!hasLaunched.value) {
      val intent = args.intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
      arbitraryIntentLauncher.launch(intent)
      hasLaunched.value = true
    }
  }
}
