/*
 * Lets the user pick a default login option from a list that can change while the screen is open.
 * The current choice lives in the caller's selectedLoginOptionState: the screen reads it through a
 * derived auth-option flow and writes each new choice back into it. The screen's result is
 * returned as ChoosableLoginOption without any mapping.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.toMutable
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.ui.ChangeDefaultLoginOptionNavigator
import com.ibm.health.ehealthid.ui.ChoosableLoginOption
import com.ibm.health.ehealthid.ui.toAuthOption
import com.ibm.health.ehealthid.ui.selectauth.AuthOption
import com.ibm.health.ehealthid.ui.toAuthOptionsFromChoosableLoginOptionFlow
import com.ibm.health.ehealthid.ui.selectauth.SelectAuthMethodNav
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_identification_identify
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_preference_text
import uistrings.com.ibm.health.ehealthid.s_idp_settings_login_preference_title

internal class DefaultChangeDefaultLoginOptionNavigator : ChangeDefaultLoginOptionNavigator {

    override suspend fun changeDefaultLoginOption(
        methods: StateFlow<List<ChoosableLoginOption>>,
        selectedLoginOptionState: MutableStateFlow<ChoosableLoginOption>
    ): ResultNav<ChoosableLoginOption> {
        // Converts the caller's list of choosable options into auth options; the screen shows
        // whatever this flow currently holds.
        val loginOptionsFlow = methods.toAuthOptionsFromChoosableLoginOptionFlow()
        // `derived` recomputes the auth option whenever selectedLoginOptionState changes. The
        // setter writes back only non-null values, because the state's type does not allow null,
        // so a null from the screen leaves the current option in place.
        val currentLoginOptionFlow = derived<AuthOption<ChoosableLoginOption>?> { get(selectedLoginOptionState).toAuthOption() }
            .toMutable(
                setter = { newValue ->
                    newValue?.let {
                        selectedLoginOptionState.value = it.item
                    }
                }
            )
        // Unlike the identification-type selector, no top title is passed and autoSelect is true.
        return SelectAuthMethodNav(
            EHealthIdStringId.s_idp_settings_login_preference_title,
            EHealthIdStringId.s_idp_settings_login_preference_text,
            EHealthIdStringId.s_idp_identification_identify,
            selectedAuthOption = currentLoginOptionFlow.toScreenFlowRestorable(),
            authOptions = loginOptionsFlow.toScreenFlowRestorable(),
            autoSelect = true
        )
    }
}
