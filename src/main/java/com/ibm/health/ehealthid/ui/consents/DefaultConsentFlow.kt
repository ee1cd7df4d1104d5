/*
 * Runs the consent screens for one host: it loads content for short and long consents behind a
 * loading screen, then shows the short consents on one screen and each long consent after it. It
 * returns all short consents plus the long ones the user continued with, as accepted consents.
 */
package com.ibm.health.ehealthid.ui.consents

import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.ConsentRepository
import com.ibm.health.ehealthid.core.consents.EHealthIdAcceptedConsent
import com.ibm.health.ehealthid.core.consents.EHealthIdReceivedConsent
import com.ibm.health.ehealthid.ui.SkipableResult

internal open class DefaultConsentFlow(
    private val consentRepository: ConsentRepository,
    private val loadingNavigator: LoadingNavigator,
    private val navigator: ConsentNavigator,
) : ConsentFlow {

    override suspend fun consent(
        consentHost: String,
        shortConsents: List<EHealthIdReceivedConsent>,
        longConsents: List<EHealthIdReceivedConsent>,
    ): List<EHealthIdAcceptedConsent> {
        consentRepository.resetCache()

        // Both lists are built inside one loading block, so the loading screen covers every
        // content fetch; the resulting pair is split into short and long results.
        val (acceptedShort, acceptedLong) = loadingNavigator.loading().showWhile {
            shortConsents.map {
                EHealthIdBaseConsent(
                    receivedConsent = it,
                    content = consentRepository.getConsentContentResource(
                        consentHost,
                        it.consentType
                    ),
                )
            } to
                    longConsents.map {
                        getLongConsent(
                            consentRepository,
                            consentHost,
                            it
                        )
                    }
        }

        // With no short consents, the short screen is skipped; otherwise the long consents are
        // walked from inside that screen's show block, and that block's result is what is kept.
        val accepted =
            if (acceptedShort.isEmpty()) {
                handleLongConsents(acceptedLong)
            } else {
                navigator.consent(acceptedShort).show {
                    handleLongConsents(acceptedLong)
                }
            }

        // Short consents are never filtered, so 2 short and 3 long with one skipped gives 4
        // accepted consents.
        return (acceptedShort + accepted).map { it.toAcceptedConsent() }
    }

    // Shows each long consent in turn and keeps only those the user continued with.
    private suspend fun handleLongConsents(
        longConsents: List<EHealthIdLongConsent>,
    ): List<EHealthIdLongConsent> =
        longConsents.mapNotNull { consent ->
            when (navigator.longConsent(consent).show()) {
                SkipableResult.Continue -> consent
                SkipableResult.Skip -> null
            }
        }
}
