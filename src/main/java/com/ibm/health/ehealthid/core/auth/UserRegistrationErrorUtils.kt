package com.ibm.health.ehealthid.core.auth

import com.ibm.health.ehealthid.core.EHealthIdUserExistsException
import com.ibm.health.ehealthid.core.EhidActionWrapper

/**
 * Returns the wrapped data, or throws the exception matching the error description if one is present.
 */
public fun <T> EhidActionWrapper<T, UserRegistrationErrorDescription>.getActionOrError(): T = errorDescription?.throwException() ?: data

/**
 * Throws specific exception based on the provided [UserRegistrationErrorDescription].
 */
internal fun UserRegistrationErrorDescription.throwException(): Nothing =
    when (this) {
        // This when has no else, so every new description needs a branch here; the Nothing return
        // type forces each branch to throw.
        UserRegistrationErrorDescription.UserExists -> throw EHealthIdUserExistsException()
    }
