package com.ibm.health.ehealthid.auth

/**
 * Exception indicating that the FIDO server wants to use an authenticator
 * that is not allowed.
 */
public class FidAuthenticatorUsedButNotAllowed(
  public val triedAuthMethod: AuthMethod,
  public val extras: Map<String, String>
) : Exception()
