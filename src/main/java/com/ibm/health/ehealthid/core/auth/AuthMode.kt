package com.ibm.health.ehealthid.core.auth

/**
 * Differentiates between auth modes
 */
public enum class AuthMode {
  /** Auth mode for user registration */
  UserRegistration,

  /** Auth mode for device registration */
  DeviceRegistration,

  /** Auth mode for login */
  Login,
}
