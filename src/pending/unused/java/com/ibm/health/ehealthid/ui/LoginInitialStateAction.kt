/*
 * Forwards a URL to flow.getInitialState and returns whatever it produces.
 */
package com.ibm.health.ehealthid.ui

import io.ktor.http.Url

private class LoginInitialStateAction(
    private val flow: DefaultLoginFlow,
) {
    suspend operator fun invoke(url: Url) = flow.getInitialState(url)
}
