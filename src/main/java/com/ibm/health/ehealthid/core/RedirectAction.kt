package com.ibm.health.ehealthid.core

import io.ktor.http.Url
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Indicates that there is a redirect URL to perform to continue with the flow.
 *
 * @property redirectUrl The redirect URL to perform.
 */
@Serializable
@SerialName("login-done")
class RedirectAction() : UserRegistrationAction, DeviceRegistrationAction, LoginAction, BrokerAction,
    PendingAuthenticationAction, PreparationAction {

    /**
     * Only this string is stored and serialized. redirectUrl has no backing field.
     */
    private var redirectUrlString: String = ""

    constructor(redirectUrl: Url) : this(redirectUrl.toString())

    constructor(redirectUrl: String) : this() {
        redirectUrlString = redirectUrl
    }

    /**
     * A new Url is parsed from the string on every read.
     */
    val redirectUrl: Url
        get() {
            return Url(redirectUrlString)
        }
}
