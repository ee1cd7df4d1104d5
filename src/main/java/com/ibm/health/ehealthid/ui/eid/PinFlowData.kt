package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent

/**
 * Data that is gathered and used by the entire eID flow.
 */
internal data class PinFlowData(
    val spec: LoginSpec,
    /** Flag if we are doing the Transport PIN flow rather than the normal PIN flow */
    var transportPinFlow: Boolean,
    /**
     * Flag if the user accepted "Erweiterte Freigabe" (extended access rights). Can be `null`
     * if the user did not make a choice.
     */
    var acceptExtendedAccessRights: Boolean? = null,
    var acceptedConsent: EHealthIdAcceptedConsent? = null,
    var pin: String? = null,
    var newPin: String? = null,
    var can: String? = null,
    var puk: String? = null,
)
