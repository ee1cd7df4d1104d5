/*
 * Exposes a mutable email from the cached preference or the ID token's email claim, matched
 * case-insensitively. The value recomputes whenever either source changes.
 */
package com.ibm.health.ehealthidpar.core

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.toMutable
import com.ibm.health.common.crypto.jose.Jws
import com.ibm.health.common.serialization.json.getCaseInsensitiveContent
import com.ibm.health.common.oidc.SessionToken
import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.common.utils.preferences.stringOrNullFlow
import kotlinx.coroutines.flow.StateFlow

class DefaultEHealthIdParEmailRepository(
    sessionToken: StateFlow<SessionToken?>,
    preferences: Preferences,
) : EHealthIdParEmailRepository() {

    /**
     * Writes to email are stored in this preference, which then overrides the ID token claim.
     */
    private val emailPreferences = preferences.stringOrNullFlow("cached_email")

    // The cached email wins; otherwise it is taken from the ID token.
    override val email = derived {
        get(emailPreferences)
            ?: get(sessionToken)?.accessTokenResponse?.idToken?.let{ Jws(it).json?.getCaseInsensitiveContent("email") }
    }.toMutable { value ->
        emailPreferences.value = value
    }
}
