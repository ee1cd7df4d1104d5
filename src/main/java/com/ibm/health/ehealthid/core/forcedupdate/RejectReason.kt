package com.ibm.health.ehealthid.core.forcedupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reason for why a forced update check failed. */
@Serializable
enum class RejectReason {
  /**
   * Must match the server's JSON values exactly, otherwise decoding fails.
   */
  @SerialName("os-version-check-failed") OSVersionCheckFailed,
  @SerialName("sdk-version-check-failed") SDKVersionCheckFailed,
  @SerialName("app-version-check-failed") AppVersionCheckFailed
}
