package com.ibm.health.ehealthid.core.consentmanagement

import com.ibm.health.ehealthid.ui.consents.isConsentRequired

/**
 * Tells whether the consent type of this item is required.
 */
fun EHealthIdConsentItem.isRequired() = consentType.isConsentRequired()
