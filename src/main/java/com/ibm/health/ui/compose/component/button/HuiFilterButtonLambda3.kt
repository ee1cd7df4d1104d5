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
      text = "Zeitraum",
      color = HuiTheme.colors.brand.brandAccent50,
      contentDescription = "Ein Filter aktiv. Filter bearbeiten.",
      onClick = onClick,
      badgeCount = 1
  )
}
