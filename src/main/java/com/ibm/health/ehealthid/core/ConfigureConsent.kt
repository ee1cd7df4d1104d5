package com.ibm.health.ehealthid.core

import com.ibm.health.ehealthid.core.auth.ConsentRequirements
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** For new users looking to sign-up, configures the consents to be shown during the process */
@Serializable
@SerialName("ask-consent")
public class ConfigureConsent(
    @SerialName("consentBaseUrl") public val consentHost: String,
    public val consents: ConsentRequirements,
) : UserRegistrationAction {
    /**
     * A blank host fails construction with IllegalStateException, so such an action is also
     * rejected when it is deserialized.
     */
    init {
        check(consentHost.isNotBlank()) { "Empty consent host" }
    }
}
