/*
 * Shows a selection screen for identification types and keeps the screen's selected option in step
 * with the caller's selectedIdent. Reads go through a derived auth-option view of selectedIdent,
 * and writes from the screen go back into it. The available types come from the caller's StateFlow
 * and are converted to auth options.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ensody.reactivestate.toMutable
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.map
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.ui.AvailableIdentsNavigator
import com.ibm.health.ehealthid.ui.IdentType
import com.ibm.health.ehealthid.ui.toAuthOptionFromIdentType
import com.ibm.health.ehealthid.ui.toAuthOptionsFromIdentType
import com.ibm.health.ehealthid.ui.selectauth.SelectAuthMethodNav
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_header
import uistrings.com.ibm.health.ehealthid.s_idp_healthid_identification_activate_services_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification
import uistrings.com.ibm.health.ehealthid.s_idp_tan_identification_continue_cta

internal class DefaultAvailableIdentsNavigator : AvailableIdentsNavigator {

    override fun availableIdents(
        availableIdents: StateFlow<List<IdentType>>,
        selectedIdent: MutableStateFlow<IdentType?>
    ): ResultNav<IdentType?> {
        // Turns selectedIdent into a writable auth-option flow. The setter stores only non-null
        // choices, so clearing the selection on the screen leaves selectedIdent at its previous
        // value.
        val selectedAuthOptionFlow = selectedIdent.toAuthOptionFromIdentType()
            .toMutable(
                setter = { newValue ->
                    newValue?.let {
                        selectedIdent.value = newValue.item
                    }
                }
            )
        // The first three string IDs are passed by position and must stay in the constructor's
        // order.
        return SelectAuthMethodNav(
            EHealthIdStringId.s_idp_registration_identification,
            EHealthIdStringId.s_idp_healthid_identification_activate_services_text,
            EHealthIdStringId.s_idp_tan_identification_continue_cta,
            topTitleId = EHealthIdStringId.s_idp_healthid_identification_activate_services_header,
            selectedAuthOption = selectedAuthOptionFlow.toScreenFlowRestorable(),
            authOptions = availableIdents.toAuthOptionsFromIdentType().toScreenFlowRestorable()
        ).map<IdentType, IdentType?> { it }
    }
}
