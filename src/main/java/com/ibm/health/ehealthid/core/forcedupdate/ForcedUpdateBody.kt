/*
 * Serializable payload of the authenticator, app and OS versions and the OS name, written under
 * snake_case keys; the app version may be null.
 */
package com.ibm.health.ehealthid.core.forcedupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ForcedUpdateBody(
  @SerialName("auth_version") val authVersion: String,
  @SerialName("app_version") val appVersion: String?,
  @SerialName("os_version") val osVersion: String,
  @SerialName("os_name") val osName: String
)
