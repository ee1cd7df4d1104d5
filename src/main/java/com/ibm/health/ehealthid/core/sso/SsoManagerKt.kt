/*
 * Reads SSO authorization details from a URL's query string.
 */
@file:JvmName("SsoManagerKt")

package com.ibm.health.ehealthid.core.sso

import com.ibm.health.common.serialization.json.defaultJson
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ehealthidpar.core.AuthorizationDetails
import io.ktor.http.Url
import kotlinx.serialization.decodeFromString

/**
 * Missing or blank parameters and an empty list give null; only the first decoded entry is used,
 * and decoding errors are not caught.
 */
fun Url.getAuthorizationDetails(): AuthorizationDetails? =
    parameters["authorization_details"]
        ?.takeIfNotBlank()
        ?.let { authorizationDetailsJson ->
            defaultJson.decodeFromString<List<AuthorizationDetails>>(authorizationDetailsJson)
                .firstOrNull()
        }
