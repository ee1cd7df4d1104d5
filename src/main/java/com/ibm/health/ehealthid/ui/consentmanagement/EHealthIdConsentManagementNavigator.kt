/*
 * Declares the result-returning navigation targets a consent management flow opens: revoke
 * dialogs, success dialogs, an overview and two detail views.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentItem
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdScopeConsentItem
import kotlinx.coroutines.flow.StateFlow

internal interface EHealthIdConsentManagementNavigator {

    /**
     * The result tells whether the user cancelled or confirmed revoking.
     */
    fun revokeHealthIdDialog(): ResultNav<RevokeDialogResult>

    fun revokeHealthIdSuccessDialog(): ResultNav<Unit>

    fun revokeServiceSuccessDialog(serviceTitle: UiString): ResultNav<Unit>

    /**
     * Takes StateFlows rather than lists, so the overview can follow consent lists that change
     * while it is shown.
     */
    fun consentOverview(
        scopeConsents: StateFlow<List<EHealthIdScopeConsentItem>>,
        consents: StateFlow<List<EHealthIdConsentItem>>,
    ): ResultNav<ConsentsManagementResult>

    fun scopeConsentDetail(
        consent: EHealthIdScopeConsentItem,
    ): ResultNav<Unit>

    fun consentDetail(
        consent: EHealthIdConsentItem,
    ): ResultNav<Unit>
}
