/*
 * Picks the session delegate for a URL, or null if none applies.
 */
package com.ibm.health.common.oidc

import io.ktor.http.Url

interface SessionDelegateMatcher {
    fun getSessionDelegate(url: Url): SessionDelegate?
}
