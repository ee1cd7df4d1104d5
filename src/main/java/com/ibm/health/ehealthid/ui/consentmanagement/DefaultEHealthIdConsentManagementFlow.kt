/*
 * Runs the consent-management screens: it refreshes consents behind a loading screen, then shows
 * an overview whose results open a scope-consent or consent detail screen. Confirming on a detail
 * screen revokes through the repository while a loading screen is shown. Required consents first
 * go through a confirmation dialog, and confirming also deletes the eHealth ID from device
 * management, then resets local data. Labelled show lambdas let an inner screen go back to an
 * outer one by calling that lambda's receiver.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import com.ibm.health.common.ui.navigation.BackNav
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.account.EHealthIdResetLocalDataUseCase
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentManagementRepository
import com.ibm.health.ehealthid.core.consentmanagement.isRequired
import com.ibm.health.ehealthid.core.devicemanagement.DeviceManagementRepository

internal class DefaultEHealthIdConsentManagementFlow(
    private val eHealthIdConsentManagementRepository: EHealthIdConsentManagementRepository,
    private val devicesManagementRepository: DeviceManagementRepository,
    private val resetUseCase: EHealthIdResetLocalDataUseCase,
    private val navigator: EHealthIdConsentManagementNavigator,
    private val loadingNavigator: LoadingNavigator,
) : EHealthIdConsentManagementFlow {
    /**
     * The refresh runs to completion behind the loading screen before the overview is built, so
     * the overview starts from refreshed repository data.
     */
    override suspend fun start() {
        val loadingNav = loadingNavigator.loading()
        loadingNav.showWhile {
            eHealthIdConsentManagementRepository.refresh()
        }

        val overviewNav = navigator.consentOverview(
            scopeConsents = eHealthIdConsentManagementRepository.scopeConsents,
            consents = derived {
                get(eHealthIdConsentManagementRepository.consents).filter {
                    it.consentType != "EHID-DSE"
                }
            },
        )
        overviewNav.show overview@{ result ->
            when (result) {
                is ConsentsManagementResult.DetailScopeConsent -> {
                    val detailNav = navigator.scopeConsentDetail(result.consent)
                    detailNav.show {
                        loadingNavigator.loading().showWhile {
                            eHealthIdConsentManagementRepository.revokeScopeConsent(result.consent.id)
                        }
                        // This dialog is reached only after revokeScopeConsent returns. If the
                        // revoke throws, the dialog is skipped.
                        val successNavigation = navigator.revokeServiceSuccessDialog(result.consent.getClientName())
                        successNavigation.show {
                            // return to the consent overview
                            this@overview()
                        }
                    }
                }

                is ConsentsManagementResult.DetailConsent -> {
                    val detailNav = navigator.consentDetail(result.consent)
                    detailNav.show consentDetail@{
                        // A consent that is not required is revoked directly, with no confirmation
                        // or success dialog.
                        if (!result.consent.isRequired()) {
                            loadingNavigator.loading().showWhile {
                                eHealthIdConsentManagementRepository.revokeConsent(result.consent)
                            }
                        } else {
                            val dialogNav = navigator.revokeHealthIdDialog()
                            dialogNav.show { revokeDialogResult ->
                                when (revokeDialogResult) {
                                    // Cancel calls the consent-detail lambda's receiver again
                                    // without revoking anything.
                                    RevokeDialogResult.Cancel -> this@consentDetail()
                                    RevokeDialogResult.Revoke -> {
                                        loadingNavigator.loading().showWhile {
                                            eHealthIdConsentManagementRepository.revokeConsent(result.consent)
                                            // The eHealth ID is deleted only after revokeConsent
                                            // returns, and both calls share one loading screen.
                                            devicesManagementRepository.deleteEHealthId()
                                        }
                                        // The finally block runs the local data reset even if
                                        // showing the success dialog throws or is cancelled.
                                        try {
                                            val successNavigation = navigator.revokeHealthIdSuccessDialog()
                                            successNavigation.show()
                                        } finally {
                                            loadingNavigator.loading().showWhile {
                                                resetUseCase.reset()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
