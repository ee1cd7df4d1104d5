package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composable

/**
 * Content showing a [HuiFilterButton] with five active filters.
 */
internal fun HuiFilterButtonLambda2(
  onClick: () -> Unit,
): @Composable () -> Unit = {
  HuiFilterButton(
      text = "Filtern",
      contentDescription = "Fünf Filter aktiv. Filter bearbeiten.",
      onClick = onClick,
      badgeCount = 5
  )
}
