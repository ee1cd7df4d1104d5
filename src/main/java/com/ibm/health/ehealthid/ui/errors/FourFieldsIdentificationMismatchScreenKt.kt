/*
 * Renders the mismatch screen in the IDE preview with fixed sample values and no navigation around
 * it.
 */
package com.ibm.health.ehealthid.ui.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
@Preview
internal fun FourFieldsIdentificationMismatchScreen_Preview() {
    HuiPreviewTheme(false) {
        // Builds the screen directly instead of going through the nav's build(), and parses the
        // birth date from a year-month-day string.
        FourFieldsIdentificationMismatchScreen(
            FourFieldsIdentificationMismatchScreenNav(
                "Max",
                "Mustermann",
                FlexibleDateTime.LocalDate.parse("1985-03-15"),
                "K220114319"
            )
        ).Content()
    }
}
