package com.ibm.health.ehealthid.core.forcedupdate

/**
 * Represents a service to check if the version of the app is allowed to run.
 */
interface ForcedUpdateRepository {
  /**
   * Checks if the current versions are allowed to run in the back end.
   *
   * @param appId The ID of the application.
   * @param appVersion The version of the app, or null if none is known.
   * @param authenticatorVersion The version of the agent library.
   * @param osVersion The version of the mobile operating system.
   * @param osName The name of the mobile operating system.
   */
  suspend fun checkVersionAllowed(
    appId: String,
    appVersion: String?,
    authenticatorVersion: String,
    osVersion: String,
    osName: String
  )
}
