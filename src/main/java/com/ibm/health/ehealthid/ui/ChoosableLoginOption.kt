/*
 * Represents a selectable login choice; its option property resolves each variant to a concrete
 * LoginOption.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.authoption.LoginOption
import java.io.Serializable

sealed class ChoosableLoginOption : Serializable {
    val option: LoginOption
        get() = when (this) {
            // The fallback variant holds no data of its own, so option always yields FidoBiometry
            // for it.
            BiometryWithFallback -> LoginOption.FidoLoginOption.FidoBiometry
            is DefaultLoginOption -> this.loginOption
        }

    data class DefaultLoginOption(val loginOption: LoginOption) : ChoosableLoginOption()
    data object BiometryWithFallback : ChoosableLoginOption()
}
