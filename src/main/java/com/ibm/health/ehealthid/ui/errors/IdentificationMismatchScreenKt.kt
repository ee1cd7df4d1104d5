/*
 * Previews the mismatch screen in HuiPreviewTheme with PostIdent as the method. It therefore
 * renders two bullets: the shared first bullet and the PostIdent-specific second one.
 */
@file:JvmName("IdentificationMismatchScreenKt")

package com.ibm.health.ehealthid.ui.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

@Composable
@Preview
internal fun IdentificationMismatchScreen_Preview() {
    HuiPreviewTheme {
        IdentificationMismatchScreen(
            IdentificationMismatchScreenNav(
                method = EHealthIdIdentificationMethod.PostIdent)).Content()
    }
}
