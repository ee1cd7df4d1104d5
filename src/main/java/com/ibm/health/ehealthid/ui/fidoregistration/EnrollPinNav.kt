/*
 * Navigation target for PIN enrollment, set by the registration variant; its EnrollPinScreen
 * returns a String result.
 */
package com.ibm.health.ehealthid.ui.fidoregistration

import com.ibm.health.ehealthid.ui.AuthVariant
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class EnrollPinNav(
    val registrationVariant: AuthVariant.RegistrationVariant,
) : ComposeNavWithResult<String>() {
    override fun build(): EnrollPinScreen = EnrollPinScreen(this)
}
