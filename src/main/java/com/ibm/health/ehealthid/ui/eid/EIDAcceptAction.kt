package com.ibm.health.ehealthid.ui.eid

import kotlinx.serialization.Serializable

/**
 * The [EIDAcceptAction] model contains the consents accepted by the user.
 */
@Serializable
internal class EIDAcceptAction (
    val acceptedConsents: String
)
