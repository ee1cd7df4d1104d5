package com.ibm.health.ehealthid.ui.consents

import com.ibm.health.common.utils.getHtmlContentFromBody
import com.ibm.health.common.utils.getHtmlTitleFromHeader
import com.ibm.health.ehealthid.core.consents.EHealthIdConsentContent
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent

class EHealthIdLongConsent(
    receivedConsent: EHealthIdReceivedConsent,
    content: EHealthIdConsentContent,
    val htmlContent: String
) : EHealthIdBaseConsent(receivedConsent, content) {

    /**
     * Uses the title from the HTML header, falling back to the content title when none is found.
     */
    public val title: String
        get() = getHtmlTitleFromHeader(htmlContent) ?: content.title

    public val htmlBody: String
        get() = getHtmlContentFromBody(htmlContent)

    /**
     * Whether a consent is required depends only on its consent type.
     */
    public val isRequired: Boolean
        get() = isConsentRequired(receivedConsent.consentType)

}
