package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composable

/**
 * Content showing a [HuiFilterButton] without active filters.
 */
internal fun HuiFilterButtonLambda1(
  onClick: () -> Unit,
): @Composable () -> Unit = {
  HuiFilterButton(
      text = "Filtern",
      contentDescription = "Filtern. Keine aktiven Filter",
      onClick = onClick
  )
}
