/*
 * Forwards a chosen identification type, with the stored IdP URL and flow variant, to the shared
 * flow's selection handling.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import io.ktor.http.Url

internal class SelectIdentificatorSelection(
  private val flow: EHealthIdIdentificationFlow,
  private val idpUrl: Url,
  private val flowVariant: EHealthIdAuthFlowVariant<*>,
) {
  suspend operator fun invoke(nav: BackNav, type: IdentType): Any? {
    return flow.handleSelection(type, idpUrl, flowVariant, nav)
  }
}
