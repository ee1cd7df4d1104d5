/*
 * Declares a suspending factory for the SDK's mobile authentication client, with default server
 * paths for authentication and registration requests.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.MobileAuthenticationClient

interface NevisClientFactory {
    suspend fun create(
        authenticationRequestPath: String = "/login/auth",
        registrationRequestPath: String = "/nevisfido/uaf/1.1/request/registration/"
    ): MobileAuthenticationClient
}
