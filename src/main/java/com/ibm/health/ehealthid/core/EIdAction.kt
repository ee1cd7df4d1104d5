/*
 * Describes the eID login action, read from JSON under the type name eid-login. Construction
 * checks that the backend sent no short consents and at most one long consent.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.auth.ConsentRequirements
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * An [EhidNestedAction] that is dedicated to eHealthId.
 */
@Serializable
@SerialName("eid-login")
@JsonClassDiscriminator("action")
class EIdAction(
    @SerialName("eidsession")
    val eIDSession: String,
    @SerialName("consentBaseUrl")
    val consentHost: String? = null,
    val consents: ConsentRequirements? = null,
    @SerialName("reident")
    val reIdent: Boolean = false,
) : EhidNestedAction {
    /**
     * Null when there are no consents or no long consents; the init checks rule out more than one.
     */
    val consent: EHealthIdReceivedConsent?
        get() = consents?.longConsents?.singleOrNull()

    /**
     * Each check throws IllegalStateException, so a payload breaking either rule fails to build.
     * Null consents passes both checks.
     */
    init {
        check(consents?.shortConsents.isNullOrEmpty()) {
            "Backend provided short consents, but eID should only have a single long consent."
        }
        check(consents?.longConsents.orEmpty().size <= 1) {
            "Multiple long consents provided. eID consents are optional but at most one can be provided."
        }
    }
}
