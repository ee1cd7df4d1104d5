/*
 * IllegalStateException subtype holding an app ID and an app version that may be null.
 */
package com.ibm.health.ehealthid.core.forcedupdate

internal class AppVersionNotAllowedException(
  val appId: String,
  val appVersion: String?
) :
  IllegalStateException()
