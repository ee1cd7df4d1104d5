/*
 * Supplies three SmartCardState samples for Compose previews: waiting for a card, communicating at
 * progress 50, and reposition card at progress 50. The sequence is lazy, so each state is built
 * only when the preview reads it.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.smartcard.SmartCardStatus

import kotlin.sequences.sequence

class SmartCardStatePreviewProvider : PreviewParameterProvider<SmartCardState> {
    override val values = sequence {
        SmartCardState().apply { status.value = SmartCardStatus.WaitingForCard }.also { yield(it) }
        SmartCardState().apply {
            progress.value = 50
            status.value = SmartCardStatus.Communicating
        }.also { yield(it) }
        SmartCardState().apply {
            progress.value = 50
            status.value = SmartCardStatus.RepositionCard
        }.also { yield(it) }
    }
}
