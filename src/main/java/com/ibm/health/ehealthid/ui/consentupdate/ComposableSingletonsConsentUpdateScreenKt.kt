/*
 * Supplies a fixed composable lambda that renders the consent update component with two preset,
 * already-checked consent texts and callbacks that do nothing.
 */
package com.ibm.health.ehealthid.ui.consentupdate

import androidx.compose.runtime.Composable

object ComposableSingletonsConsentUpdateScreenKt {
  internal val lambda_1: @Composable () -> Unit = {
    ConsentUpdateComponent(
      primaryActionEnabled = true,
      consentGivenStates = mapOf(
        "Ich akzeptiere die #Nutzungsbedingungen::www.google.de#." to true,
        "Ich akzeptiere die #AGB::www.google.de#." to true
      ),
      closeAction = {},
      onConsentGivenChanged = { _, _ -> },
      onPrimaryAction = {})
  }
}
