/*
 * IllegalStateException subtype holding an app ID, an app version that may be null, and an
 * authenticator version.
 */
package com.ibm.health.ehealthid.core.forcedupdate

internal class AppVersionOrSDKVersionNotAllowedException(
  val appId: String,
  val appVersion: String?,
  val authenticatorVersion: String
) :
  IllegalStateException()
