/*
 * Runtime exception carrying the login option that is no longer available.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.authoption.LoginOption

class LoginOptionDisappearedException(val loginOption: LoginOption): RuntimeException()
