/*
 * The registration screens are supplied here: a success screen and the step where the user picks
 * an identificator. The selection step reuses the generic SelectAuthMethodNav and fills it with
 * registration-specific texts, a help link and a step indicator.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.utils.toScreenFlowRestorable
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.ui.RegistrationSuccessNav
import com.ibm.health.ehealthid.ui.UserRegistrationNavigator
import com.ibm.health.ehealthid.ui.toAuthOptionsFromEHealthIdIdentificator
import com.ibm.health.ehealthid.ui.selectauth.SelectAuthMethodNav
import com.ibm.health.ui.compose.component.text.LinkStringId
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification_link
import uistrings.com.ibm.health.ehealthid.s_idp_registration_identification_text
import uistrings.com.ibm.health.ehealthid.s_idp_registration_step_two_of_two
import uistrings.com.ibm.health.ehealthid.s_idp_url_registration_identification_hint

internal class DefaultUserRegistrationNavigator : UserRegistrationNavigator {
    override fun registrationSuccess(): ResultNav<Unit> = RegistrationSuccessNav()

    /**
     * The methods flow is first converted to auth options and only then wrapped with
     * toScreenFlowRestorable, so the screen receives the converted flow. Title and button label
     * deliberately use the same string id. The help text pairs the link label with a URL string
     * id. The chosen identificator is returned unmapped.
     */
    override fun selectRegistrationIdentificator(
        methods: StateFlow<List<EHealthIdIdentificator>>
    ): ResultNav<EHealthIdIdentificator> = SelectAuthMethodNav(
        titleId = EHealthIdStringId.s_idp_registration_identification,
        descriptionId = EHealthIdStringId.s_idp_registration_identification_text,
        buttonLabelId = EHealthIdStringId.s_idp_registration_identification,
        helpText = LinkStringId(
            EHealthIdStringId.s_idp_registration_identification_link,
            EHealthIdStringId.s_idp_url_registration_identification_hint
        ),
        topTitleId = EHealthIdStringId.s_idp_registration_step_two_of_two,
        authOptions = methods.toAuthOptionsFromEHealthIdIdentificator().toScreenFlowRestorable()
    )
}
