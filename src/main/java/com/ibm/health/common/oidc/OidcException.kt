package com.ibm.health.common.oidc

/**
 * An OAuth / OpenID Connect flow failed.
 */
public open class OidcException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/**
 * The `state` of an authorization response doesn't match its request.
 */
public class OAuthStateVerificationException : OidcException("OAuth state doesn't match the request")
