/*
 * Shows a consent screen for a list of scopes and hands the user's choice back as this screen's
 * result. A view model built from the navigation args holds a map from each scope to a consent
 * flag. The component renders those flags and edits them through adjustConsentsGiven. Accept
 * returns the scopes whose flag is true, and Deny returns a fixed result.
 */
package com.ibm.health.ehealthid.ui.consentscopes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.ibm.health.ehealthid.ui.AskScopeConsentResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import com.ibm.health.ui.viewmodel.buildReactiveState

class ConsentAskScopesScreen(private val args: ConsentAskScopesNav) :
    HuiScreenWithResult<AskScopeConsentResult> {

    @Suppress("LongMethod")
    @Composable
    override fun Content() {
        // Load domain logic for this screen
        val model = buildReactiveState {
            ConsentAskScopesViewModel(
                scope,
                args.scopes
            )
        }
        with(args) {
            ConsentAskScopesComponent(
                clientName = clientName,
                titleId = titleId,
                acceptButtonLabelId = acceptButtonLabelId,
                denyButtonLabelId = denyButtonLabelId,
                firstHeaderTitleId = firstHeaderTitleId,
                firstParagraphId = firstParagraphId,
                secondHeaderTitleId = secondHeaderTitleId,
                secondParagraphId = secondParagraphId,
                consentGivenStates = model.consentGivenStates.collectAsState().value,
                onConsentGivenChanged = remember(model) { model::adjustConsentsGiven },
                onAccept = remember(this@ConsentAskScopesScreen, model) {
                    {
                        // The map is read when the button is clicked, so toggles made just before
                        // are included. For example, {a=true, b=false} yields Confirm([a]). If no
                        // flag is true, the list is empty.
                        setScreenResult(
                            AskScopeConsentResult.Confirm(
                                model.consentGivenStates.value
                                    .filterValues { it }
                                    .keys
                                    .toList()
                            )
                        )
                    }
                },
                onDeny = remember(this@ConsentAskScopesScreen) {
                    {
                        // Deny carries no scopes, whatever flags are set.
                        setScreenResult(AskScopeConsentResult.Deny)
                    }
                }
            )
        }
    }
}
