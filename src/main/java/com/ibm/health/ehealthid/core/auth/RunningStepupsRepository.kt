package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.RunningIdent
import kotlinx.coroutines.flow.StateFlow

abstract class RunningStepupsRepository {
  /**
   * Current list of running identifications, for observers that need updates without refetching.
   */
  abstract val runningStepUps: StateFlow<List<RunningIdent>>

  /**
   * Fetches the running identifications.
   */
  abstract suspend fun getRunningStepUps(): List<RunningIdent>

  /**
   * Clears the in-memory cache.
   */
  abstract fun clearCache()
}
