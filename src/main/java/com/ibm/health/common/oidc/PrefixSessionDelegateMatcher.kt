/*
 * Maps URLs to a single session delegate: a URL that matchesPrefix accepts for the prefix gets the
 * delegate, and any other URL gets null.
 */
package com.ibm.health.common.oidc

import com.ibm.health.common.http.util.matchesPrefix
import io.ktor.http.Url

private class PrefixSessionDelegateMatcher(
    val sessionDelegate: SessionDelegate,
    val prefix: String
) : SessionDelegateMatcher {
    override fun getSessionDelegate(url: Url): SessionDelegate? {
        return if (url.matchesPrefix(prefix)) {
            sessionDelegate
        } else {
            null
        }
    }
}
