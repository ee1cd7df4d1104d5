package com.ibm.health.ehealthid.ui.consents

import com.ibm.health.ehealthid.core.consents.EHealthIdConsentContent
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import java.io.Serializable

open class EHealthIdBaseConsent(
    val receivedConsent: EHealthIdReceivedConsent,
    val content: EHealthIdConsentContent,
) : Serializable {

    /**
     * Each literal "$0" in the checkbox text is replaced by the external content on every read.
     */
    public val checkBoxText: String
        get() = receivedConsent.checkBoxText.replace("$0",content.externalContent)

}
