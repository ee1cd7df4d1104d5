package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.authoption.AuthMethod

/**
 * Action carrying the [AuthMethod] and error of a previous failed authentication attempt.
 */
interface SelectAuthMethodAction {

    /**
     * The [AuthMethod] which the previous authentication attempt failed against.
     */
    val errorMethod: AuthMethod?

    /**
     * The authentication method error as returned by the previous authentication attempt.
     */
    val methodError: EhidMethodError?

    /**
     * Indicates if a re-identification is required or not
     */
    val reIdent: Boolean
        get() = methodError == EhidMethodError.ReIdentRequired
}
