package com.ibm.health.common.consent.keycloak

/**
 * Built through ConsentVersion(version), so blank or whitespace-only input becomes Skip.
 */
sealed class ConsentVersion {

  data object Skip : ConsentVersion()
  data class Specific(val version: String) : ConsentVersion()

  companion object {
    // A blank version means no specific consent version is requested.
    operator fun invoke(version: String): ConsentVersion =
      if (version.isBlank()) Skip
      else Specific(version)
  }
}
