/*
 * Turns the query of an OIDC result URL into a required-action value of type T. The subclass
 * supplies the companion that maps names to values. The parser reads only the parameter
 * "required_action". It upper-cases that parameter before the lookup, so the companion only ever
 * sees upper-case names.
 */
package com.ibm.health.common.authentication.requiredaction

import com.ibm.health.common.oidc.requiredaction.UnknownRequiredActionException
import com.ibm.health.common.utils.SealedEnumCompanion
import com.ibm.health.common.utils.takeIfNotBlank
import io.ktor.http.Url

/**
 * This class is responsible for parsing possible error results from the OIDC authentication.
 */
open class BaseRequiredActionParser<T>(private val sealedEnum: SealedEnumCompanion<T>) {

    fun getRequiredAction(url: Url): T {
        // If the parameter is absent, or the chain otherwise yields null, this throws
        // UnknownRequiredActionException instead of returning.
        return url.parameters["required_action"]?.takeIfNotBlank()?.uppercase()
            ?.let { value -> sealedEnum.valueOf(value) }
            ?: throw UnknownRequiredActionException("url ($url) doesn't have parameter 'required_action'")
    }
}
