/*
 * Navigation for user registration: one identificator is picked from a StateFlow list that can
 * change while shown, then success is displayed.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import kotlinx.coroutines.flow.StateFlow

interface UserRegistrationNavigator {

    fun selectRegistrationIdentificator(
        methods: StateFlow<List<EHealthIdIdentificator>>,
    ): ResultNav<EHealthIdIdentificator>

    fun registrationSuccess(): ResultNav<Unit>
}
