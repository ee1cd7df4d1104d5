package com.ibm.health.ehealthid.ui.vsnr

import androidx.compose.runtime.Composable
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks

/**
 * Extra content below the VSNR input: the legal links (the screen's shared composable lambda).
 */
@Composable
internal fun VsnrNumberHelpContent() {
    EHealthIdLegalLinks()
}
