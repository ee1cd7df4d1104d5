/*
 * Holds one shared composable lambda that shows the consent-scope content component with two
 * sample scopes, client "Foo" and a no-op change callback, seeding each scope's consent state from
 * its essential flag.
 */
package com.ibm.health.ehealthid.ui.consentscopes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope

internal object ComposableSingletonsConsentAskScopesContentComponentKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(651022635, false) @Composable {
        val consentScopes = listOf(
            EHealthIdConsentScope("urn:telematik:geburtsdatum", "Geburtsdatum", "Birthday", false, true),
            EHealthIdConsentScope("urn:telematik:claims:alter", "Alter", "Age", false, false)
        )

        // associateWith keeps list order in the map, so the component receives the birthday scope
        // before the age scope.
        val map = consentScopes.associateWith {
            it.essential
        }

        ConsentAskScopesContentComponent(
            clientName = "Foo",
            onConsentGivenChanged = { _, _ -> },
            consentGivenStates = map
        )
    } as Function2<Composer, Int, Unit>
}
