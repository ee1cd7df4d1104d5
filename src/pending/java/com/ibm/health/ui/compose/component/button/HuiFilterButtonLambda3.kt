package com.ibm.health.ui.compose.component.button

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * Content showing a [HuiFilterButton] with one active filter and a brand accent tint.
 */
internal fun HuiFilterButtonLambda3(
  onClick: () -> Unit,
): @Composable () -> Unit = {
  HuiFilterButton(
      label = "Zeitraum",
      tintColor = HuiTheme.colors.brand.brandAccent50,
      accessibilityLabel = "Ein Filter aktiv. Filter bearbeiten.",
      onClick = onClick,
      activeFiltersCount = 1
  )
}
