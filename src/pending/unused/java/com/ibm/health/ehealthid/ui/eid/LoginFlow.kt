/*
 * Runs the eID login for one session and returns whatever the PIN or transport-PIN login it routes
 * to produces. Every branch works on one LoginSpec built from the arguments. With no flow type,
 * the navigator's variant selection screen picks the branch. A user without a PIN goes through a
 * new-PIN request and a leave-app dialog to a deep link instead of logging in.
 */
package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Continue
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.openDeepLink
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import com.ibm.health.ehealthid.ui.EHealthIdAuthFlowVariant

import io.ktor.http.Url

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow

import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_url_eid_request_new_pin

/**
 * As an extension on DefaultEIDFlow, this reaches the flow's navigator, leaveAppNavigator,
 * resolver and switchSession directly.
 */
internal suspend fun DefaultEIDFlow.loginFlow(
    loginState: MutableStateFlow<Boolean>,
    url: Url,
    eIDSession: String,
    consentHost: String,
    consent: EHealthIdReceivedConsent,
    flowVariant: EHealthIdAuthFlowVariant<Action>,
    flowType: EIDFlowType?,
): EIDFlowLoginResult {
    // Every branch shares this spec; flowVariant is mutable so the selection step can reset it.
    val spec = LoginSpec(
        url = url,
        eIDSession = eIDSession,
        consentHost = consentHost,
        consent = consent,
        flowVariant = flowVariant
    )

    // Without a flow type the user picks the PIN variant; a known type skips that screen.
    return when (flowType) {
        null ->
            navigator.pinVariantSelection()
                .show { variant ->
                    if (spec.flowVariant != flowVariant) {
                        // If the spec's variant no longer matches the one passed in, it is put
                        // back before any PIN branch runs.
                        spec.flowVariant = flowVariant
                        // The session is switched only after the variant has been restored, so the
                        // switch works from the restored variant.
                        switchSession(spec)
                    }

                    when (variant) {
                        EIDPinVariant.Pin -> pinLogin(spec)
                        EIDPinVariant.TransportPin -> transportPinLogin(spec)
                        EIDPinVariant.NoPin ->
                            navigator.newCardPinRequest()
                                .show {
                                    // The when has only Abort and Continue branches, so the dialog
                                    // result yields nothing else to this flow.
                                    when (leaveAppNavigator.leaveAppDialog().show()) {
                                        // Declining to leave the app is signalled as back
                                        // navigation, not as a login result.
                                        Abort -> throw BackNavigationException()
                                        Continue -> {
                                            // The target of the deep link is a localized string
                                            // resource, not a fixed URL.
                                            openDeepLink(
                                                resolver.getString(
                                                    EHealthIdStringId.s_idp_url_eid_request_new_pin
                                                )
                                            )

                                            // The user has left the app; stay suspended until cancelled.
                                            awaitCancellation()
                                        }
                                    }
                                }
                    }
                }
        // A known login type skips the selection screen and its variant check.
        EIDFlowType.Login -> pinLogin(spec)
        EIDFlowType.TransportPinActivation -> transportPinLogin(spec)
    }
}
