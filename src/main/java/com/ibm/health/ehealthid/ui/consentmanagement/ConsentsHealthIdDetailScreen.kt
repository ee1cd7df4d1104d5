/*
 * Screen that passes every field of its ConsentsHealthIdDetailNav to
 * ConsentsHealthIdDetailComponent. When revoke is tapped, it calls setScreenResult with Unit.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class ConsentsHealthIdDetailScreen(
    private val args: ConsentsHealthIdDetailNav
) : HuiScreenWithResult<Unit> {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun Content() {
        // remember(this) keeps one callback instance for each screen object across recompositions.
        // It is created again only when the screen instance changes.
        ConsentsHealthIdDetailComponent(
            consentTitle = args.consentTitle,
            consentText = args.consentText,
            acceptedDate = args.acceptedDate,
            externalLink = args.externalLink,
            consentType = args.consentType,
            onRevokeClick = remember(this) {
                { setScreenResult(Unit) }
            }
        )
    }
}
