package com.ibm.health.common.oidc.requiredaction

import com.ibm.health.common.utils.takeIfNotBlank
import io.ktor.http.Url

/**
 * Utils to work with Required Actions
 */
object RequiredActionUtils {

    /**
     * Returns the action URI inside the redirect URL
     */
    fun actionUri(url: Url) = url.parameters["action_uri"].takeIfNotBlank()?.let(::Url)

    /**
     * Returns the consent revision inside the redirect URL
     */
    fun consentRevision(url: Url) = url.parameters["consent_revision"].takeIfNotBlank()
}
