/*
 * Declares a suspending handler type that turns a screen result into a chosen value.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope

/**
 * getAcceptedConsents calls this block with the screen result, the client name and the declinable
 * scopes that were shown.
 */
internal typealias ResultHandlerSuspendBlock<R, T> = suspend BackNav.(
    result: R,
    clientName: String,
    scopes: List<EHealthIdConsentScope>,
) -> T
