package com.ibm.health.ehealthid.auth

import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.ui.RegistrationOptionNotAllowed

/**
 * Represents the event that an [LoginOption.FidoLoginOption] is tried to be registered in-app, but it is not
 * allowed to be registered in-app.
 */
internal class InAppRegistrationNotAllowed(private val option: LoginOption.FidoLoginOption) : () -> Unit {
    /**
     * Notify about the tried, but not allowed in-app registration for [option].
     */
    override fun invoke(): Unit = throw RegistrationOptionNotAllowed(option)
}
