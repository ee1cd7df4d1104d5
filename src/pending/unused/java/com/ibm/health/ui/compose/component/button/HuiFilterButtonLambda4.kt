package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composable

/**
 * Content showing a [HuiFilterButton] with five active filters and a trailing filter icon.
 */
internal fun HuiFilterButtonLambda4(
  onClick: () -> Unit,
): @Composable () -> Unit = {
  HuiFilterButton(
      text = "Filtern",
      contentDescription = "Fünf Filter aktiv. Filter bearbeiten.",
      onClick = onClick,
      badgeCount = 5,
      icon = `ComposableSingletons$HuiFilterButtonKt`.lambda_1
  )
}
