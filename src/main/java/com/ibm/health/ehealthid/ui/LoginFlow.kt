/*
 * Entry points for logging in, each suspending until it returns a String. A login goes either
 * through a PAR provider or straight from a URL without broker handling.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.ParProvider
import io.ktor.http.Url

interface LoginFlow {
    /**
     * Shorthand for the full login that passes isClosable as false.
     */
    suspend fun login(
        parProvider: ParProvider,
        userId: String,
    ): String = login(parProvider, userId, false)

    suspend fun login(
        parProvider: ParProvider,
        userId: String?,
        isClosable: Boolean,
    ): String

    suspend fun loginWithoutBrokerHandling(
        userId: String,
        url: Url,
        isClosable: Boolean,
        action: LoginAction,
    ): String

    suspend fun loginWithoutBrokerHandling(
        userId: String?,
        isClosable: Boolean,
        initialUrl: Url,
    ): String
}
