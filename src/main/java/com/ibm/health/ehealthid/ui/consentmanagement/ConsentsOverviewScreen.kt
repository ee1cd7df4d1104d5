/*
 * Renders the consents overview by collecting both consent flows as Compose state and passing
 * their current lists to ConsentsOverviewComponent. A click on an item is reported back as the
 * screen result: a general consent is wrapped in DetailConsent and a scope consent in
 * DetailScopeConsent.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentItem
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdScopeConsentItem
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class ConsentsOverviewScreen(private val args: ConsentsOverviewNav) :
    HuiScreenWithResult<ConsentsManagementResult> {

    @Composable
    override fun Content() {
        // collectAsState recomposes this content whenever either flow emits a new list, so the
        // component shows the latest lists.
        val scopeConsentsState = args.scopeConsents.instance.collectAsState()
        val consentState = args.consents.instance.collectAsState()

        val onConsentClick: (EHealthIdConsentItem) -> Unit = {
            setScreenResult(ConsentsManagementResult.DetailConsent(it))
        }

        val onScopeConsentClick: (EHealthIdScopeConsentItem) -> Unit = {
            setScreenResult(ConsentsManagementResult.DetailScopeConsent(it))
        }

        ConsentsOverviewComponent(
            scopeConsents = scopeConsentsState.value,
            consents = consentState.value,
            onConsentClick = onConsentClick,
            onScopeConsentClick = onScopeConsentClick
        )
    }
}
