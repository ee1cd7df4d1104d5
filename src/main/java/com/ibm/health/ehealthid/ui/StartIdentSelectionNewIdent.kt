/*
 * Wraps an identificator as a new-ident type and passes it, with the stored IdP URL and flow
 * variant, to the flow's selection handling.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import io.ktor.http.Url

internal class StartIdentSelectionNewIdent(
  private val flow: EHealthIdIdentificationFlow,
  private val idpUrl: Url,
  private val flowVariant: EHealthIdAuthFlowVariant<*>,
) {
  suspend operator fun invoke(nav: BackNav, identificator: EHealthIdIdentificator): Any? {
    val type = IdentType.NewIdent(identificator)
    return flow.handleSelection(type, idpUrl, flowVariant, nav)
  }
}
