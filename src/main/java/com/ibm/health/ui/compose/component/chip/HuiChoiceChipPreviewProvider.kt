/*
 * Supplies sample chip states for Compose previews: the preview tooling reads the values sequence,
 * and each Data item gives a label, selection, enabled and error flags, and an optional icon slot.
 */
package com.ibm.health.ui.compose.component.chip

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

internal class HuiChoiceChipPreviewProvider : PreviewParameterProvider<HuiChoiceChipPreviewProvider.Data> {

  /**
   * The sequence builder creates each Data only when the sequence is iterated, and the yield order
   * is the iteration order.
   */
  override val values: Sequence<HuiChoiceChipPreviewProvider.Data> = sequence {
    yield(Data("Unselected"))
    yield(Data("Selected", selected = true))
    yield(Data("Unselected with icon", selectedIcon = { TestIcon() }))
    yield(Data("Selected with icon", selected = true, selectedIcon = { TestIcon() }))
    yield(Data("Disabled", enabled = false, selectedIcon = { TestIcon() }))
    yield(Data("Error", selected = false, isError = true))
  }

  data class Data(
    val text: String,
    val selected: Boolean = false,
    val enabled: Boolean = true,
    val selectedIcon: (@Composable () -> Unit)? = null,
    val isError: Boolean = false
  )

  /**
   * The three icon cases share this close icon, which has a null content description.
   */
  @Composable
  private fun TestIcon() =
    Icon(imageVector = Icons.Default.Close, contentDescription = null)
}
