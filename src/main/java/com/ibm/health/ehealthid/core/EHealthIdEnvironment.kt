package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.EHealthIdConfig
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments

/**
 * Every URL is a getter, so it is rebuilt from config on each read. Broker endpoints build on
 * brokerHost, a bare host given the https scheme. IdP endpoints build on idpBaseUrl, which is a
 * full URL.
 */
data class EHealthIdEnvironment(private val config: EHealthIdConfig) {

    /**
     * Base URL of the eHealthId service.
     */
    val brokerBaseUrl
        get() = Url("https://${config.brokerHost}")

    val idpBaseUrl
        get() = Url(config.idpBaseUrl)

    /**
     * URL of the endpoint where new users can be registered
     */
    val userRegistrationUrl
        get() = URLBuilder(brokerBaseUrl).apply {
            appendPathSegments("register-user")
        }.build()

    /**
     * URL of the endpoint where new devices can be registered
     */
    val deviceRegistrationUrl
        get() = URLBuilder(brokerBaseUrl).apply {
            appendPathSegments("register-device")
        }.build()

    /**
     * URL of the endpoint where the versioning / versions-check endpoint can be accessed
     */
    val forcedUpdateUrl
        get() = URLBuilder(brokerBaseUrl).apply {
            appendPathSegments("v1/versions")
        }.build()

    /**
     * URL of the endpoint to log in an already existing user with a new device
     */
    val loginUrl
        get() = URLBuilder(brokerBaseUrl).apply {
            appendPathSegments("login")
        }.build()

    /**
     * URL of the endpoint to revoke the current id-/refresh-token
     */
    val revokeTokenUrl
        get() = URLBuilder(brokerBaseUrl).apply {
            // Also split on the slash, giving the segments oauth and revoke.
            appendPathSegments("oauth/revoke")
        }.build()

    /**
     * URL of the endpoint for deletion of eHealthId
     */
    val deleteEHealthIdUrl
        get() = URLBuilder(idpBaseUrl).apply {
            appendPathSegments("delete-user")
        }.build()

    /**
     * URL of the endpoint to change the email of the current user.
     */
    val changeEmailUrl
        get() = URLBuilder(idpBaseUrl).apply {
            appendPathSegments("change-email")
        }.build()

    /**
     * Built from brokerHost the same way as brokerBaseUrl, so it shares that host and scheme.
     */
    val pendingAuthenticationsUrl
        get() = URLBuilder(Url("https://${config.brokerHost}")).apply {
            appendPathSegments("login-requests")
        }.build()

    val pendingAuthenticationsNextActionUrl
        get() = URLBuilder(Url("https://${config.brokerHost}")).apply {
            appendPathSegments("grant-login-request")
        }.build()

    /**
     * URL of the endpoint to retrieve running step ups
     */
    val runningStepUpsUrl
        get() = URLBuilder(idpBaseUrl).apply {
            appendPathSegments("ident-cases")
        }.build()

    /**
     * URL of the endpoint to get info about the FidoAuthenticator for a certain device
     */
    val fidoUrl
        get() = URLBuilder(idpBaseUrl).apply {
            appendPathSegments("register-fido")
        }.build()

    /**
     * URL of the endpoint to get the authentication configuration
     */
    val authConfigUrl: Url
        get() = URLBuilder(Url(config.idpBaseUrl)).apply {
            appendPathSegments("auth", "config")
        }.build()

    /**
     * URL of the user specific device management endpoint
     */
    val deviceManagementUrl
        get() = Url(config.deviceManagementUrl)

    /**
     * URL of the user specific devices endpoint for getting user devices list
     */
    val devicesUrl
        get() = Url("$deviceManagementUrl/persons/me/devices/")

    val scopeConsentManagementUrl
        get() = URLBuilder(brokerBaseUrl).apply {
            appendPathSegments("scope-consent")
        }.build()

    val consentManagementUrl
        get() = URLBuilder(idpBaseUrl).apply {
            appendPathSegments("api", "auth", "consents")
        }.build()

    val tcTokenUrl
        get() = Url(config.tcTokenUrl)

    /**
     * URL of a static endpoint that if called returns the path to the history service.
     */
    val authHistoryUrlProviderUrl
        get() = URLBuilder(idpBaseUrl).apply {
            appendPathSegments("history", "svc", "path")
        }.build()
}
