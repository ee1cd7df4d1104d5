/*
 * Wraps an SDK client error as an unchecked exception whose message is the error's description.
 */
package com.ibm.health.ehealthid.auth

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError

open class MobileAuthenticationClientException(val error: MobileAuthenticationClientError) :
    RuntimeException(error.description()) {

    /**
     * Unwraps the error's Optional cause; an absent cause gives null.
     */
    override val cause: Throwable?
        get() = if (error.cause()
                .isPresent
        ) error.cause().get() as Throwable else null
}
