/*
 * Holds the text, optional icon and callbacks needed to preview a promo card.
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.runtime.Composable

data class HuiPromoCardPreviewValues(
  val title: String,
  val subtitle: String,
  val icon: (@Composable () -> Unit)? = null,
  val ctaLabel: String? = null,
  val cta: (() -> Unit)?,
  val onDismiss: (() -> Unit)?
)
