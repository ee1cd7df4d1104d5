/*
 * Renders the service consent detail from its navigation arguments and reports a Unit result when
 * the user taps revoke.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

import androidx.compose.runtime.Composable
import com.ibm.health.common.datetime.DateFormatter
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

internal class ConsentsServiceDetailScreen(
    private val args: ConsentsServiceDetailNav,
) : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // Resolves the UiString and formats the date before display; the revoke tap only sets the
        // result, leaving any revocation to the caller.
        ConsentsServiceDetailComponent(
            clientName = stringResource(id = args.clientName),
            acceptedDate = args.acceptedDate.format(DateFormatter.date),
            scopes = args.scopes,
            onRevokeClick = { setScreenResult(Unit) }
        )
    }
}
