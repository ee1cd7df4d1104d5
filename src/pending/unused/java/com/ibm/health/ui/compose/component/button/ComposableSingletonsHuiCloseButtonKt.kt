package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambda instances used by the close button composables.
 */
object `ComposableSingletons$HuiCloseButtonKt` {
  /**
   * Wraps the shared top-level block once under a fixed key. That block captures nothing, so
   * tracking is off.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 834339946,
          tracked = false,
          block = ComposableSingletonsHuiCloseButtonKt1) as Function2<Composer, Int, Unit>
}
