/*
 * Broker action kinds; the JSON value ask-scope-consent decodes to ScopeConsent.
 */
package com.ibm.health.ehealthid.core.auth.broker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BrokerResponseAction {

    @SerialName("ask-scope-consent")
    ScopeConsent,
}
