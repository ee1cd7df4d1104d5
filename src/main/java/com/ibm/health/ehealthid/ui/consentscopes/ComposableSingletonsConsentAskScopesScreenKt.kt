/*
 * Keeps two composable lambdas, each created once by composableLambdaInstance and reused on
 * recomposition. One draws the legal links with theme spacing, and the other builds the consent
 * navigation for two sample scopes and renders it.
 */
package com.ibm.health.ehealthid.ui.consentscopes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_cancel

internal object `ComposableSingletons$ConsentAskScopesScreenKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1568209797, false) @Composable {
        // Padding follows the active HuiTheme: horizontal from the shared helper, vertical from
        // the theme's double dimension.
        EHealthIdLegalLinks(
            horizontal = defaultHorizontalPadding(),
            vertical = HuiTheme.dimens.double
        )
    } as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(218517314, false) @Composable {
        val consentScopes = listOf(
            EHealthIdConsentScope("urn:telematik:geburtsdatum", "Geburtsdatum", "Birthday", false, true),
            EHealthIdConsentScope("urn:telematik:claims:alter", "Alter", "Age", false)
        )

        // build() has to run before Content(), which composes the navigation's screen in place,
        // titled with the common cancel string.
        ConsentAskScopesNav(
            scopes = consentScopes,
            clientName = "Foo",
            titleId = EHealthIdStringId.s_idp_common_cancel
        ).build().Content()
    } as Function2<Composer, Int, Unit>
}
