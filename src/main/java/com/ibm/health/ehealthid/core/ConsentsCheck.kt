/*
 * Holds a serialized consent-check action naming a consent host and its required consents.
 * Construction fails when the host is blank or both consent lists are null or empty, and the list
 * getters read null as empty.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.auth.ConsentRequirements
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configures the consents to be checked; at least one short or long consent is required
 */
@Serializable
@SerialName("consent-check")
public class ConsentsCheck(
    @SerialName("consentBaseUrl") public val consentHost: String,
    public val consents: ConsentRequirements,
) : EhidCommonAction {
    init {
        check(consentHost.isNotBlank()) { "Empty consent host" }
        // Throws IllegalStateException only when both lists are null or empty, so a single short
        // consent alone is enough to pass.
        check(
            !consents.longConsents.isNullOrEmpty() || !consents.shortConsents.isNullOrEmpty()
        ) { "consents null/empty" }
    }

    public val shortConsents: List<EHealthIdReceivedConsent>
        get() = consents.shortConsents ?: emptyList()
    public val longConsents: List<EHealthIdReceivedConsent>
        get() = consents.longConsents ?: emptyList()
}
