/*
 * Holds two composable lambdas: `lambda-1` renders EHealthIdLegalLinks, and `lambda-2` builds an
 * InsuranceNumberScreenNav whose invalid-number flag is fixed to false through MockRestorable,
 * then renders its Content.
 */
package com.ibm.health.ehealthid.ui.insurancenumber

import androidx.compose.runtime.Composable
import com.ibm.health.common.utils.MockRestorable
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Cached composable lambdas of the insurance number screen that don't capture anything.
 */
internal object `ComposableSingletons$InsuranceNumberScreenKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    EHealthIdLegalLinks()
  }

  /**
   * No initial number is passed, so the nav's default value for it applies.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    InsuranceNumberScreenNav(
      insuranceNumberInvalidError = MockRestorable(MutableStateFlow(false))
    ).build().Content()
  }
}
