/*
 * Pairs a session delegate with a URL predicate, so the matcher returns that delegate only for
 * accepted URLs and null otherwise.
 */
package com.ibm.health.common.oidc

import io.ktor.http.Url

private class LambdaSessionDelegateMatcher(
    val sessionDelegate: SessionDelegate,
    private val match: Url.() -> Boolean
) : SessionDelegateMatcher {
  /**
   * The predicate is re-run on every lookup, so no result is cached between URLs.
   */
  override fun getSessionDelegate(url: Url): SessionDelegate? =
      if (url.match()) {
        sessionDelegate
      } else {
        null
      }
}

/**
 * Uses this delegate for the URLs that [match] accepts.
 */
fun SessionDelegate.match(match: (Url) -> Boolean): SessionDelegateMatcher = LambdaSessionDelegateMatcher(this, match)
