/*
 * Holds one shared composable lambda that renders the identification-mismatch screen.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod

internal object IdentificationMismatchScreenSingletons {
    /**
     * Each call builds a new screen for the EID method, then renders its Content.
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda1`: (@Composable () -> Unit) = {
        IdentificationMismatchScreenNav(EHealthIdIdentificationMethod.EID).build().Content()
    }
}
