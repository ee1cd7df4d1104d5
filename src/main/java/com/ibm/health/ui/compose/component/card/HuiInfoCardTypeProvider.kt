/*
 * Supplies every HuiInfoCardType, in declaration order, as a Compose preview parameter, so each
 * kind gets one preview.
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class HuiInfoCardTypeProvider : PreviewParameterProvider<HuiInfoCardType> {
    override val values: Sequence<HuiInfoCardType> = HuiInfoCardType.values().asSequence()
}
