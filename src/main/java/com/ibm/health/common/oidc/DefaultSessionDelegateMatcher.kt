/*
 * Asks each matcher in list order, and the first non-null delegate wins. Otherwise it returns the
 * fallback, which may be null.
 */
package com.ibm.health.common.oidc

import io.ktor.http.Url

class DefaultSessionDelegateMatcher(
  val matchers: List<SessionDelegateMatcher>,
  val fallback: SessionDelegate?
) : SessionDelegateMatcher {
  override fun getSessionDelegate(url: Url): SessionDelegate? =
    matchers.firstNotNullOfOrNull { it.getSessionDelegate(url) } ?: fallback
}
