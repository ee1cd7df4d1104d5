/*
 * Models three authentication flows: device registration, user registration and login, each
 * serializable and carrying a reIdent flag. Each variant supplies a fixed NextActionMapper typed
 * to its own action class, and with() rebuilds the variant for a given flag.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.DeviceRegistrationAction
import com.ibm.health.ehealthid.core.LoginAction
import com.ibm.health.ehealthid.core.UserRegistrationAction
import com.ibm.health.ehealthid.core.auth.DeviceRegistrationNextActionMapper
import com.ibm.health.ehealthid.core.auth.LoginNextActionMapper
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import com.ibm.health.ehealthid.core.auth.UserRegistrationNextActionMapper

import java.io.Serializable

sealed interface AuthVariant : Serializable {
    val reIdent: Boolean

    /**
     * Data-class variants return a copy with the new flag; UserRegistration ignores the argument
     * and returns itself, so its flag stays true.
     */
    fun with(reIdent: Boolean): AuthVariant

    sealed interface RegistrationVariant : AuthVariant {
        /**
         * resetReason may be null, and with() carries it over unchanged.
         */
        data class DeviceRegistration(override val reIdent: Boolean, val resetReason: ResetReason?) :
            EHealthIdAuthFlowVariant.Registration<DeviceRegistrationAction> {
            override val mapper: NextActionMapper<DeviceRegistrationAction> = DeviceRegistrationNextActionMapper
            override fun with(reIdent: Boolean) = copy(reIdent = reIdent)
        }

        object UserRegistration : EHealthIdAuthFlowVariant.Registration<UserRegistrationAction> {
            override val mapper: NextActionMapper<UserRegistrationAction> = UserRegistrationNextActionMapper
            override val reIdent: Boolean = true
            override fun with(reIdent: Boolean) = UserRegistration
        }
    }

    /**
     * Like DeviceRegistration, Login keeps whatever reIdent value it is given.
     */
    data class Login(override val reIdent: Boolean) : EHealthIdAuthFlowVariant<LoginAction> {
        override val mapper: NextActionMapper<LoginAction> = LoginNextActionMapper
        override fun with(reIdent: Boolean) = copy(reIdent = reIdent)
    }
}
