/*
 * Runtime exception that carries a FIDO login option to whoever catches it.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.authoption.LoginOption

class RegistrationOptionNotAllowed(
    val loginOption: LoginOption.FidoLoginOption,
) : RuntimeException()
